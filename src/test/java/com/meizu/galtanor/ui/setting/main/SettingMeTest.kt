/*
 * Robolectric tests that reach the settings screen as a user does: sign in a new user, open the
 * home, wait for its update check and the mine tab, tap the settings icon and build the started
 * activity. One test adds a newer version to the backend's appVersions list for the length of the
 * check, then waits for the update dialog. The other writes a file into the cache folder, clears
 * the cache through the confirm dialog, and waits for both the size text and the file to change.
 * pastTapGuard is called before each tap on the settings page.
 */
package com.meizu.galtanor.ui.setting.main

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.google.gson.JsonObject
import com.meizu.galtanor.ui.home.member.main.MeFragment
import com.meizu.galtanor.ui.member.MemberScreens.data
import com.meizu.galtanor.ui.member.MemberScreens.nextStarted
import com.meizu.galtanor.ui.member.MemberScreens.open
import com.meizu.galtanor.ui.member.MemberScreens.openHome
import com.meizu.galtanor.ui.member.MemberScreens.pastTapGuard
import com.meizu.galtanor.ui.member.MemberScreens.signInNew
import com.meizu.galtanor.ui.member.MemberScreens.waitUntil
import org.junit.BeforeClass
import xf.UpdateInfoProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The settings screen opened from the mine tab: the update row's current version, checking for updates, clearing the cache. */
@RunWith(RobolectricTestRunner::class)
class SettingMeTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    private fun openSettings(): SettingMeActivity {
        // A name made unique with nanoTime gives each test a user of its own.
        signInNew("设置" + System.nanoTime())
        val home = openHome(5)
        // The home checks for updates at start; its answer would replace the row's first summary.
        waitUntil("the home's update check") { UpdateInfoProvider.getUpdateInfo(home) != null }
        // A lambda, so each call looks up the fragment again instead of holding a view that may
        // not exist yet.
        val mine = { home.supportFragmentManager.fragments.firstOrNull { it is MeFragment }?.view }
        waitUntil("the mine tab") { mine()?.findViewById<View>(R.id.img_set) != null }
        mine()!!.findViewById<View>(R.id.img_set).performClick()
        return open(nextStarted(home))
    }

    @Test
    fun checkForUpdatesOffersTheBackendsNewerVersion() {
        // The live list from the backend data; changes made to it show up in the backend's
        // answers.
        val versions = data.list("appVersions")
        val newer = JsonObject().apply {
            // Meant to be newer than the installed build, so the check offers it.
            addProperty("versionCode", 98000000L)
            addProperty("versionName", "9.8.0")
            addProperty("versionDesc", "新版说明 9.8")
            addProperty("size", "30MB")
            addProperty("updateUrl", "https://static.example/app/dreamcar-9.8.0.apk")
        }
        val settings = openSettings()
        val version = settings.packageManager.getPackageInfo(settings.packageName, 0).versionName!!
        // Waits for the first summary to show the current version, so the later check starts from
        // a settled row; isNotEmpty keeps a blank versionName from matching any text.
        waitUntil("the update row's current version") {
            version.isNotEmpty() && settings.findViewById<TextView>(R.id.tv_summary_check_update).text.contains(version)
        }
        // The version is added only after the page has shown the current one, and under the data
        // lock, since the backend reads the list from its own threads.
        synchronized(data) { versions.add(newer) }
        try {
            pastTapGuard()
            settings.findViewById<View>(R.id.check_update_view).performClick()
            waitUntil("the update dialog") {
                ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().any {
                    // Title and message are joined, so the version may appear in either.
                    it.isShowing && "${shadowOf(it).title} ${it.findViewById<TextView>(android.R.id.message)?.text}".contains("9.8")
                }
            }
        } finally {
            // Removed in finally, so later tests never see the newer version, even when the wait
            // times out.
            synchronized(data) { versions.remove(newer) }
        }
    }

    @Test
    fun clearCacheAsksThenEmptiesTheCacheFolder() {
        // A 4096-byte file, so the shown cache size is in KB and the clearing can be checked by
        // the file's absence.
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "img" + System.nanoTime()).apply { writeBytes(ByteArray(4096)) }
        val settings = openSettings()
        val size = { settings.findViewById<TextView>(R.id.tv_cache_size).text.toString() }
        waitUntil("the cache size") { size().endsWith("KB") }
        // AndroidX keeps one AndroidViewModelFactory, made with the Application of whichever test's page first asks for
        // it (pages of earlier tests stay alive in this JVM and still react to sign-ins): the settings page's view model
        // would clear that Application's cache folder. It is made anew here and the page takes it at once.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        settings.defaultViewModelProviderFactory

        pastTapGuard()
        settings.findViewById<View>(R.id.lin_clean_cache).performClick()
        var dialog: DialogFragment? = null
        // The dialog fragment is added through a posted transaction and its view exists only after
        // that runs, so both the tag lookup and the view are polled.
        waitUntil("the clear-cache question") {
            dialog = settings.supportFragmentManager.findFragmentByTag("CommonConfirmChooseDialog") as? DialogFragment
            dialog?.view != null
        }
        dialog!!.requireView().findViewById<View>(R.id.confirmMessage).performClick()
        // Both the page's size text and the file on disk must show the clearing.
        waitUntil("the cache to be cleared") { size() == settings.getString(R.string.zero_cache_size) && !cached.exists() }
    }
}

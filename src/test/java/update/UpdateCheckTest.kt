package update

import android.app.AlertDialog
import android.os.Looper
import android.widget.TextView
import backend.StandInBackend
import com.google.gson.JsonObject
import com.meizu.galtanor.ui.home.GaltaNorHomeActivity
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The update check home runs at start: the backend's newer version comes up as the update dialog. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    private fun text(dialog: AlertDialog): String =
        "${shadowOf(dialog).title} ${dialog.findViewById<TextView>(android.R.id.message)?.text}"

    /** The showing dialog whose title or message holds [what], waiting for it a bounded time. */
    private fun waitForDialog(what: String): AlertDialog? {
        // Runs up to 150 rounds 20 ms apart, about three seconds plus idling. Each round first
        // runs the main looper's pending work, so dialogs posted by the activity's callbacks get
        // shown.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
                .firstOrNull { it.isShowing && text(it).contains(what) }?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun newerVersionOnBackendShowsUpdateDialog() {
        val versions = StandInBackend.shared().data.list("appVersions")
        val newer = JsonObject().apply {
            addProperty("versionCode", 99000000L)
            addProperty("versionName", "9.9.0")
            addProperty("versionDesc", "新版说明 9.9")
            addProperty("size", "31MB")
            addProperty("updateUrl", "https://static.example/app/dreamcar-9.9.0.apk")
        }
        // Both the add and the remove hold the lock on the data object, which is the lock the
        // backend areas take while they read and change lists.
        synchronized(StandInBackend.shared().data) { versions.add(newer) }
        try {
            Robolectric.buildActivity(GaltaNorHomeActivity::class.java).setup()
            val dialog = waitForDialog("9.9")
            assertNotNull("the update dialog tells of the backend's new version", dialog)
        } finally {
            synchronized(StandInBackend.shared().data) { versions.remove(newer) }
        }
    }
}

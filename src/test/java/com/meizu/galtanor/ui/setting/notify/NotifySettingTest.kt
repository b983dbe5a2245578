/*
 * Robolectric tests of the notification settings screen against the shared backend's
 * notifySettings list. The toggle test removes the signed-in user's saved rows so the page starts
 * from its defaults. It switches one row off, waits until the backend holds the change, then opens
 * a fresh page and checks that the row reads back off while another stays on. Rows are found by
 * their label text; the switch is the sc_open view under the label's parent.
 */
package com.meizu.galtanor.ui.setting.notify

import account2.AccountManager
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.member.MemberScreens.data
import com.meizu.galtanor.ui.member.MemberScreens.viewWithText
import com.meizu.galtanor.ui.member.MemberScreens.waitUntil
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.SignIn

/** Notification settings (/setting/notify, from the mine tab): a toggle is saved and read back. */
@RunWith(RobolectricTestRunner::class)
class NotifySettingTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    private fun open() = Robolectric.buildActivity(NotifySettingAcivity::class.java).setup().get()

    /** The switch in the row that shows [name]. */
    private fun NotifySettingAcivity.switchOf(name: String): SwitchCompat? {
        // Returns null until the label is shown, so the waits can poll it.
        val label = viewWithText(window.decorView, name) ?: return null
        return (label.parent as ViewGroup).findViewById(R.id.sc_open)
    }

    private fun saved(uid: Long, typeId: Int): Boolean? = synchronized(data) {
        // Gives null when no row matches that uid and typeId; otherwise the saved status.
        data.list("notifySettings").firstOrNull { it.get("uid").asLong == uid && it.get("typeId").asInt == typeId }?.get("status")?.asBoolean
    }

    @Test
    fun toggleIsSavedAndReadBack() {
        SignIn.asDemoUser()
        val me = AccountManager.getUserId()
        // Clears this user's stored rows under the lock, so rows left by earlier runs of the demo
        // user do not decide the starting state.
        synchronized(data) { data.list("notifySettings").removeIf { it.get("uid").asLong == me } }

        val page = open()
        // The row starts checked when nothing is saved for this user.
        waitUntil("the settings") { page.switchOf("点赞")?.isChecked == true }
        page.switchOf("点赞")!!.performClick()
        // Waits on the backend rather than the page, so the second page is sure to read the saved
        // value.
        waitUntil("the change on the backend") { saved(me, 12) == false }

        val again = open()
        waitUntil("the saved state") { again.switchOf("点赞")?.isChecked == false }
        assertTrue(again.switchOf("评论与回复")!!.isChecked)
    }

    @Test
    fun signedOutShowsTheNetworkErrorWithRetry() {
        SignIn.asDemoUser()
        // Signing in and then out leaves no token, so the page's load fails and it shows the
        // reload text.
        AccountManager.logout()
        val page = open()
        waitUntil("the error state") { viewWithText(page.window.decorView, page.getString(R.string.score_appbox_btn_msg_reload)) != null }
    }
}

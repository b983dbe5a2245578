package com.meizu.galtanor.ui.member

import account2.AccountManager
import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.home.member.main.MeFragment
import com.meizu.galtanor.ui.member.MemberScreens.follow
import com.meizu.galtanor.ui.member.MemberScreens.newMember
import com.meizu.galtanor.ui.member.MemberScreens.newPost
import com.meizu.galtanor.ui.member.MemberScreens.nextStarted
import com.meizu.galtanor.ui.member.MemberScreens.openHome
import com.meizu.galtanor.ui.member.MemberScreens.signInNew
import com.meizu.galtanor.ui.member.MemberScreens.texts
import com.meizu.galtanor.ui.member.MemberScreens.viewWithText
import com.meizu.galtanor.ui.member.MemberScreens.waitUntil
import com.meizu.galtanor.ui.setting.main.SettingMeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mine tab on home: the signed-in member's name and counts, and the pages it opens. */
@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    @Test
    fun mineTabShowsTheSignedInMemberAndOpensTheirPosts() {
        val name = "我的" + System.nanoTime()
        val me = signInNew(name)
        newPost(me, "第一帖")
        newPost(me, "第二帖")
        // One follow of a fresh member gives a follow count of 1, checked below.
        follow(me, newMember("被关注" + System.nanoTime()))

        val home = openHome(5)
        // The fragment is looked up again on every call, so while it or its view is not there yet
        // the lambdas return null and waitUntil keeps polling.
        val tab = { home.supportFragmentManager.fragments.firstOrNull { it is MeFragment }?.view }
        val text = { id: Int -> tab()?.findViewById<TextView>(id)?.text?.toString() }
        waitUntil("the mine tab to show $name") { text(R.id.tv_info) == name }
        // The two posts made above give a release count of "2".
        assertEquals("2", text(R.id.tv_release))
        assertEquals("1", text(R.id.tv_follow))
        // The entries show their words at a size a finger can tap, e.g. the orders entry.
        val orders = tab()!!.findViewById<android.view.View>(R.id.lin_order)
        // A height above 0 proves the entry has been laid out, and texts() only collects visible
        // text views, so the orders label must be both shown and present.
        assertTrue(orders.isShown && orders.height > 0 && home.getString(R.string.me_entry_my_order) in texts(orders))

        tab()!!.findViewById<android.view.View>(R.id.lin_release).performClick()
        val opened = nextStarted(home)
        assertEquals("com.meizu.galtanor.ui.setting.main.MemberReleaseActivity", opened.component!!.className)
        // The release page receives the member's uid in key_member_uid.
        assertEquals(me, opened.getLongExtra("key_member_uid", 0))
    }

    @Test
    fun signingOutTurnsTheMineTabBackToGuest() {
        val name = "离开" + System.nanoTime()
        signInNew(name)
        val home = openHome(5)
        val tab = { home.supportFragmentManager.fragments.firstOrNull { it is MeFragment }?.view }
        val text = { id: Int -> tab()?.findViewById<TextView>(id)?.text?.toString() }
        waitUntil("the mine tab to show $name") { text(R.id.tv_info) == name }

        AccountManager.logout()
        // After logout the name field falls back to the login prompt, and the counts are reset.
        waitUntil("the guest state") { text(R.id.tv_info) == home.getString(R.string.login) }
        assertEquals("0", text(R.id.tv_release))
    }

    @Test
    fun signedOutTheSettingsWordOpensSettingsAndEntriesAskForLogin() {
        signInNew("离开" + System.nanoTime())
        AccountManager.logout()
        // Home opens on tab 3, so the mine tab is reached by a tap while signed out.
        val home = openHome(3)
        // Waits for a start for result and takes it, then drains the plain started-activity queue,
        // so a later nextStarted does not return this login page.
        val nextLogin = {
            waitUntil("the login page") { shadowOf(home).peekNextStartedActivityForResult() != null }
            shadowOf(home).nextStartedActivityForResult.intent.also { while (shadowOf(home).nextStartedActivity != null) Unit }
        }
        home.findViewById<View>(R.id.ll_tab_mine).performClick()
        // The tab asks for login, and the member backs out of the login page.
        shadowOf(home).receiveResult(nextLogin(), Activity.RESULT_CANCELED, null)
        val tab = home.supportFragmentManager.fragments.first { it is MeFragment }.view!!

        // A finger on the word Settings opens the settings page.
        val word = viewWithText(tab, home.getString(R.string.me_entry_settings))!!
        // The touch lands in the centre of the word, in window coordinates, so it reaches
        // whichever view actually handles touches there.
        val at = IntArray(2).also { word.getLocationInWindow(it) }
        val (x, y) = at[0] + word.width / 2f to at[1] + word.height / 2f
        val now = SystemClock.uptimeMillis()
        // Down and then up at the same point, sent through the decor view, make a tap that takes
        // the real touch path rather than performClick.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            home.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        }
        assertEquals(SettingMeActivity::class.java.name, nextStarted(home).component!!.className)

        // The orders entry asks for login again instead of opening the orders.
        tab.findViewById<View>(R.id.lin_order).performClick()
        // Signed out, the orders entry starts the password login page for a result.
        assertEquals("com.elmelin.account.view.PasswordLoginActivity", nextLogin().component!!.className)
    }
}

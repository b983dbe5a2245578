/*
 * Follows and unfollows a fan from a member's fans list, starting from a deep link handed to the
 * home activity. Three new members are made: the signed-in viewer, the profile owner, and a fan
 * who follows the owner, so the owner's fan count is exactly 1. Each screen is opened from the
 * intent the previous one started. Every step first waits on the backend's follow record and then
 * on the row's button text.
 */
package com.meizu.galtanor.ui.member.more

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.home.GaltaNorHomeActivity
import com.meizu.galtanor.ui.member.MemberDetailActivity
import com.meizu.galtanor.ui.member.MemberScreens.follow
import com.meizu.galtanor.ui.member.MemberScreens.isFollowing
import com.meizu.galtanor.ui.member.MemberScreens.newMember
import com.meizu.galtanor.ui.member.MemberScreens.nextStarted
import com.meizu.galtanor.ui.member.MemberScreens.open
import com.meizu.galtanor.ui.member.MemberScreens.signInNew
import com.meizu.galtanor.ui.member.MemberScreens.texts
import com.meizu.galtanor.ui.member.MemberScreens.viewWithText
import com.meizu.galtanor.ui.member.MemberScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A member's fans, opened from the fan count on their profile: the fan's name, and following them from the list. */
@RunWith(RobolectricTestRunner::class)
class FansAndFollowsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    /** The row of the list showing [name]. */
    private fun rowOf(page: MemberCategoryTabActivity, name: String): View {
        // Starts from the view showing the name and climbs to the RecyclerView's direct child,
        // which is the row; the !! throws if the name is not on screen.
        var view: View = viewWithText(page.window.decorView, name)!!
        // If no ancestor is a RecyclerView, the climb reaches the window root, whose parent is not
        // a View, and the cast throws.
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    @Test
    fun fansFromTheProfileShowTheFanWhoCanBeFollowedAndUnfollowed() {
        // The nanoTime suffixes keep names unique, so a name found on screen belongs to this run.
        val me = signInNew("访客" + System.nanoTime())
        val member = newMember("车主" + System.nanoTime())
        val fanName = "粉丝" + System.nanoTime()
        val fan = newMember(fanName)
        // The fan now follows the owner, while the viewer follows nobody yet, so the fan's row
        // starts out offering follow.
        follow(fan, member)

        val intent = Intent(RuntimeEnvironment.getApplication(), GaltaNorHomeActivity::class.java)
            .putExtra("calling_uri", "dcapp://user/user?userId=$member")
        val home = Robolectric.buildActivity(GaltaNorHomeActivity::class.java, intent).setup().get()
        val profile = open<MemberDetailActivity>(nextStarted(home))
        // The count can only be "1" because the owner is new and has just this one fan.
        waitUntil("the profile's fan count") { profile.findViewById<TextView>(R.id.tv_fans_num).text.toString() == "1" }
        profile.findViewById<View>(R.id.tv_fans_num).performClick()

        val fans = open<MemberCategoryTabActivity>(nextStarted(profile))
        waitUntil("the fan $fanName in the list") { fanName in texts(fans.window.decorView) }
        // Kept as a lambda so that each call finds the row again and reads a rebound row rather
        // than a stale one.
        val button = { rowOf(fans, fanName).findViewById<TextView>(R.id.tv_follow).text.toString() }
        assertEquals(fans.getString(R.string.user_follow), button())

        rowOf(fans, fanName).findViewById<View>(R.id.ll_follow).performClick()
        waitUntil("the follow to reach the backend") { isFollowing(me, fan) }
        waitUntil("the row to say followed") { button() == fans.getString(R.string.user_has_follow) }

        // Unfollowing asks first.
        rowOf(fans, fanName).findViewById<View>(R.id.ll_follow).performClick()
        var dialog: DialogFragment? = null
        waitUntil("the unfollow question") {
            // as? yields null for any other fragment under the tag, which keeps the wait going.
            dialog = fans.supportFragmentManager.findFragmentByTag("CommonConfirmChooseDialog") as? DialogFragment
            dialog?.view != null
        }
        dialog!!.requireView().findViewById<View>(R.id.confirmMessage).performClick()
        waitUntil("the unfollow to reach the backend") { !isFollowing(me, fan) }
        waitUntil("the row to offer follow again") { button() == fans.getString(R.string.user_follow) }
    }
}

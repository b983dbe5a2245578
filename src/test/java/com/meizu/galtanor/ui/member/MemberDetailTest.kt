package com.meizu.galtanor.ui.member

import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.home.GaltaNorHomeActivity
import com.meizu.galtanor.ui.member.MemberScreens.follow
import com.meizu.galtanor.ui.member.MemberScreens.isFollowing
import com.meizu.galtanor.ui.member.MemberScreens.newMember
import com.meizu.galtanor.ui.member.MemberScreens.newPost
import com.meizu.galtanor.ui.member.MemberScreens.nextStarted
import com.meizu.galtanor.ui.member.MemberScreens.open
import com.meizu.galtanor.ui.member.MemberScreens.signInNew
import com.meizu.galtanor.ui.member.MemberScreens.texts
import com.meizu.galtanor.ui.member.MemberScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A member's profile opened from its dcapp://user/user link: name and counts, follow and the fan count. */
@RunWith(RobolectricTestRunner::class)
class MemberDetailTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    /** The page a dcapp link opens, as CallingDelegateActivity hands the link to home. */
    private fun openLink(link: String): MemberDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), GaltaNorHomeActivity::class.java).putExtra("calling_uri", link)
        val home = Robolectric.buildActivity(GaltaNorHomeActivity::class.java, intent).setup().get()
        // The page is built from the intent home started, so it receives exactly the extras home
        // put on it.
        return open(nextStarted(home))
    }

    @Test
    fun profileShowsNameAndCountsAndFollowMovesTheFanCount() {
        val me = signInNew("访客" + System.nanoTime())
        val name = "车主" + System.nanoTime()
        val member = newMember(name)
        newPost(member, "一帖")
        // The member follows one other account and has no fans, which gives follow 1 and fans 0
        // below.
        follow(member, newMember("别人" + System.nanoTime()))

        val page = openLink("dcapp://user/user?userId=$member")
        val text = { id: Int -> page.findViewById<TextView>(id).text.toString() }
        waitUntil("the profile of $name") { text(R.id.tv_nickname) == name }
        assertEquals("1", text(R.id.tv_post_count))
        assertEquals("1", text(R.id.tv_follow_num))
        assertEquals("0", text(R.id.tv_fans_num))

        page.findViewById<TextView>(R.id.tv_follow).performClick()
        // The backend is waited on first, then the button; the counts on this page stay as they
        // were.
        waitUntil("the follow to reach the backend") { isFollowing(me, member) }
        waitUntil("the button to say followed") { text(R.id.tv_follow) == page.getString(R.string.user_has_follow) }
        // The page keeps its counts until it loads again: opened anew, it counts the new fan.
        val again = openLink("dcapp://user/user?userId=$member")
        waitUntil("the fan count to move") { again.findViewById<TextView>(R.id.tv_fans_num).text.toString() == "1" }
    }

    @Test
    fun badUidUnknownMemberAndOwnPage() {
        val me = signInNew("本人" + System.nanoTime())
        // No uid: the page closes at once.
        val noUid = Robolectric.buildActivity(MemberDetailActivity::class.java).setup().get()
        assertTrue(noUid.isFinishing)

        // A uid the backend does not know: its message shows in place of the profile.
        val unknown = openLink("dcapp://user/user?userId=${me + 1_000_000_000L}")
        waitUntil("the backend's message") { "member not found" in texts(unknown.window.decorView) }

        // One's own page has no follow button.
        val own = openLink("dcapp://user/user?userId=$me")
        waitUntil("my own profile") { own.findViewById<TextView>(R.id.tv_nickname).text.isNotEmpty() }
        // INVISIBLE, not GONE: the follow area keeps its place in the layout but is hidden.
        assertEquals(View.INVISIBLE, own.findViewById<View>(R.id.ll_follow).visibility)
    }
}

/*
 * Opens a circle's page by its circle_id and checks what it shows, that following it is stored in
 * the backend and reflected on its button, and that its loading dialog does not stay up. All
 * records are made in the shared backend through CommunityScreens, with names made unique by
 * nanoTime so records from earlier tests never match. The follow is done with a real touch through
 * CommunityScreens.tap, so the tap guard left by earlier tests is cleared first.
 */
package com.meizu.galtanor.ui.community

import android.content.Intent
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.circledetail.CircleDetailActivity
import com.meizu.galtanor.ui.circledetail.extra.CircleMyVisitActivity
import com.meizu.galtanor.ui.community.CommunityScreens.marked
import com.meizu.galtanor.ui.community.CommunityScreens.newCircle
import com.meizu.galtanor.ui.community.CommunityScreens.newPost
import com.meizu.galtanor.ui.community.CommunityScreens.newUser
import com.meizu.galtanor.ui.community.CommunityScreens.signInNewUser
import com.meizu.galtanor.ui.community.CommunityScreens.tap
import com.meizu.galtanor.ui.community.CommunityScreens.texts
import com.meizu.galtanor.ui.community.CommunityScreens.waitUntil
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import richtext.span.LoadingDialog

/** A circle's page (PageRouter.openCircleDetail: /circle/detail with circle_id), its posts and follow. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2400dp")
class CircleDetailTest {

    /**
     * Runs once per class, before any activity is built.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    /**
     * Runs on a 480 dp wide, 2400 dp tall screen configuration, which tap's on-screen coordinates
     * rely on to land inside the window.
     */
    @Test
    fun circlePageShowsItsPostsAndFollowingListsItUnderMyCircles() {
        val name = "测试圈子 ${System.nanoTime()}"
        val circleId = newCircle(name)
        val title = "圈内帖子 ${System.nanoTime()}"
        // The post belongs to the circle through forumId and to a different user from the one
        // signed in below.
        newPost(newUser("圈友"), title, forumId = circleId)
        val me = signInNewUser("访客")
        // Cleared after sign-in and just before the tap, so the guard's stored time cannot block
        // it.
        CommunityScreens.clearTapGuardOfEarlierTests()

        val intent = Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity::class.java).putExtra("circle_id", circleId)
        val page = Robolectric.buildActivity(CircleDetailActivity::class.java, intent).setup().get()
        // The second argument supplies the window's texts for the failure message if the wait
        // times out.
        waitUntil("the circle and its post", { texts(page.window.decorView) }) {
            texts(page.window.decorView).let { name in it && it.any { t -> t.contains(title) } }
        }
        tap(page, page.findViewById(R.id.tv_follow))
        // The backend records a follow as a circleFollows entry with the user's uid and the
        // circle's id.
        waitUntil("the backend to hold the follow") { marked("circleFollows", me, "circleId", circleId) }
        waitUntil("the button to show joined") {
            // The button's text changes to the joined string once the follow is confirmed.
            page.findViewById<android.widget.TextView>(R.id.tv_follow).text == page.getString(R.string.partake_already)
        }

        // The same signed-in user's circle list must now include the followed circle by name.
        val mine = Robolectric.buildActivity(CircleMyVisitActivity::class.java).setup().get()
        waitUntil("my circles to list it", { texts(mine.window.decorView) }) { name in texts(mine.window.decorView) }
    }

    @Test
    fun loadedCircleIsNotLeftUnderTheLoadingDialog() {
        val name = "加载圈子 ${System.nanoTime()}"
        val circleId = newCircle(name)
        signInNewUser("访客")

        val intent = Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity::class.java).putExtra("circle_id", circleId)
        val page = Robolectric.buildActivity(CircleDetailActivity::class.java, intent).setup().get()
        waitUntil("the circle", { texts(page.window.decorView) }) { name in texts(page.window.decorView) }
        // getShownDialogs also returns dialogs that were dismissed, so only one still showing
        // counts.
        assertFalse("the loading dialog is still showing", ShadowDialog.getShownDialogs().any { it is LoadingDialog && it.isShowing })
    }
}

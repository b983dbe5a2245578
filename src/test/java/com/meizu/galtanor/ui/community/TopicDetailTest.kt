/*
 * Covers TopicDetailActivity in three ways. In the first, the test reaches it from the hot topics
 * page of the discover pager, follows the topic, and waits for both the backend record and the
 * button text. In the second, it opens the page directly with an id for which the backend has no
 * topic, and the backend's message must appear. In the third, it opens a new topic directly, and
 * its share control must show ShareOptionsDialog. Every check polls with waitUntil, because
 * loading and clicks complete asynchronously.
 */
package com.meizu.galtanor.ui.community

import android.content.Intent
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.community.CommunityScreens.itemShowing
import com.meizu.galtanor.ui.community.CommunityScreens.marked
import com.meizu.galtanor.ui.community.CommunityScreens.newPost
import com.meizu.galtanor.ui.community.CommunityScreens.newTopic
import com.meizu.galtanor.ui.community.CommunityScreens.newUser
import com.meizu.galtanor.ui.community.CommunityScreens.openDiscover
import com.meizu.galtanor.ui.community.CommunityScreens.openStarted
import com.meizu.galtanor.ui.community.CommunityScreens.signInNewUser
import com.meizu.galtanor.ui.community.CommunityScreens.tap
import com.meizu.galtanor.ui.community.CommunityScreens.texts
import com.meizu.galtanor.ui.community.CommunityScreens.waitUntil
import com.meizu.galtanor.ui.home.topics.HomeHotTopicFragment
import com.meizu.galtanor.ui.share.ShareOptionsDialog
import com.meizu.myplus.ui.topicdetail.TopicDetailActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Hot topics on the discover tab open a topic's page, with its posts and follow. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2400dp")
class TopicDetailTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    @Test
    fun hotTopicOpensItsPageWithPostsAndFollow() {
        val topicTitle = "热门话题${System.nanoTime()}"
        // newTopic returns the topic's id; the post below is attached to it through topicId so
        // that it is listed on the topic page.
        val topicId = newTopic(topicTitle)
        val postTitle = "话题帖子 ${System.nanoTime()}"
        newPost(newUser("话题作者"), postTitle, topicId = topicId)
        val me = signInNewUser("话题读者")

        val home = openDiscover()
        waitUntil("the discover pager") { home.supportFragmentManager.fragments.any { it is HomeHotTopicFragment } }
        // Index 3 of vp_container is the hot topics page, the page holding HomeHotTopicFragment.
        home.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_container).currentItem = 3
        val hot = home.supportFragmentManager.fragments.filterIsInstance<HomeHotTopicFragment>().first()
        // The wait only proves the row is present, so itemShowing is called again for the click.
        waitUntil("the hot topics list the topic") { itemShowing(hot.binding!!.recyclerView!!, topicTitle) != null }
        itemShowing(hot.binding!!.recyclerView!!, topicTitle)!!.performClick()

        // openStarted returns the TopicDetailActivity that the click started from home; the checks
        // below read that page's views.
        val page = openStarted(home, TopicDetailActivity::class.java)
        waitUntil("the topic and its post", { texts(page.window.decorView) }) {
            // The page shows the title with a leading "#", and it must equal a whole text; the
            // post title only has to be contained in one.
            texts(page.window.decorView).let { "#$topicTitle" in it && it.any { t -> t.contains(postTitle) } }
        }
        tap(page, page.findViewById(R.id.tv_follow))
        waitUntil("the backend to hold the follow") { marked("topicFollows", me, "topicId", topicId) }
        waitUntil("the button to show followed") {
            // The text is compared with the user_has_follow string resource rather than a literal.
            page.findViewById<android.widget.TextView>(R.id.tv_follow).text == page.getString(R.string.user_has_follow)
        }
    }

    /** A topic the backend does not know: its failure code's message is shown on the page. */
    @Test
    fun unknownTopicShowsTheBackendsMessage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity::class.java)
            .putExtra("topic_id", 987_654_321_000L)
        val page = Robolectric.buildActivity(TopicDetailActivity::class.java, intent).setup().get()
        // The message text comes from the backend's failure response and is checked verbatim.
        waitUntil("the backend's message", { texts(page.window.decorView) }) { "话题不存在" in texts(page.window.decorView) }
    }

    /** A loaded topic can be shared: its share button opens the share sheet. */
    @Test
    fun loadedTopicOpensTheShareSheet() {
        val topicTitle = "分享话题${System.nanoTime()}"
        val intent = Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity::class.java)
            .putExtra("topic_id", newTopic(topicTitle))
        val page = Robolectric.buildActivity(TopicDetailActivity::class.java, intent).setup().get()
        waitUntil("the topic", { texts(page.window.decorView) }) { "#$topicTitle" in texts(page.window.decorView) }
        tap(page, page.findViewById(R.id.cl_share))
        // The safe cast yields null until the latest dialog Robolectric has seen is a
        // ShareOptionsDialog, so the wait keeps polling until the share sheet is both created and
        // showing.
        waitUntil("the share sheet") { (ShadowDialog.getLatestDialog() as? ShareOptionsDialog)?.isShowing == true }
    }
}

/*
 * Exercises the like and collect buttons of PostListActionBarView on a recommend-feed row.
 * openFeedWithNewPost seeds a high-scored post by one user, signs in a second user, and waits for
 * the post on the discover screen. It returns a Feed holding the reader's uid, the post id and a
 * lambda that looks up the action bar again. Each test clicks a button by its child index, waits
 * for the backend records (through marked and count) to show the change, and then waits for the
 * button's selected state and text to follow.
 */
package com.meizu.galtanor.ui.community

import android.view.View
import android.widget.TextView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.community.CommunityScreens.data
import com.meizu.galtanor.ui.community.CommunityScreens.itemShowing
import com.meizu.galtanor.ui.community.CommunityScreens.marked
import com.meizu.galtanor.ui.community.CommunityScreens.newPost
import com.meizu.galtanor.ui.community.CommunityScreens.newUser
import com.meizu.galtanor.ui.community.CommunityScreens.openDiscover
import com.meizu.galtanor.ui.community.CommunityScreens.pastTapGuard
import com.meizu.galtanor.ui.community.CommunityScreens.signInNewUser
import com.meizu.galtanor.ui.community.CommunityScreens.texts
import com.meizu.galtanor.ui.community.CommunityScreens.waitUntil
import com.meizu.galtanor.ui.home.discover.HomeRecommendFragment
import com.meizu.myplus.ui.list.optimize.PostListActionBarView
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Acting on a post in the recommend feed of the discover tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2400dp")
class PostActionsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    /**
     * actionBar is a lambda rather than a view because a RecyclerView can rebind the row showing
     * the post, so the bar is looked up afresh on each use.
     */
    private class Feed(val me: Long, val postId: Long, val actionBar: () -> PostListActionBarView)

    /** A new signed-in user looking at a new post of another user at the top of the recommend feed. */
    private fun openFeedWithNewPost(): Feed {
        val title = "操作帖子 ${System.nanoTime()}"
        /**
         * unlikeUndoesLike expects a likeCount of 2_000_001 after one like, so the post's
         * likeCount starts at this score.
         */
        val postId = newPost(newUser("帖子作者"), title, score = 2_000_000)
        val me = signInNewUser("读者")
        CommunityScreens.clearTapGuardOfEarlierTests()
        val home = openDiscover()
        waitUntil("the recommend tab shows the post", { texts(home.window.decorView) }) {
            texts(home.window.decorView).any { it.contains(title) }
        }
        val recommend = home.supportFragmentManager.fragments.filterIsInstance<HomeRecommendFragment>().first()
        /**
         * The !! fails the test when itemShowing returns null, that is, when no shown row holds
         * the title.
         */
        val bar = { itemShowing(recommend.binding!!.recyclerView!!, title)!!.findViewById<PostListActionBarView>(R.id.post_action_view) }
        return Feed(me, postId, bar)
    }

    /** The buttons of the action bar: subtitle, edit, delete, comment, like, collect, share. */
    private fun button(bar: PostListActionBarView, index: Int) = bar.getChildAt(index) as TextView

    /**
     * The read takes the data lock, the same lock every other access to data takes, so it does not
     * interleave with a write. find returns the post's JSON, and the field is read as an Int.
     */
    private fun count(postId: Long, field: String) = synchronized(data) { data.find("posts", postId)!!.get(field).asInt }

    @Test
    fun collectAPostFromTheFeed() {
        val feed = openFeedWithNewPost()
        button(feed.actionBar(), 5).performClick()
        waitUntil("the backend to hold the collect") { marked("postCollects", feed.me, "postId", feed.postId) }
        // The post is new, so favCount goes from 0 to 1. Unlike likeCount, it does not start at
        // the score.
        assertEquals(1, count(feed.postId, "favCount"))
        // The button becomes selected and shows "1" only after the response arrives, hence the
        // wait.
        waitUntil("the collect button to show the count") { button(feed.actionBar(), 5).let { it.isSelected && it.text == "1" } }
    }

    @Test
    fun unlikeUndoesLike() {
        val feed = openFeedWithNewPost()
        button(feed.actionBar(), 4).performClick()
        waitUntil("the backend to hold the like") { marked("postLikes", feed.me, "postId", feed.postId) }
        // 2_000_000 from the score plus this one like.
        assertEquals(2_000_001, count(feed.postId, "likeCount"))

        pastTapGuard()
        button(feed.actionBar(), 4).performClick()
        waitUntil("the backend to drop the like") { !marked("postLikes", feed.me, "postId", feed.postId) }
        // Back to the starting score: the unlike removed exactly the one like.
        assertEquals(2_000_000, count(feed.postId, "likeCount"))
        waitUntil("the like button to show unliked") { !button(feed.actionBar(), 4).isSelected }
    }
}

/*
 * Tests the comment flow of PostDetailActivity against the comments, commentLikes and posts
 * records in DetailScreens.data. Each test signs in a fresh user, publishes a post, opens its
 * detail page, and acts through the comment bar, the editor, the sort row or a comment row.
 * Results are checked on screen, through listTexts and the adapter's CommentItem rows, and also in
 * the stored JSON, which is always read under synchronized(DetailScreens.data). Some tests change
 * stored records directly, either before opening the page or while it is open, to set likes and
 * times or to close a post. pastTapGuard calls sit between consecutive taps.
 */
package com.meizu.galtanor.ui.details

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.media.CommentItem
import com.meizu.galtanor.ui.details.adapter.PostDetailAdapter
import android.widget.TextView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.community.CommunityScreens
import com.meizu.galtanor.ui.details.DetailScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Writing a comment from the post detail's comment bar. */
@RunWith(RobolectricTestRunner::class)
class CommentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    /**
     * Returns the content of every stored comment whose contentId is this post, in storage order;
     * the list is empty when none were stored.
     */
    private fun commentsOf(postId: Long) = synchronized(DetailScreens.data) {
        DetailScreens.data.list("comments").filter { it.get("contentId")?.asLong == postId }.map { it.get("content").asString }
    }

    /** Opens the post and its comment editor from the "say something" bar. */
    private fun openEditor(postId: Long): PostDetailActivity {
        val detail = DetailScreens.openPost(postId).get()
        // Both the list texts and the comment-count text must be non-empty, so the post and its
        // bar are bound before the bar is tapped.
        waitUntil("the post to load") { DetailScreens.listTexts(detail).isNotEmpty() && detail.findViewById<TextView>(R.id.tv_comment).text.isNotEmpty() }
        DetailScreens.pastTapGuard()
        detail.findViewById<TextView>(R.id.tv_say_something).performClick()
        // et_edit_bar is not found until the editor opens, so a non-null lookup is the signal that
        // it is there.
        waitUntil("the comment editor") { detail.findViewById<EditText>(R.id.et_edit_bar) != null }
        return detail
    }

    @Test
    fun sentCommentIsListedAndStored() {
        val tag = System.nanoTime()
        DetailScreens.signInNewUser("读者$tag")
        val postId = DetailScreens.publishPost("标题$tag", "正文$tag")
        val detail = openEditor(postId)

        detail.findViewById<EditText>(R.id.et_edit_bar).setText("我的评论$tag")
        DetailScreens.pastTapGuard()
        detail.findViewById<TextView>(R.id.tv_post_comment).performClick()

        waitUntil("the comment in the list") { DetailScreens.listTexts(detail).any { it.contains("我的评论$tag") } }
        // The post is new, so exactly one stored comment with this text means it was sent once and
        // not duplicated.
        assertEquals(listOf("我的评论$tag"), commentsOf(postId))
        // The post's stored commentCount must rise with the stored comment.
        assertEquals(1, DetailScreens.post(postId).get("commentCount").asInt)
    }

    @Test
    fun firstCommentIsCountedInTheBar() {
        CommunityScreens.clearTapGuardOfEarlierTests()
        val tag = System.nanoTime()
        DetailScreens.signInNewUser("作者$tag")
        val postId = DetailScreens.publishPost("标题$tag", "正文$tag")
        val detail = DetailScreens.openPost(postId).get()
        DetailScreens.waitLoaded(detail)
        CommunityScreens.tap(detail, detail.findViewById(R.id.tv_say_something))
        // Here the editor must be shown, not just found, before text is typed into it.
        waitUntil("the comment editor") { detail.findViewById<EditText>(R.id.et_edit_bar)?.isShown == true }
        detail.findViewById<EditText>(R.id.et_edit_bar).setText("第一条$tag")
        CommunityScreens.pastTapGuard()
        CommunityScreens.tap(detail, detail.findViewById(R.id.tv_post_comment))

        waitUntil("the comment in the list") { DetailScreens.listTexts(detail).any { it.contains("第一条$tag") } }
        // tv_comment shows the count as text; the first comment on a new post must make it "1".
        assertEquals("1", detail.findViewById<TextView>(R.id.tv_comment).text.toString())
    }

    @Test
    fun firstCommentPageIsInTheOrderOfTheMarkedTab() {
        val tag = System.nanoTime()
        DetailScreens.signInNewUser("作者$tag")
        val postId = DetailScreens.publishPost("标题$tag", "正文$tag")
        DetailScreens.commentOn(postId, "较早$tag")
        DetailScreens.commentOn(postId, "较新$tag")
        // The older comment has two likes; the newer one is a minute later with none.
        synchronized(DetailScreens.data) {
            // commentOn stores the two comments in call order, so destructuring gives the older
            // one first. Destructuring throws if fewer than two comments match.
            val (older, newer) = DetailScreens.data.list("comments").filter { it.get("contentId")?.asLong == postId }
            older.addProperty("likeCount", 2)
            // The newer comment is 60_000 ms later and has no likes, so time order and like order
            // disagree. The asserts below expect the older comment first while tv_type_hot is
            // selected.
            newer.addProperty("createTime", older.get("createTime").asLong + 60_000)
        }
        val detail = DetailScreens.openPost(postId).get()
        waitUntil("the comments") { DetailScreens.listTexts(detail).any { it.contains("较新$tag") } }

        val texts = DetailScreens.listTexts(detail)
        val list = detail.findViewById<RecyclerView>(R.id.rv_details)
        // The first position of view type 255 is the row holding tv_type_hot and tv_type_newest.
        // It is scrolled into view so that findViewByPosition can return its view.
        val header = (0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == 255 }
        list.scrollToPosition(header)
        DetailScreens.pastTapGuard()
        assertTrue(list.layoutManager!!.findViewByPosition(header)!!.findViewById<TextView>(R.id.tv_type_hot).isSelected)
        // texts was taken before the scroll, in listTexts order; the older comment must come
        // before the newer one.
        assertTrue(texts.indexOfFirst { it.contains("较早$tag") } < texts.indexOfFirst { it.contains("较新$tag") })
    }

    @Test
    fun afterASortChangeTheNextCommentPageLoads() {
        val tag = System.nanoTime()
        DetailScreens.signInNewUser("作者$tag")
        val postId = DetailScreens.publishPost("标题$tag", "正文$tag")
        // Twelve comments, a minute apart: one page of ten and a second of two.
        (1..12).forEach { DetailScreens.commentOn(postId, "评论$it-$tag") }
        // Rewrites createTime in storage order as 1_700_000_000_000 + i * 60_000, so the first
        // comment written is the oldest. For example, the third (i = 2) gets 1_700_000_120_000 and
        // the twelfth is the newest.
        synchronized(DetailScreens.data) {
            DetailScreens.data.list("comments").filter { it.get("contentId")?.asLong == postId }
                .forEachIndexed { i, c -> c.addProperty("createTime", 1_700_000_000_000L + i * 60_000L) }
        }
        val detail = DetailScreens.openPost(postId).get()
        val list = detail.findViewById<RecyclerView>(R.id.rv_details)
        val adapter = list.adapter as PostDetailAdapter
        // Keeps only CommentItem rows, so the post and header rows are skipped.
        fun shown() = adapter.data.mapNotNull { (it.data as? CommentItem)?.commentData?.content }
        // Scrolling to the last row on every poll lets the list request the next page until all 12
        // comments are shown. It is used once for each sort.
        fun loadToTheEnd() = waitUntil("all twelve comments") {
            list.scrollToPosition(adapter.itemCount - 1)
            shown().size == 12
        }
        loadToTheEnd()

        val header = adapter.data.indexOfFirst { it.viewType == 255 }
        list.scrollToPosition(header)
        // findViewByPosition returns null for a row that is not laid out, so the test waits for
        // the header before tapping inside it.
        DetailScreens.waitUntil("the sort row") { list.layoutManager!!.findViewByPosition(header) != null }
        DetailScreens.pastTapGuard()
        CommunityScreens.tap(detail, list.layoutManager!!.findViewByPosition(header)!!.findViewById(R.id.tv_type_newest))
        // Under newest first, the twelfth comment leads. Waiting for it shows the list was
        // reloaded with the new sort before paging again.
        waitUntil("the newest first") { shown().firstOrNull() == "评论12-$tag" }
        loadToTheEnd()
        // All 12 comments must appear, strictly newest to oldest. This means no row from the first
        // sort is left behind and none is repeated by the second page.
        assertEquals((12 downTo 1).map { "评论$it-$tag" }, shown())
    }

    @Test
    fun emptyCommentIsRefused() {
        val tag = System.nanoTime()
        DetailScreens.signInNewUser("读者$tag")
        val postId = DetailScreens.publishPost("标题$tag", "正文$tag")
        val detail = openEditor(postId)
        val send = detail.findViewById<TextView>(R.id.tv_post_comment)

        // Spaces alone leave the send button off, and the editor itself refuses an empty text.
        detail.findViewById<EditText>(R.id.et_edit_bar).setText("   ")
        DetailScreens.waitUntil("the button state") { !send.isEnabled }
        detail.findViewById<EditText>(R.id.et_edit_bar).setText("")
        DetailScreens.pastTapGuard()
        // performClick runs the click listener even on a disabled view, so the editor's own empty
        // check is reached and shows the should_not_empty toast.
        send.performClick()
        DetailScreens.pastTapGuard()
        assertFalse(send.isEnabled)
        assertEquals(detail.getString(R.string.should_not_empty), ShadowToast.getTextOfLatestToast())
        // The refused text must leave no stored comment.
        assertTrue(commentsOf(postId).isEmpty())
    }

    @Test
    fun closedPostRefusesCommentWithBackendMessage() {
        val tag = System.nanoTime()
        DetailScreens.signInNewUser("读者$tag")
        val postId = DetailScreens.publishPost("标题$tag", "正文$tag")
        val detail = openEditor(postId)
        // A moderator closes the post while the reader writes.
        synchronized(DetailScreens.data) { DetailScreens.post(postId).addProperty("close", 1) }

        // close was set after the editor opened, so only the send request itself can meet it.
        detail.findViewById<EditText>(R.id.et_edit_bar).setText("晚到的评论$tag")
        DetailScreens.pastTapGuard()
        detail.findViewById<TextView>(R.id.tv_post_comment).performClick()

        // The toast must carry the backend's message verbatim.
        waitUntil("the backend's refusal") { ShadowToast.getTextOfLatestToast() == "帖子已关闭评论" }
        assertTrue(commentsOf(postId).isEmpty())
        // After the refusal, the unsent text must not be added to the list.
        assertFalse(DetailScreens.listTexts(detail).any { it.contains("晚到的评论$tag") })
    }

    @Test
    fun likingACommentCountsAtBackend() {
        val tag = System.nanoTime()
        DetailScreens.signInNewUser("作者$tag")
        val postId = DetailScreens.publishPost("标题$tag", "正文$tag")
        DetailScreens.commentOn(postId, "评论$tag")
        // The like comes from a second user, not the author, and reader holds that user's uid for
        // the commentLikes check.
        val reader = DetailScreens.signInNewUser("读者$tag")
        val detail = DetailScreens.openPost(postId).get()
        waitUntil("the comment") { DetailScreens.listTexts(detail).any { it.contains("评论$tag") } }

        val list = detail.findViewById<RecyclerView>(R.id.rv_details)
        // The first adapter row holding a CommentItem is the only comment on this post.
        val row = (list.adapter as PostDetailAdapter).data.indexOfFirst { it.data is CommentItem }
        list.scrollToPosition(row)
        DetailScreens.pastTapGuard()
        val commentRow = list.layoutManager!!.findViewByPosition(row)!!
        commentRow.findViewById<View>(R.id.ll_like_btn).performClick()

        // The comment's id is found by its unique content so that it can be matched against the
        // commentLikes record.
        val commentId = synchronized(DetailScreens.data) { DetailScreens.data.list("comments").first { it.get("content").asString == "评论$tag" }.get("id").asLong }
        waitUntil("the like at the backend") {
            synchronized(DetailScreens.data) { DetailScreens.data.list("commentLikes").any { it.get("uid").asLong == reader && it.get("commentId").asLong == commentId } }
        }
        waitUntil("the count on the row") {
            // The row is looked up again on every poll, because the list can rebind it after the
            // like.
            list.layoutManager!!.findViewByPosition(row)?.findViewById<TextView>(R.id.tv_like_count)?.text?.toString() == "1"
        }
    }

    @Test
    fun stickerPickedInTheBoxIsSentAndStored() {
        val tag = System.nanoTime()
        DetailScreens.signInNewUser("读者$tag")
        val postId = DetailScreens.publishPost("标题$tag", "正文$tag")
        val detail = openEditor(postId)
        detail.findViewById<View>(R.id.view_add_sticker).performClick()

        // The panel lists the backend's stickers; a cell takes taps once its image has loaded.
        waitUntil("a sticker image") { detail.findViewById<ImageView>(R.id.iv_sticker)?.drawable != null }
        var cell: View = detail.findViewById(R.id.iv_sticker)
        // Climbs from the sticker image to the view directly under the RecyclerView, which is the
        // cell that takes the click.
        while (cell.parent !is RecyclerView) cell = cell.parent as View
        DetailScreens.pastTapGuard()
        cell.performClick()
        // The picked sticker enters the box as this code text, which is also what is sent and
        // stored.
        waitUntil("the sticker in the box") { detail.findViewById<EditText>(R.id.et_edit_bar).text.toString() == "{:basic_circle_0:}" }
        DetailScreens.pastTapGuard()
        detail.findViewById<TextView>(R.id.tv_post_comment).performClick()

        // Here the whole list text must equal the sticker code, not just contain it.
        waitUntil("the comment in the list") { DetailScreens.listTexts(detail).contains("{:basic_circle_0:}") }
        assertEquals(listOf("{:basic_circle_0:}"), commentsOf(postId))
    }
}

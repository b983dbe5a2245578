/*
 * Tests replies to a comment from two places: the comment's option dialog in the post detail, and
 * the second-level replies sheet (ReplyCommentFragment) opened from the detail's "all replies"
 * row. commentWithReplies seeds the post, the comment and the earlier replies through backend
 * calls made as the author, then signs in a reader. Each test sends a reply through the UI and
 * polls the backend's comments until the reply is stored. It checks the reply's parentId, then
 * scans a list row by row, scrolling and idling the main looper, because only rows that are laid
 * out can be searched for text.
 */
package com.meizu.galtanor.ui.details

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.google.gson.JsonObject
import com.meizu.galtanor.ui.details.DetailScreens.waitUntil
import com.meizu.galtanor.ui.details.adapter.PostDetailAdapter
import com.meizu.galtanor.widgets.SimpleOptionDialog
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.meizu.galtanor.ui.comment.secondary.ReplyCommentFragment

/** Replying to a comment on the post detail, and the second-level replies page. */
@RunWith(RobolectricTestRunner::class)
class ReplyTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    /**
     * Finds a comment's id by its exact content. first throws if nothing matches, so callers look
     * up a typed reply only after waiting for it to be stored.
     */
    private fun commentId(text: String) = synchronized(DetailScreens.data) {
        DetailScreens.data.list("comments").first { it.get("content").asString == text }.get("id").asLong
    }

    /** An author's post with a comment and [replies] replies to it, then a reader signed in; the post's id and the comment's. */
    private fun commentWithReplies(tag: Long, replies: Int): Pair<Long, Long> {
        DetailScreens.signInNewUser("作者$tag")
        val postId = DetailScreens.publishPost("标题$tag", "正文$tag")
        DetailScreens.commentOn(postId, "评论$tag")
        val parentId = commentId("评论$tag")
        // The earlier replies are posted straight to comment/add/v2 with parentId set to the
        // comment, so the UI only has to display them.
        repeat(replies) { i ->
            DetailScreens.call("POST", "/galtanor-qing/u/comment/add/v2", JsonObject().apply {
                addProperty("contentId", postId.toString())
                addProperty("content", "早先回复$i-$tag")
                addProperty("parentId", parentId)
            })
        }
        // Signing in a reader after the seeding means the reply typed in each test comes from
        // someone other than the author.
        DetailScreens.signInNewUser("读者$tag")
        return postId to parentId
    }

    /** Taps the detail list's first row of [viewType] (256 a comment, 257 "all replies"). */
    private fun tapRow(detail: PostDetailActivity, viewType: Int) {
        val list = detail.findViewById<RecyclerView>(R.id.rv_details)
        // indexOfFirst gives -1 when no row of that type exists, which is why callers wait for the
        // 257 row before they tap it.
        val row = (list.adapter as PostDetailAdapter).data.indexOfFirst { it.viewType == viewType }
        list.scrollToPosition(row)
        DetailScreens.pastTapGuard()
        // A plain performClick on the row's view reaches the row's click listener without any
        // touch events.
        list.layoutManager!!.findViewByPosition(row)!!.performClick()
    }

    @Test
    fun replyIsStoredUnderItsCommentAndListedOnRepliesPage() {
        val tag = System.nanoTime()
        // Three earlier replies, so the detail shows its "all replies" row after the fourth.
        val (postId, parentId) = commentWithReplies(tag, 3)
        val detail = DetailScreens.openPost(postId).get()
        waitUntil("the comment") { DetailScreens.listTexts(detail).any { it.contains("评论$tag") } }

        // Tap the comment -> its option dialog -> reply.
        tapRow(detail, 256)
        // The dialog is picked up inside the wait, and the latest dialog is accepted only when it
        // is a SimpleOptionDialog that is showing.
        var dialog: SimpleOptionDialog? = null
        waitUntil("the option dialog") { dialog = ShadowDialog.getLatestDialog() as? SimpleOptionDialog; dialog?.isShowing == true }
        DetailScreens.viewWithText(dialog!!.window!!.decorView, detail.getString(R.string.reply))!!.performClick()
        // The edit bar is not found until reply has been chosen, so the test waits for it before
        // typing.
        waitUntil("the comment editor") { detail.findViewById<EditText>(R.id.et_edit_bar) != null }
        detail.findViewById<EditText>(R.id.et_edit_bar).setText("我的回复$tag")
        DetailScreens.pastTapGuard()
        detail.findViewById<TextView>(R.id.tv_post_comment).performClick()

        waitUntil("the reply at the backend") {
            synchronized(DetailScreens.data) { DetailScreens.data.list("comments").any { it.get("content").asString == "我的回复$tag" } }
        }
        // The reply's id is looked up by its content, and the stored record is read to check that
        // it hangs under the seeded comment.
        val reply = synchronized(DetailScreens.data) { DetailScreens.data.find("comments", commentId("我的回复$tag"))!! }
        assertEquals(parentId, reply.get("parentId").asLong)
        // Three seeded replies plus the new one must make the comment's secondCommentCount 4.
        assertEquals(4, DetailScreens.data.find("comments", parentId)!!.get("secondCommentCount").asInt)

        // The post opened again shows "all replies"; it opens the second-level page, which lists the reply.
        val again = DetailScreens.openPost(postId).get()
        DetailScreens.waitLoaded(again)
        // Whether the detail shows the "all replies" row (257) depends on the reply count read
        // back from the backend, so the reopened detail is polled until the row is there.
        waitUntil("the all replies row") { (again.findViewById<RecyclerView>(R.id.rv_details).adapter as PostDetailAdapter).data.any { it.viewType == 257 } }
        tapRow(again, 257)
        waitUntil("the replies page listing the reply") {
            // The replies page is a ReplyCommentFragment among the detail's fragments. Until its
            // view and list exist, the wait body returns false and the wait keeps polling.
            val page = again.supportFragmentManager.fragments.filterIsInstance<ReplyCommentFragment>().firstOrNull()?.view
            val list = page?.findViewById<RecyclerView>(R.id.rv_details) ?: return@waitUntil false
            (0 until (list.adapter?.itemCount ?: 0)).any { i ->
                list.scrollToPosition(i)
                shadowOf(Looper.getMainLooper()).idle()
                list.layoutManager?.findViewByPosition(i)?.let { DetailScreens.texts(it).any { t -> t.contains("我的回复$tag") } } == true
            }
        }
    }

    /** A finger's tap: a touch down and up at [view]'s centre, sent to its window. */
    private fun fingerTap(view: View) {
        // getLocationInWindow gives the view's top-left corner in window coordinates, and adding
        // half the size gives the centre. For example, a 200x80 view at (40, 600) is tapped at
        // (140, 640).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val now = SystemClock.uptimeMillis()
        // Both events share one down time and a meta state of 0. Sending them to the root view
        // routes them through normal touch dispatch, unlike performClick.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, it, x, y, 0)) }
        // Idling the main looper runs whatever the tap posted, before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun replyTypedInRepliesSheetIsStoredUnderItsCommentAndListedThere() {
        val tag = System.nanoTime()
        // Four replies, so the comment shows its "all replies" row.
        val (postId, parentId) = commentWithReplies(tag, 4)
        val detail = DetailScreens.openPost(postId).get()
        DetailScreens.waitLoaded(detail)
        waitUntil("the all replies row") { (detail.findViewById<RecyclerView>(R.id.rv_details).adapter as PostDetailAdapter).data.any { it.viewType == 257 } }
        tapRow(detail, 257)
        var sheet: View? = null
        waitUntil("the replies sheet") {
            sheet = detail.supportFragmentManager.fragments.filterIsInstance<ReplyCommentFragment>().firstOrNull()?.view
            // The sheet counts as ready once its list holds more than one item. The elvis result
            // is compared with 1.
            sheet?.findViewById<RecyclerView>(R.id.rv_details)?.adapter?.itemCount ?: 0 > 1
        }

        // A finger on the sheet's reply bar opens its reply box; the reply is sent from there.
        DetailScreens.pastTapGuard()
        // The reply bar is tapped with real touch events, not performClick.
        fingerTap(sheet!!.findViewById(R.id.tv_say_something))
        waitUntil("the sheet's reply box") { sheet!!.findViewById<EditText>(R.id.et_edit_bar) != null }
        sheet!!.findViewById<EditText>(R.id.et_edit_bar).setText("表内回复$tag")
        DetailScreens.pastTapGuard()
        fingerTap(sheet!!.findViewById<TextView>(R.id.tv_post_comment))

        waitUntil("the reply at the backend") {
            synchronized(DetailScreens.data) { DetailScreens.data.list("comments").any { it.get("content").asString == "表内回复$tag" } }
        }
        val reply = synchronized(DetailScreens.data) { DetailScreens.data.find("comments", commentId("表内回复$tag"))!! }
        assertEquals(parentId, reply.get("parentId").asLong)
        // After sending, the sheet's reply box must go away, and only then is the list searched
        // for the new reply.
        waitUntil("the sheet's reply box to close") { sheet!!.findViewById<EditText>(R.id.et_edit_bar) == null }
        waitUntil("the reply listed in the sheet") {
            val list = sheet!!.findViewById<RecyclerView>(R.id.rv_details)
            (0 until (list.adapter?.itemCount ?: 0)).any { i ->
                list.scrollToPosition(i)
                shadowOf(Looper.getMainLooper()).idle()
                list.layoutManager?.findViewByPosition(i)?.let { DetailScreens.texts(it).any { t -> t.contains("表内回复$tag") } } == true
            }
        }
    }
}

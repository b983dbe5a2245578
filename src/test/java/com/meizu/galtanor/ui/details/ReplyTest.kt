package com.meizu.galtanor.ui.details

import android.os.Looper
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

    private fun commentId(text: String) = synchronized(DetailScreens.data) {
        DetailScreens.data.list("comments").first { it.get("content").asString == text }.get("id").asLong
    }

    /** Taps the detail list's first row of [viewType] (256 a comment, 257 "all replies"). */
    private fun tapRow(detail: PostDetailActivity, viewType: Int) {
        val list = detail.findViewById<RecyclerView>(R.id.rv_details)
        val row = (list.adapter as PostDetailAdapter).data.indexOfFirst { it.viewType == viewType }
        list.scrollToPosition(row)
        DetailScreens.pastTapGuard()
        list.layoutManager!!.findViewByPosition(row)!!.performClick()
    }

    @Test
    fun replyIsStoredUnderItsCommentAndListedOnRepliesPage() {
        val tag = System.nanoTime()
        DetailScreens.signInNewUser("作者$tag")
        val postId = DetailScreens.publishPost("标题$tag", "正文$tag")
        DetailScreens.commentOn(postId, "评论$tag")
        val parentId = commentId("评论$tag")
        // Three earlier replies, so the detail shows its "all replies" row after the fourth.
        repeat(3) { i ->
            DetailScreens.call("POST", "/galtanor-qing/u/comment/add/v2", JsonObject().apply {
                addProperty("contentId", postId.toString())
                addProperty("content", "早先回复$i-$tag")
                addProperty("parentId", parentId)
            })
        }
        DetailScreens.signInNewUser("读者$tag")
        val detail = DetailScreens.openPost(postId).get()
        waitUntil("the comment") { DetailScreens.listTexts(detail).any { it.contains("评论$tag") } }

        // Tap the comment -> its option dialog -> reply.
        tapRow(detail, 256)
        var dialog: SimpleOptionDialog? = null
        waitUntil("the option dialog") { dialog = ShadowDialog.getLatestDialog() as? SimpleOptionDialog; dialog?.isShowing == true }
        DetailScreens.viewWithText(dialog!!.window!!.decorView, detail.getString(R.string.reply))!!.performClick()
        waitUntil("the comment editor") { detail.findViewById<EditText>(R.id.et_edit_bar) != null }
        detail.findViewById<EditText>(R.id.et_edit_bar).setText("我的回复$tag")
        DetailScreens.pastTapGuard()
        detail.findViewById<TextView>(R.id.tv_post_comment).performClick()

        waitUntil("the reply at the backend") {
            synchronized(DetailScreens.data) { DetailScreens.data.list("comments").any { it.get("content").asString == "我的回复$tag" } }
        }
        val reply = synchronized(DetailScreens.data) { DetailScreens.data.find("comments", commentId("我的回复$tag"))!! }
        assertEquals(parentId, reply.get("parentId").asLong)
        assertEquals(4, DetailScreens.data.find("comments", parentId)!!.get("secondCommentCount").asInt)

        // The post opened again shows "all replies"; it opens the second-level page, which lists the reply.
        val again = DetailScreens.openPost(postId).get()
        DetailScreens.waitLoaded(again)
        waitUntil("the all replies row") { (again.findViewById<RecyclerView>(R.id.rv_details).adapter as PostDetailAdapter).data.any { it.viewType == 257 } }
        tapRow(again, 257)
        waitUntil("the replies page listing the reply") {
            val page = again.supportFragmentManager.fragments.filterIsInstance<ReplyCommentFragment>().firstOrNull()?.view
            val list = page?.findViewById<RecyclerView>(R.id.rv_details) ?: return@waitUntil false
            (0 until (list.adapter?.itemCount ?: 0)).any { i ->
                list.scrollToPosition(i)
                shadowOf(Looper.getMainLooper()).idle()
                list.layoutManager?.findViewByPosition(i)?.let { DetailScreens.texts(it).any { t -> t.contains("我的回复$tag") } } == true
            }
        }
    }
}

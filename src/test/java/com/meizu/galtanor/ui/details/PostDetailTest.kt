package com.meizu.galtanor.ui.details

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.CommentItem
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.details.DetailScreens.waitUntil
import com.meizu.galtanor.ui.details.adapter.PostDetailAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reading a post: its title, body and comments from the backend. */
@RunWith(RobolectricTestRunner::class)
class PostDetailTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    @Test
    fun postShowsTitleContentAndComments() {
        val tag = System.nanoTime()
        DetailScreens.signInNewUser("作者$tag")
        val postId = DetailScreens.publishPost("标题$tag", "正文$tag")
        DetailScreens.commentOn(postId, "评论$tag")

        val detail = DetailScreens.openPost(postId).get()
        waitUntil("the post and its comment") { DetailScreens.listTexts(detail).any { it.contains("评论$tag") } }
        val texts = DetailScreens.listTexts(detail)
        assertTrue(texts.contains("标题$tag"))
        assertTrue(texts.contains("正文$tag"))
        // The comment's own row shows its text in the comment text view.
        val list = detail.findViewById<RecyclerView>(R.id.rv_details)
        val row = (list.adapter as PostDetailAdapter).data.indexOfFirst { it.data is CommentItem }
        list.scrollToPosition(row)
        DetailScreens.pastTapGuard()
        val shown = list.layoutManager!!.findViewByPosition(row)!!.findViewById<TextView>(R.id.tv_contents)
        assertEquals("评论$tag", shown.text.toString().trim())
        assertEquals("1", detail.findViewById<TextView>(R.id.tv_comment).text.toString())
    }

    @Test
    fun deletedPostShowsBackendMessage() {
        val tag = System.nanoTime()
        DetailScreens.signInNewUser("作者$tag")
        val postId = DetailScreens.publishPost("标题$tag", "正文$tag")
        synchronized(DetailScreens.data) { DetailScreens.post(postId).addProperty("status", 4) }

        val detail = DetailScreens.openPost(postId).get()
        waitUntil("the backend's message") { DetailScreens.screenTexts(detail).contains("帖子已删除") }
        assertFalse(DetailScreens.listTexts(detail).any { it.contains("标题$tag") })
    }
}

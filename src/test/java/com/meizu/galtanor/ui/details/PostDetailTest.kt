/*
 * Robolectric tests that create users, posts and comments through the DetailScreens helpers, open
 * PostDetailActivity on a post and check what its list shows or what it starts.
 * StandInBackend.shared() is called once per class, so every test sees the same backend and tags
 * its titles, bodies and names with System.nanoTime() to pick out its own records. Rows are found
 * by index in PostDetailAdapter.data, scrolled to, and looked up through the layout manager after
 * pastTapGuard, because findViewByPosition only returns rows that are laid out. Taps that start
 * activities are read back as intents through waitForStart.
 */
package com.meizu.galtanor.ui.details

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.CommentItem
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.store.detail.GoodsDetailActivity
import com.google.gson.JsonObject
import com.meizu.galtanor.func.editor.contract.BlockGenerator
import com.meizu.galtanor.ui.common.web.CommonWebActivity
import com.meizu.galtanor.ui.common.web.WebConfirmDelegateActivity
import com.meizu.galtanor.ui.details.DetailScreens.waitUntil
import com.meizu.galtanor.ui.details.adapter.PostDetailAdapter
import editor.model.TextParagraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Reading a post: its title, body and comments from the backend; the links and product cards in its text. */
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
        // The nanoTime tag keeps this test's title, body and comment apart from records that other
        // tests leave in the shared backend.
        val tag = System.nanoTime()
        DetailScreens.signInNewUser("作者$tag")
        val postId = DetailScreens.publishPost("标题$tag", "正文$tag")
        DetailScreens.commentOn(postId, "评论$tag")

        val detail = DetailScreens.openPost(postId).get()
        // The wait ends only when the comment's text is in the list, so the post and its comment
        // have both loaded.
        waitUntil("the post and its comment") { DetailScreens.listTexts(detail).any { it.contains("评论$tag") } }
        val texts = DetailScreens.listTexts(detail)
        assertTrue(texts.contains("标题$tag"))
        assertTrue(texts.contains("正文$tag"))
        // The comment's own row shows its text in the comment text view.
        val list = detail.findViewById<RecyclerView>(R.id.rv_details)
        // The first row whose item is a CommentItem, which is the single comment written above.
        val row = (list.adapter as PostDetailAdapter).data.indexOfFirst { it.data is CommentItem }
        list.scrollToPosition(row)
        DetailScreens.pastTapGuard()
        val shown = list.layoutManager!!.findViewByPosition(row)!!.findViewById<TextView>(R.id.tv_contents)
        assertEquals("评论$tag", shown.text.toString().trim())
        // With one comment on the post, the comment counter reads exactly "1".
        assertEquals("1", detail.findViewById<TextView>(R.id.tv_comment).text.toString())
    }

    @Test
    fun deletedPostShowsBackendMessage() {
        val tag = System.nanoTime()
        DetailScreens.signInNewUser("作者$tag")
        val postId = DetailScreens.publishPost("标题$tag", "正文$tag")
        // The status is changed in the backend's own post record, under the lock on
        // DetailScreens.data, before the detail is opened.
        synchronized(DetailScreens.data) { DetailScreens.post(postId).addProperty("status", 4) }

        val detail = DetailScreens.openPost(postId).get()
        waitUntil("the backend's message") { DetailScreens.screenTexts(detail).contains("帖子已删除") }
        // The backend's message must show, and the post's title must be nowhere in the list.
        assertFalse(DetailScreens.listTexts(detail).any { it.contains("标题$tag") })
    }

    @Test
    fun linkAndProductCardInTheTextOpenTheirPages() {
        val tag = System.nanoTime()
        DetailScreens.signInNewUser("作者$tag")
        val url = "https://news.example.org/a$tag"
        // The card uses the id of the first goods record the backend holds, so it refers to a
        // product that exists.
        val goodsId = synchronized(DetailScreens.data) { DetailScreens.data.list("storeGoods").first().get("id").asString }
        // Written as the article editor writes it: text with a link, then a product card.
        val content = BlockGenerator().apply { addText("正文$tag "); addUrlLink("链接$tag", url); addStoreProduct(goodsId, goodsId) }.generateToJson()
        val detail = openArticle(tag, content)
        val list = detail.findViewById<RecyclerView>(R.id.rv_details)
        val rows = (list.adapter as PostDetailAdapter).data

        // A tap on the link (in the middle of its title) opens the confirm page, whose confirm opens the web page.
        val textRow = rows.indexOfFirst { (it.data as? TextParagraph)?.editText?.contains("链接$tag") == true }
        list.scrollToPosition(textRow)
        DetailScreens.pastTapGuard()
        val text = list.layoutManager!!.findViewByPosition(textRow)!!.findViewById<TextView>(R.id.tv_detail_text)
        val spanned = text.text as Spanned
        // This offset is two characters past the start of the link title, which is "链接" followed
        // by the tag's digits, so it lands inside the title.
        val offset = spanned.toString().indexOf("链接$tag") + 2
        val line = text.layout.getLineForOffset(offset)
        // The character offset is turned into view coordinates: x is the glyph's horizontal
        // position plus the left padding, and y is the vertical middle of its line plus the top
        // padding.
        val x = text.totalPaddingLeft + text.layout.getPrimaryHorizontal(offset)
        val y = text.totalPaddingTop + (text.layout.getLineTop(line) + text.layout.getLineBottom(line)) / 2f
        val now = SystemClock.uptimeMillis()
        // A down and an up with the same time and point make one tap, sent straight to the
        // TextView.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { text.dispatchTouchEvent(MotionEvent.obtain(now, now, it, x, y, 0)) }
        // The tap opens the confirm page rather than the web page, and the link's url travels in
        // its "url" extra.
        val confirmIntent = DetailScreens.waitForStart(detail, WebConfirmDelegateActivity::class.java)
        assertEquals(url, confirmIntent.getStringExtra("url"))
        val confirm = Robolectric.buildActivity(WebConfirmDelegateActivity::class.java, confirmIntent).setup().get()
        // The confirm button is tapped only once tips_layout is no longer shown.
        waitUntil("the white list check") { !confirm.findViewById<View>(R.id.tips_layout).isShown }
        confirm.findViewById<View>(R.id.tv_confirm).performClick()
        // The web page gets the same url, this time under "load_url".
        assertEquals(url, DetailScreens.waitForStart(confirm, CommonWebActivity::class.java).getStringExtra("load_url"))

        // A tap on the product card opens that product's goods page.
        val cardRow = rows.indexOfFirst { it.viewType == 159 }
        list.scrollToPosition(cardRow)
        DetailScreens.pastTapGuard()
        list.layoutManager!!.findViewByPosition(cardRow)!!.performClick()
        // The goods page reads goods_id as an int, so the string id is converted. A missing extra
        // returns -1, which fails the check.
        assertEquals(goodsId.toInt(), DetailScreens.waitForStart(detail, GoodsDetailActivity::class.java).getIntExtra("goods_id", -1))
    }

    @Test
    fun articleVideoWithoutAFileShowsItIsUnavailable() {
        val tag = System.nanoTime()
        DetailScreens.signInNewUser("作者$tag")
        // Written as the article editor writes it: text, then a video the backend holds no file for.
        val content = BlockGenerator().apply { addText("正文$tag"); addVideo("", 1280, 720) }.generateToJson()
        val detail = openArticle(tag, content)
        val list = detail.findViewById<RecyclerView>(R.id.rv_details)
        list.scrollToPosition((list.adapter as PostDetailAdapter).data.indexOfFirst { it.viewType == 158 })
        DetailScreens.pastTapGuard()

        // The list as drawn: the video card says the video is unavailable.
        val canvas = Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888))
        list.draw(canvas)
        // Robolectric's shadow canvas records each text draw, and this collects the drawn strings
        // in order.
        val drawn = shadowOf(canvas).let { c -> (0 until c.textHistoryCount).map { c.getDrawnTextEvent(it).text } }
        assertTrue(drawn.contains(detail.getString(R.string.video_state_unknown)))
    }

    /** Publishes an article titled 标题<tag> with the content and opens its detail. */
    private fun openArticle(tag: Long, content: String): PostDetailActivity {
        // The article is created by calling the create endpoint directly, with the BlockGenerator
        // JSON as its content.
        DetailScreens.call("POST", "/galtanor-qing/u/content/auth/create/v4", JsonObject().apply {
            addProperty("title", "标题$tag"); addProperty("content", content); addProperty("format", 2)
        })
        // The new post's id is read back from the backend's posts. It is the last one with this
        // title, and records whose title is JSON null are skipped.
        val postId = DetailScreens.data.list("posts").last { it.get("title")?.takeUnless { t -> t.isJsonNull }?.asString == "标题$tag" }.get("id").asLong
        val detail = DetailScreens.openPost(postId).get()
        // Callers read the adapter's rows straight away, so the detail must be loaded before it is
        // returned.
        DetailScreens.waitLoaded(detail)
        return detail
    }
}

/*
 * Covers the dynamic post editor. A filled-in post is stored under the user's uid and leads to the
 * new post's detail page. A blank post is stopped with a toast and nothing is stored. A sticker
 * tapped in the sticker panel is written into the content as its code. Each test signs in a fresh
 * user and opens the editor through openEditor before tapping its controls.
 */
package com.meizu.galtanor.ui.edit

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.details.PostDetailActivity
import com.meizu.galtanor.ui.edit.PublishScreens.awaitStarted
import com.meizu.galtanor.ui.edit.PublishScreens.openEditor
import com.meizu.galtanor.ui.edit.PublishScreens.pastTapGuard
import com.meizu.galtanor.ui.edit.PublishScreens.rows
import com.meizu.galtanor.ui.edit.PublishScreens.signInNewUser
import com.meizu.galtanor.ui.edit.PublishScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A dynamic post from the discover tab's "+": published and stored, the empty post the editor refuses, a sticker from the bar's panel. */
@RunWith(RobolectricTestRunner::class)
class DynamicPostTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    @Test
    fun publishedPostIsStoredAndItsDetailOpens() {
        val me = signInNewUser()
        val editor = openEditor("dynamic")
        // nanoTime makes the title unique, so the lookup by title below finds only this post.
        val title = "提车记 ${System.nanoTime()}"
        editor.findViewById<EditText>(R.id.et_title).setText(title)
        editor.findViewById<EditText>(R.id.et_content).setText("今天提了新车，一路很顺。")
        pastTapGuard()
        editor.findViewById<android.view.View>(R.id.tv_confirm).performClick()

        // Posts without a title hold JSON null in that field, and asString on it throws, so
        // takeUnless turns such entries into null before the comparison.
        waitUntil("the post to be stored") { rows("posts") { it.get("title")?.takeUnless { t -> t.isJsonNull }?.asString == title }.isNotEmpty() }
        val post = rows("posts") { it.get("title")?.takeUnless { t -> t.isJsonNull }?.asString == title }.single()
        assertEquals(me, post.get("uid").asLong)
        assertTrue(post.get("content").asString.contains("今天提了新车"))
        // The editor must start the detail page for the new post, and the extra must carry the
        // stored id as a string.
        val detail = awaitStarted(PostDetailActivity::class.java)
        assertEquals(post.get("id").asLong.toString(), detail.getStringExtra("post_id"))
        // Publishing also closes the editor.
        assertTrue(editor.isFinishing)
    }

    @Test
    fun emptyPostIsRefusedBeforeAnyRequest() {
        val me = signInNewUser()
        val editor = openEditor("dynamic")
        // Whitespace alone counts as empty; the content field is left untouched.
        editor.findViewById<EditText>(R.id.et_title).setText("   ")
        pastTapGuard()
        editor.findViewById<android.view.View>(R.id.tv_confirm).performClick()
        pastTapGuard()

        // The refusal is only a toast: the user has no post row and the editor stays open.
        assertEquals(editor.getString(R.string.post_content_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(rows("posts") { it.get("uid").asLong == me }.isEmpty())
        assertTrue(!editor.isFinishing)
    }

    @Test
    fun stickerPickedInThePanelGoesIntoTheText() {
        signInNewUser()
        val editor = openEditor("dynamic")
        pastTapGuard()
        editor.findViewById<View>(R.id.view_add_sticker).performClick()

        // The panel lists the backend's stickers; a cell takes taps once its image has loaded.
        waitUntil("the sticker panel") { editor.supportFragmentManager.findFragmentByTag("StickerPanelFragment")?.isVisible == true }
        // A drawable on the image is the sign that the cell has loaded and takes taps.
        waitUntil("a sticker image") { editor.findViewById<ImageView>(R.id.iv_sticker)?.drawable != null }
        var cell: View = editor.findViewById(R.id.iv_sticker)
        // Climbs from the image up to the list's item view, which is the view the test clicks.
        while (cell.parent !is RecyclerView) cell = cell.parent as View
        pastTapGuard()
        cell.performClick()
        // Exact equality: the content was empty, so it must hold only the sticker's code
        // afterwards.
        waitUntil("the sticker in the text") { editor.findViewById<EditText>(R.id.et_content).text.toString() == "{:basic_circle_0:}" }
    }
}

/*
 * Tests the @mention picker in a post's comment editor against the shared backend. Each test signs
 * in a friend, then a reader who follows them and publishes a post. It opens that post and its
 * editor, brings up the picker with "@", and picks the first row. The first two tests post the
 * comment and read it back from the backend's stored comments, checking its ats entry. The last
 * test edits the text around the inserted MentionSpan.
 */
package com.meizu.galtanor.ui.details

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mention.MentionSpan
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.google.gson.JsonObject
import com.meizu.galtanor.ui.community.CommunityScreens
import com.meizu.galtanor.ui.details.DetailScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The comment editor's @mention picker. */
@RunWith(RobolectricTestRunner::class)
class MentionTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    @Test
    fun mentionChosenFromPickerIsSentWithComment() {
        val tag = System.nanoTime()
        // The friend signs in first and the reader last, so the follow, the post and the comment
        // are all the reader's.
        val friend = DetailScreens.signInNewUser("好友$tag")
        DetailScreens.signInNewUser("读者$tag")
        // An empty JSON body keeps this a POST; with a null body, call would send a GET.
        DetailScreens.call("POST", "/galtanor-qing/u/member/follow?uid=$friend", JsonObject())
        val postId = DetailScreens.publishPost("标题$tag", "正文$tag")
        val detail = DetailScreens.openPost(postId).get()
        DetailScreens.waitLoaded(detail)
        detail.findViewById<TextView>(R.id.tv_say_something).performClick()
        waitUntil("the comment editor") { detail.findViewById<EditText>(R.id.et_edit_bar) != null }

        // Typing "@" opens the picker with the followed members; choosing one puts the mention in.
        val edit = detail.findViewById<EditText>(R.id.et_edit_bar)
        // The caret is moved to the end, so the "@" lands after the existing text, where a user
        // would type it.
        edit.setText("你好")
        edit.setSelection(edit.length())
        edit.text.insert(edit.length(), "@")
        var picker: RecyclerView? = null
        // The picker counts as open once rv_members shows the friend's name anywhere in its
        // visible texts.
        waitUntil("the picker listing the friend") {
            picker = detail.findViewById(R.id.rv_members)
            picker?.let { DetailScreens.texts(it).any { t -> t.contains("好友$tag") } } == true
        }
        // Waits out the tap guard left by the tap on the editor before choosing a row.
        DetailScreens.pastTapGuard()
        // Position 0 is the picker's first row; the assertions below hold only if that row is the
        // friend.
        picker!!.layoutManager!!.findViewByPosition(0)!!.performClick()
        waitUntil("the mention in the text") { edit.text.toString().contains("好友$tag") }
        DetailScreens.pastTapGuard()
        detail.findViewById<TextView>(R.id.tv_post_comment).performClick()

        var stored: JsonObject? = null
        waitUntil("the comment at the backend") {
            // Locks on the data object while reading comments the backend may be writing; the
            // first stored comment on this post is the one sent.
            stored = synchronized(DetailScreens.data) { DetailScreens.data.list("comments").firstOrNull { it.get("contentId")?.asLong == postId } }
            stored != null
        }
        // The mention is sent as structured data: exactly one ats entry with the friend's uid and
        // nickname. The content keeps "@" and the name as plain text.
        val ats = stored!!.getAsJsonArray("ats")
        assertEquals(1, ats.size())
        assertEquals(friend, ats[0].asJsonObject.get("uid").asLong)
        assertEquals("好友$tag", ats[0].asJsonObject.get("nickname").asString)
        assertTrue(stored!!.get("content").asString.contains("@好友$tag"))
    }

    /** A reader who follows a friend opens the comment editor on a new post; gives the page, the post and the friend. */
    private fun editorOfReaderFollowingFriend(tag: Long): Triple<android.app.Activity, Long, Long> {
        // Clears any tap guard left by earlier tests, since the taps below go through
        // CommunityScreens.tap.
        CommunityScreens.clearTapGuardOfEarlierTests()
        val friend = DetailScreens.signInNewUser("好友$tag")
        DetailScreens.signInNewUser("读者$tag")
        DetailScreens.call("POST", "/galtanor-qing/u/member/follow?uid=$friend", JsonObject())
        val postId = DetailScreens.publishPost("标题$tag", "正文$tag")
        val detail = DetailScreens.openPost(postId).get()
        DetailScreens.waitLoaded(detail)
        CommunityScreens.tap(detail, detail.findViewById(R.id.tv_say_something))
        // Waits for isShown, not mere presence, so the editor is on screen before text goes in.
        waitUntil("the comment editor") { detail.findViewById<EditText>(R.id.et_edit_bar)?.isShown == true }
        return Triple(detail, postId, friend)
    }

    /** Taps the friend in the @ picker once it lists them. */
    private fun pickFriend(detail: android.app.Activity, tag: Long) {
        var picker: RecyclerView? = null
        waitUntil("the picker listing the friend") {
            picker = detail.findViewById(R.id.rv_members)
            // Unlike the first test, the picker must also be shown, not only present in the tree.
            picker?.let { it.isShown && DetailScreens.texts(it).any { t -> t.contains("好友$tag") } } == true
        }
        CommunityScreens.pastTapGuard()
        CommunityScreens.tap(detail, picker!!.layoutManager!!.findViewByPosition(0)!!)
    }

    @Test
    fun keywordComposedByTheKeyboardPicksTheMention() {
        val tag = System.nanoTime()
        val (detail, postId, friend) = editorOfReaderFollowingFriend(tag)

        // After "@" the keyboard composes the name, growing its composing word as the user types.
        val edit = detail.findViewById<EditText>(R.id.et_edit_bar)
        // The "@" goes in at index 0. The name then arrives through the input connection as
        // composing text, grown from "好友" to the full name and then committed, the way a keyboard
        // does it.
        edit.text.insert(0, "@")
        val keyboard = edit.onCreateInputConnection(EditorInfo())!!
        keyboard.setComposingText("好友", 1)
        keyboard.setComposingText("好友$tag", 1)
        keyboard.finishComposingText()
        pickFriend(detail, tag)
        // The text must hold "@" immediately followed by the friend's name.
        waitUntil("the mention in the text") { edit.text.toString().contains("@好友$tag") }
        CommunityScreens.pastTapGuard()
        CommunityScreens.tap(detail, detail.findViewById(R.id.tv_post_comment))

        var stored: JsonObject? = null
        waitUntil("the comment at the backend") {
            stored = synchronized(DetailScreens.data) { DetailScreens.data.list("comments").firstOrNull { it.get("contentId")?.asLong == postId } }
            stored != null
        }
        val ats = stored!!.getAsJsonArray("ats")
        assertEquals(1, ats.size())
        assertEquals(friend, ats[0].asJsonObject.get("uid").asLong)
    }

    /** Deleting a selection that ends where a mention ends removes the mention and keeps the text after it. */
    @Test
    fun deletingTheEndOfAMentionKeepsTheTextAfterIt() {
        val tag = System.nanoTime()
        val (detail) = editorOfReaderFollowingFriend(tag)
        val edit = detail.findViewById<EditText>(R.id.et_edit_bar)
        edit.setText("你好")
        edit.setSelection(edit.length())
        edit.text.insert(edit.length(), "@")
        pickFriend(detail, tag)
        waitUntil("the mention in the text") { edit.text.toString().contains("好友$tag") }

        // Exactly one MentionSpan must exist; its bounds are read before the text changes.
        val span = edit.text.getSpans(0, edit.length(), MentionSpan::class.java).single()
        val start = edit.text.getSpanStart(span)
        val end = edit.text.getSpanEnd(span)
        val before = edit.text.substring(0, start)
        // Example: with "你好" before a mention spanning 2 to 10, "再见" goes in at 10 and the delete
        // removes 8 to 10, the last two characters of the mention. The deleted range thus ends
        // where the mention ends. The expected text keeps only what came before the span plus
        // "再见", so the whole mention must go.
        edit.text.insert(end, "再见")
        edit.text.delete(end - 2, end)
        assertEquals(before + "再见", edit.text.toString())
    }
}

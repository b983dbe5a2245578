/*
 * Checks that the article editor publishes a paragraph's text even when that text is typed after
 * the paragraph's view was detached from the editor's list and attached again. The test signs in a
 * fresh user, fills the title, waits for the text paragraph and cycles its view through the list's
 * layout manager. It then types, confirms, and polls the backend's posts table for the row owned
 * by that user.
 */
package com.meizu.galtanor.ui.edit

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.edit.PublishScreens.openEditor
import com.meizu.galtanor.ui.edit.PublishScreens.pastTapGuard
import com.meizu.galtanor.ui.edit.PublishScreens.rows
import com.meizu.galtanor.ui.edit.PublishScreens.signInNewUser
import com.meizu.galtanor.ui.edit.PublishScreens.waitUntil
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An article from the editor: what is typed into its paragraphs is what gets published. */
@RunWith(RobolectricTestRunner::class)
class ArticlePostTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Runs once for the class; every test shares this backend, so rows are told apart by
            // the fresh user's uid.
            StandInBackend.shared()
        }
    }

    @Test
    fun paragraphTypedIntoAfterItsViewCameBackIsPublished() {
        val me = signInNewUser()
        val editor = openEditor("article")
        // nanoTime keeps the title distinct from titles stored by other runs against the same
        // backend.
        editor.findViewById<EditText>(R.id.et_title).setText("夜路 ${System.nanoTime()}")
        var body: EditText? = null
        // The paragraph view appears only once the editor's list has laid it out, so it is looked
        // up again on every poll.
        waitUntil("the article's text paragraph") { body = editor.findViewById(R.id.tv_detail_text); body != null }

        // As the list takes a paragraph's view back (scrolled away and back): detached, attached again, not bound again.
        editor.findViewById<RecyclerView>(R.id.widget_container).layoutManager!!.run { removeView(body!!); addView(body!!) }
        body!!.setText("夜里的高速很安静")
        pastTapGuard()
        editor.findViewById<View>(R.id.tv_confirm).performClick()

        waitUntil("the article to be stored") { rows("posts") { it.get("uid").asLong == me }.isNotEmpty() }
        val content = rows("posts") { it.get("uid").asLong == me }.single().get("content").asString
        // contains rather than equality, since only the paragraph's text is checked for in the
        // stored content.
        assertTrue(content, content.contains("夜里的高速很安静"))
    }
}

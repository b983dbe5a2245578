/*
 * Each test makes a draft for a freshly signed-in user, either with the editor's draft button or
 * by posting draft content straight to the backend. It then reads the draft row's domain and
 * reopens the draft through reopen. That helper starts the re-edit page with the domain and opens
 * the editor the page starts in turn. The reopened editor must show the draft's title, text or
 * product cards. Publishing from it must store a post for the user and leave no draft behind.
 * Every check polls backend tables by the fresh user's uid, because the backend is shared by all
 * tests in the class.
 */
package com.meizu.galtanor.ui.edit

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.ui.ProductCardView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.google.gson.JsonObject
import com.meizu.galtanor.func.editor.contract.BlockGenerator
import com.meizu.galtanor.ui.edit.PublishScreens.awaitStarted
import com.meizu.galtanor.ui.edit.PublishScreens.call
import com.meizu.galtanor.ui.edit.PublishScreens.open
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Drafts (a dynamic post, an article, an article with product cards) saved from the editor, reopened with their text through the re-edit page, then published. */
@RunWith(RobolectricTestRunner::class)
class DraftTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    @Test
    fun savedDraftReopensWithItsTextAndPublishes() {
        val me = signInNewUser()
        // nanoTime makes the text unique, so the exact comparisons below can only match this
        // test's draft.
        val text = "还没写完的游记 ${System.nanoTime()}"
        val editor = openEditor("dynamic")
        editor.findViewById<EditText>(R.id.et_content).setText(text)
        pastTapGuard()
        editor.findViewById<View>(R.id.tv_draft).performClick()
        waitUntil("the draft to be stored") { rows("drafts") { it.get("uid").asLong == me }.isNotEmpty() }
        val draft = rows("drafts") { it.get("uid").asLong == me }.single()
        // contains rather than equality: only the presence of the typed text in the stored content
        // is checked.
        assertTrue(draft.get("content").asString.contains(text))

        val reopened = reopen(draft.get("domain").asString)
        val content = reopened.findViewById<EditText>(R.id.et_content)
        // Exact equality: the reopened field must hold the draft's text and nothing more.
        waitUntil("the draft's text") { content.text.toString() == text }

        pastTapGuard()
        reopened.findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil("the draft to become a post") { rows("posts") { it.get("uid").asLong == me }.isNotEmpty() }
        assertTrue(rows("posts") { it.get("uid").asLong == me }.single().get("content").asString.contains(text))
        // Publishing from the reopened draft must also remove the draft row.
        assertTrue(rows("drafts") { it.get("uid").asLong == me }.isEmpty())
    }

    @Test
    fun articleDraftReopensInTheArticleEditorAndPublishes() {
        val me = signInNewUser()
        val title = "试驾手记 ${System.nanoTime()}"
        val editor = openEditor("article")
        editor.findViewById<EditText>(R.id.et_title).setText(title)
        var body: EditText? = null
        // The paragraph view exists only after the editor's list lays it out, so it is looked up
        // on every poll until found.
        waitUntil("the article's text paragraph") { body = editor.findViewById(R.id.tv_detail_text); body != null }
        body!!.setText("底盘扎实，转向精准")
        pastTapGuard()
        editor.findViewById<View>(R.id.tv_draft).performClick()
        waitUntil("the draft to be stored") { rows("drafts") { it.get("uid").asLong == me }.isNotEmpty() }

        val reopened = reopen(rows("drafts") { it.get("uid").asLong == me }.single().get("domain").asString)
        // The page title shows the draft reopened in the article editor rather than the dynamic
        // one.
        assertEquals(editor.getString(R.string.post_article_title), reopened.findViewById<TextView>(R.id.tv_title).text.toString())
        waitUntil("the draft's title") { reopened.findViewById<EditText>(R.id.et_title).text.toString() == title }
        // The ?. call makes the condition fail, instead of throwing, while the paragraph view is
        // not there yet.
        waitUntil("the draft's text") { reopened.findViewById<EditText>(R.id.tv_detail_text)?.text.toString() == "底盘扎实，转向精准" }

        pastTapGuard()
        reopened.findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil("the draft to become a post") { rows("posts") { it.get("uid").asLong == me }.isNotEmpty() }
        val post = rows("posts") { it.get("uid").asLong == me }.single()
        assertEquals(title, post.get("title").asString)
        assertTrue(post.get("content").asString.contains("底盘扎实，转向精准"))
        assertTrue(rows("drafts") { it.get("uid").asLong == me }.isEmpty())
    }

    /**
     * The tall screen gives the editor's list room for both cards, which the check below looks for
     * among the list's child views only.
     */
    @Test
    @Config(qualifiers = "w480dp-h2400dp")
    fun articleDraftReopensWithItsProductCards() {
        val me = signInNewUser()
        val names = listOf("车载香氛", "品牌保温杯")
        // The draft's content as the article editor writes it: a paragraph, then one card per product.
        val content = BlockGenerator().apply {
            addText("两件好物")
            names.forEach { name -> rows("storeGoods") { it.get("name").asString == name }.first().get("id").asString.let { addStoreProduct(it, it) } }
        }.generateToJson()
        // The draft is posted as the current user, the one signed in above, so it is that user's
        // draft row the next lookup finds.
        call("POST", "u/content/auth/draft/add", JsonObject().apply {
            add("content", JsonObject().apply { addProperty("title", "好物草稿"); addProperty("content", content); addProperty("format", 2) })
        })

        val reopened = reopen(rows("drafts") { it.get("uid").asLong == me }.single().get("domain").asString)
        val list = reopened.findViewById<ViewGroup>(R.id.widget_container)
        // cards is a lambda, so each poll reads the list's current children; a card not attached
        // to the list is not counted.
        val cards = { (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<ProductCardView>() }
        // Comparing sets ignores the cards' order and passes only when exactly these two names
        // show.
        waitUntil("the draft's two product cards") { cards().map { it.binding.tvTitle.text.toString() }.toSet() == names.toSet() }
    }

    /** As the member's draft list opens a draft: the re-edit page with the draft's address, then the editor it opens. */
    private fun reopen(domain: String): PostEditActivity {
        // The draft's domain goes into the post_id extra of the re-edit page's intent.
        val reedit = Intent(RuntimeEnvironment.getApplication(), PostEditDelegateActivity::class.java).putExtra("post_id", domain)
        // The re-edit page itself is not kept; only the editor it starts is returned.
        open(PostEditDelegateActivity::class.java, reedit)
        return open(PostEditActivity::class.java, awaitStarted(PostEditActivity::class.java))
    }
}

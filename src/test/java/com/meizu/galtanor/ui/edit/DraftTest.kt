package com.meizu.galtanor.ui.edit

import android.content.Intent
import android.view.View
import android.widget.EditText
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.edit.PublishScreens.awaitStarted
import com.meizu.galtanor.ui.edit.PublishScreens.open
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
import org.robolectric.RuntimeEnvironment

/** A draft saved from the editor, reopened with its text through the re-edit page, then published. */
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
        val text = "还没写完的游记 ${System.nanoTime()}"
        val editor = openEditor("dynamic")
        editor.findViewById<EditText>(R.id.et_content).setText(text)
        pastTapGuard()
        editor.findViewById<View>(R.id.tv_draft).performClick()
        waitUntil("the draft to be stored") { rows("drafts") { it.get("uid").asLong == me }.isNotEmpty() }
        val draft = rows("drafts") { it.get("uid").asLong == me }.single()
        assertTrue(draft.get("content").asString.contains(text))

        // As the member's draft list opens a draft: the re-edit page with the draft's address.
        val reedit = Intent(RuntimeEnvironment.getApplication(), PostEditDelegateActivity::class.java)
            .putExtra("post_id", draft.get("domain").asString)
        open(PostEditDelegateActivity::class.java, reedit)
        val reopened = open(PostEditActivity::class.java, awaitStarted(PostEditActivity::class.java))
        val content = reopened.findViewById<EditText>(R.id.et_content)
        waitUntil("the draft's text") { content.text.toString() == text }

        pastTapGuard()
        reopened.findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil("the draft to become a post") { rows("posts") { it.get("uid").asLong == me }.isNotEmpty() }
        assertTrue(rows("posts") { it.get("uid").asLong == me }.single().get("content").asString.contains(text))
        assertTrue(rows("drafts") { it.get("uid").asLong == me }.isEmpty())
    }
}

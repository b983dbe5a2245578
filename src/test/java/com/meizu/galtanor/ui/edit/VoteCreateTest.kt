package com.meizu.galtanor.ui.edit

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.google.gson.JsonParser
import com.meizu.galtanor.ui.edit.PublishScreens.awaitStartedForResult
import com.meizu.galtanor.ui.edit.PublishScreens.deliverResult
import com.meizu.galtanor.ui.edit.PublishScreens.open
import com.meizu.galtanor.ui.edit.PublishScreens.openEditor
import com.meizu.galtanor.ui.edit.PublishScreens.pastTapGuard
import com.meizu.galtanor.ui.edit.PublishScreens.rows
import com.meizu.galtanor.ui.edit.PublishScreens.signInNewUser
import com.meizu.galtanor.ui.edit.PublishScreens.viewWithText
import com.meizu.galtanor.ui.edit.PublishScreens.waitUntil
import com.meizu.galtanor.ui.edit.vote.VoteCreateActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A vote added to an article from the editor's bar: it shows in the editor and is stored with the published article. */
@RunWith(RobolectricTestRunner::class)
class VoteCreateTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    @Test
    fun voteIsCreatedAndPublishedWithTheArticle() {
        val me = signInNewUser()
        val editor = openEditor("article")
        waitUntil("the vote entry") { editor.findViewById<View>(R.id.view_add_vote).visibility == View.VISIBLE }
        editor.findViewById<View>(R.id.view_add_vote).performClick()

        val (started, _) = awaitStartedForResult(editor, VoteCreateActivity::class.java)
        val page = open(VoteCreateActivity::class.java, started)
        val title = "周末去哪儿 ${System.nanoTime()}"
        page.findViewById<EditText>(R.id.et_vote_title).setText(title)
        val options = page.findViewById<RecyclerView>(R.id.rv_options)
        waitUntil("the two default options") { options.childCount == 2 }
        options.getChildAt(0).findViewById<EditText>(R.id.et_vote_option).setText("露营")
        options.getChildAt(1).findViewById<EditText>(R.id.et_vote_option).setText("自驾")
        page.findViewById<View>(R.id.tv_select_day7).performClick()
        pastTapGuard()
        page.findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil("the vote page to answer") { page.isFinishing }
        deliverResult(editor, started, page)
        waitUntil("the vote in the editor") { viewWithText(editor.window.decorView, title) != null }

        editor.findViewById<EditText>(R.id.et_title).setText("投票：$title")
        pastTapGuard()
        editor.findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil("the article to be stored") { rows("posts") { it.get("uid").asLong == me }.isNotEmpty() }
        val post = rows("posts") { it.get("uid").asLong == me }.single()
        val poll = rows("polls") { it.get("id").asLong == post.get("pollId").asLong }.single()
        assertEquals(title, poll.get("title").asString)
        assertEquals(listOf("露营", "自驾"), JsonParser.parseString(poll.get("options").asString).asJsonArray
            .map { it.asJsonObject.get("content").asString })
        assertEquals(7, poll.get("days").asInt)
    }
}

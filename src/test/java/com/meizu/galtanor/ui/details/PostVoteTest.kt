package com.meizu.galtanor.ui.details

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.meizu.galtanor.ui.details.DetailScreens.data
import com.meizu.galtanor.ui.details.DetailScreens.pastTapGuard
import com.meizu.galtanor.ui.details.DetailScreens.viewWithText
import com.meizu.galtanor.ui.details.DetailScreens.waitUntil
import com.meizu.galtanor.ui.details.adapter.PostDetailAdapter
import com.meizu.galtanor.ui.edit.vote.model.VoteDetailModel
import com.meizu.galtanor.widgets.VoteOptionChooseChildRoot
import com.meizu.myplusbase.net.bean.PostVoteCreateRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Voting in a post's detail: two readers tap an option and the card's confirm; the backend stores both votes and the card shows the counts; a long vote shows three options until its show-all row is tapped. */
@RunWith(RobolectricTestRunner::class)
class PostVoteTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    @Test
    fun twoReadersVoteInTheDetail() {
        val tag = System.nanoTime()
        DetailScreens.signInNewUser("作者$tag")
        // The vote as the editor sends it (VoteSubmitTask: single choice, 7 days), then the vote post (format 4) with its id.
        val vote = PostVoteCreateRequest(7, "去哪儿$tag", 0, 0, 0, listOf(PostVoteCreateRequest.Option("露营", ""), PostVoteCreateRequest.Option("自驾", "")))
        val pollId = DetailScreens.call("POST", "/galtanor-qing/u/content/auth/poll/add", Gson().toJsonTree(vote).asJsonObject).get("data").asLong
        val postId = DetailScreens.publishPost("投票$tag", "正文$tag", format = 4, pollId = pollId)
        val voted = { card: View -> card.findViewById<TextView>(R.id.tv_vote_confirm).text == card.context.getString(R.string.post_vote_already) }

        lateinit var card: View
        for (n in 1..2) {
            DetailScreens.signInNewUser("读者$n$tag")
            card = openVoteCard(postId)
            // Before voting, the options of this single-choice vote carry the single-choice mark.
            assertEquals(VoteOptionChooseChildRoot.SingleChoiceDrawableProvider::class.java, choiceMark(card, "露营"))
            (viewWithText(card, "露营")!!.parent.parent as View).performClick()
            pastTapGuard()
            card.findViewById<View>(R.id.tv_vote_confirm).performClick()
            waitUntil("vote $n stored and shown") {
                synchronized(data) { data.list("pollVotes").count { it.get("pollId").asLong == pollId } } == n && voted(card)
            }
        }
        // The second reader's card shows both votes as the backend counted them.
        assertEquals(listOf("2", "0"), listOf(count(card, "露营"), count(card, "自驾")))
        val options = synchronized(data) { JsonParser.parseString(data.find("polls", pollId)!!.get("options").asString).asJsonArray }
        assertEquals(listOf(2, 0), options.map { it.asJsonObject.get("voters").asInt })
        // Opened again, the post shows the reader's vote and the counts read back from the backend.
        card = openVoteCard(postId)
        assertEquals(true, voted(card))
        assertEquals(listOf("2", "0"), listOf(count(card, "露营"), count(card, "自驾")))
    }

    @Test
    fun longVoteShowsThreeOptionsUntilShowAllIsTapped() {
        val tag = System.nanoTime()
        DetailScreens.signInNewUser("作者$tag")
        val names = listOf("露营", "自驾", "骑行", "徒步", "垂钓")
        val vote = PostVoteCreateRequest(7, "去哪儿$tag", 0, 0, 0, names.map { PostVoteCreateRequest.Option(it, "") })
        val pollId = DetailScreens.call("POST", "/galtanor-qing/u/content/auth/poll/add", Gson().toJsonTree(vote).asJsonObject).get("data").asLong
        val postId = DetailScreens.publishPost("投票$tag", "正文$tag", format = 4, pollId = pollId)
        DetailScreens.signInNewUser("读者$tag")

        val card = openVoteCard(postId)
        val shown = { names.filter { viewWithText(card, it) != null } }
        assertEquals(names.take(3), shown())
        val showAll = card.findViewById<View>(R.id.ll_vote_expand)
        assertTrue(showAll.isShown && viewWithText(showAll, card.context.getString(R.string.check_all_items)) != null)
        pastTapGuard()
        showAll.performClick()
        assertEquals(names, shown())
        assertNotNull(viewWithText(showAll, card.context.getString(R.string.post_vote_item_collapse)))
    }

    private fun openVoteCard(postId: Long): View {
        val detail = DetailScreens.openPost(postId).get()
        DetailScreens.waitLoaded(detail)
        val list = detail.findViewById<RecyclerView>(R.id.rv_details)
        val row = (list.adapter as PostDetailAdapter).data.indexOfFirst { it.data is VoteDetailModel }
        list.scrollToPosition(row)
        pastTapGuard()
        return list.layoutManager!!.findViewByPosition(row)!!.findViewById(R.id.vote_card)
    }

    /** The kind of mark that an option's row draws for choosing it. */
    private fun choiceMark(card: View, option: String): Class<*> =
        VoteOptionChooseChildRoot::class.java.getDeclaredField("drawableProvider").apply { isAccessible = true }
            .get(viewWithText(card, option)!!.parent.parent)!!.javaClass

    private fun count(card: View, option: String) =
        (viewWithText(card, option)!!.parent as View).findViewById<TextView>(R.id.tv_vote_count).text.toString()
}

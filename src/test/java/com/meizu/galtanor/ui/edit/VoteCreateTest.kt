package com.meizu.galtanor.ui.edit

import android.Manifest
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.meizu.galtanor.ui.album.MediaChooseActivity
import com.meizu.galtanor.ui.community.CommunityScreens.tap
import com.meizu.galtanor.ui.edit.PublishScreens.awaitStartedForResult
import com.meizu.galtanor.ui.edit.PublishScreens.deliverResult
import com.meizu.galtanor.ui.edit.PublishScreens.open
import com.meizu.galtanor.ui.edit.PublishScreens.openEditor
import com.meizu.galtanor.ui.edit.PublishScreens.pastTapGuard
import com.meizu.galtanor.ui.edit.PublishScreens.putPhoto
import com.meizu.galtanor.ui.edit.PublishScreens.rows
import com.meizu.galtanor.ui.edit.PublishScreens.signInNewUser
import com.meizu.galtanor.ui.edit.PublishScreens.viewWithText
import com.meizu.galtanor.ui.edit.PublishScreens.waitUntil
import com.meizu.galtanor.ui.edit.vote.VoteCreateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A vote added to an article from the editor's bar: it shows in the editor and is stored with the published article, with its most choices when it is multiple choice and each option's picture when pictures are on. */
@RunWith(RobolectricTestRunner::class)
class VoteCreateTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Starts the shared backend once before any test in the class, so sign-in and the
            // editor's requests have something to answer them.
            StandInBackend.shared()
        }
    }

    @Test
    fun voteIsCreatedAndPublishedWithTheArticle() {
        val title = "周末去哪儿 ${System.nanoTime()}"
        val poll = publishVote(title, listOf("露营", "自驾")) { page ->
            // A single-choice vote has no most-choices row.
            assertEquals(View.GONE, page.findViewById<View>(R.id.cl_max_choice_setting).visibility)
            // Two options are the fewest: neither can be deleted.
            val list = page.findViewById<RecyclerView>(R.id.rv_options)
            // Only rows 0 and 1 are checked, because publishVote has already waited for exactly
            // the two default rows before calling setUp.
            assertTrue((0..1).none { list.getChildAt(it).findViewById<View>(R.id.iv_delete_item).isShown })
            // Picking the seven-day term is what makes the stored days equal 7 below.
            page.findViewById<View>(R.id.tv_select_day7).performClick()
        }
        assertEquals(title, poll.get("title").asString)
        // The options are stored as a JSON string inside the poll row, so they are parsed a second
        // time; their order must match the order in which they were typed.
        assertEquals(listOf("露营", "自驾"), JsonParser.parseString(poll.get("options").asString).asJsonArray
            .map { it.asJsonObject.get("content").asString })
        assertEquals(7, poll.get("days").asInt)
    }

    @Test
    fun multipleChoiceVoteKeepsTheMostChoicesSet() {
        // Three options are given, so after this setUp publishVote waits for the list to hold
        // three rows; the test relies on the steps below bringing it there.
        val poll = publishVote("多选 ${System.nanoTime()}", listOf("露营", "自驾", "骑行")) { page ->
            page.findViewById<View>(R.id.tv_vote_type_multiple).performClick()
            val count = page.findViewById<EditText>(R.id.tv_require_choice_size)
            assertEquals(View.VISIBLE, page.findViewById<View>(R.id.cl_max_choice_setting).visibility)
            assertTrue(count.isShown)
            // Multiple choice starts at a most-choices count of 2, and one tap on increase gives
            // 3, which is stored as maxCount.
            assertEquals("2", count.text.toString())
            page.findViewById<View>(R.id.iv_option_increase).performClick()
            assertEquals("3", count.text.toString())
            // The options can still be typed into.
            val list = page.findViewById<RecyclerView>(R.id.rv_options)
            // isFocusable is checked on every row now shown, whatever the list's child count is.
            assertTrue((0 until list.childCount).all { list.getChildAt(it).findViewById<View>(R.id.et_vote_option).isFocusable })
        }
        assertEquals(1, poll.get("multiple").asInt)
        assertEquals(3, poll.get("maxCount").asInt)
    }

    @Test
    fun voteWithPicturesKeepsEachOptionsPicture() {
        // Two photos are put into the device's media so the album has exactly two to offer.
        putPhoto("IMG_${System.nanoTime()}.jpg")
        putPhoto("IMG_${System.nanoTime()}.jpg")
        // The media read permissions are granted in advance so the chooser opens its albums
        // without stopping for a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        )
        val poll = publishVote("带图 ${System.nanoTime()}", listOf("露营", "自驾")) { page ->
            val list = page.findViewById<RecyclerView>(R.id.rv_options)
            // Turning pictures on adds a picture slot to each option, which the wait below checks
            // for both rows.
            tap(page, page.findViewById(R.id.sc_add_picture))
            waitUntil("a picture slot on each option") { (0..1).all { list.getChildAt(it).findViewById<View>(R.id.iv_vote_icon).isShown } }
            // Each option's slot opens the albums; option i takes the album's photo i.
            for (i in 0..1) {
                // Each slot tap comes soon after the previous one, so the clock is moved past the
                // repeated-tap guard first.
                pastTapGuard()
                tap(page, list.getChildAt(i).findViewById(R.id.iv_vote_icon))
                // The intent the vote page started for a result is captured here and used both to
                // build the chooser and later to route its answer back.
                val (started, _) = awaitStartedForResult(page, MediaChooseActivity::class.java)
                val chooser = open(MediaChooseActivity::class.java, started)
                val grid = chooser.findViewById<RecyclerView>(R.id.rv_photo_list)
                // The grid shows three cells for the two photos, so photo i sits at child i + 1;
                // for example option 0 takes child 1 and option 1 takes child 2.
                waitUntil("the album's two photos") { grid.childCount == 3 }
                grid.getChildAt(i + 1).performClick()
                pastTapGuard()
                chooser.findViewById<View>(R.id.tv_confirm).performClick()
                waitUntil("the chooser to answer") { chooser.isFinishing }
                // Hands the chooser's result to the vote page as the answer to the request started
                // above; without it the option would get no picture.
                deliverResult(page, started, chooser)
                waitUntil("option ${i + 1}'s picture") { list.getChildAt(i).findViewById<View>(R.id.view_delete_img).isShown }
            }
        }
        val paths = JsonParser.parseString(poll.get("options").asString).asJsonArray.map { it.asJsonObject.get("path").asString }
        // Two photos uploaded, and each option keeps its own one's address.
        assertEquals(2, rows("uploads") { it.get("uid")?.asLong == poll.get("uid").asLong }.size)
        // A set size of 2 proves the two options keep different pictures; the list of paths is the
        // failure message.
        assertTrue(paths.toString(), paths.all { it.endsWith(".jpg") } && paths.toSet().size == 2)
    }

    /** Opens the vote page from the article editor, lets [setUp] choose, fills [options] and publishes; returns the stored poll. */
    private fun publishVote(title: String, options: List<String>, setUp: (VoteCreateActivity) -> Unit): JsonObject {
        val me = signInNewUser()
        val editor = openEditor("article")
        // The editor's vote entry is waited for because it may not be visible when the editor
        // first opens.
        waitUntil("the vote entry") { editor.findViewById<View>(R.id.view_add_vote).visibility == View.VISIBLE }
        editor.findViewById<View>(R.id.view_add_vote).performClick()

        val (started, _) = awaitStartedForResult(editor, VoteCreateActivity::class.java)
        val page = open(VoteCreateActivity::class.java, started)
        page.findViewById<EditText>(R.id.et_vote_title).setText(title)
        val list = page.findViewById<RecyclerView>(R.id.rv_options)
        // The page starts with two option rows, and setUp may rely on that.
        waitUntil("the two default options") { list.childCount == 2 }
        setUp(page)
        waitUntil("${options.size} options") { list.childCount == options.size }
        // Options are typed by index, so row i of the list receives options[i].
        options.forEachIndexed { i, option -> list.getChildAt(i).findViewById<EditText>(R.id.et_vote_option).setText(option) }
        // The confirm tap comes right after typing, so the clock is moved past the repeated-tap
        // guard first, or the tap could be dropped.
        pastTapGuard()
        page.findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil("the vote page to answer") { page.isFinishing }
        // Returns the vote page's result to the editor; only then does the vote show in the editor
        // under its title.
        deliverResult(editor, started, page)
        waitUntil("the vote in the editor") { viewWithText(editor.window.decorView, title) != null }

        // The article needs a title of its own before it can be published.
        editor.findViewById<EditText>(R.id.et_title).setText("投票：$title")
        pastTapGuard()
        editor.findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil("the article to be stored") { rows("posts") { it.get("uid").asLong == me }.isNotEmpty() }
        // The member was signed in fresh for this call, so exactly one post is expected; single()
        // fails the test otherwise.
        val post = rows("posts") { it.get("uid").asLong == me }.single()
        // The poll is found through the post's pollId, which proves the vote was stored with this
        // article.
        return rows("polls") { it.get("id").asLong == post.get("pollId").asLong }.single()
    }
}

/*
 * Seeds posts, drafts, comments and collections for a newly signed-in member directly into the
 * backend's data. It then reaches each list from the mine tab of the home activity and waits for
 * the seeded text to appear. fromMineTab ties the steps together: it waits for the mine fragment's
 * entry view, taps it, and builds the activity that tap starts. The paging test seeds 25 drafts
 * and scrolls to the end until all 25 titles are in the adapter, then checks that none came twice.
 */
package com.meizu.galtanor.ui.member.page

import android.app.Activity
import android.view.View
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.google.gson.JsonObject
import com.meizu.galtanor.ui.community.CommunityScreens
import com.meizu.galtanor.ui.home.GaltaNorHomeActivity
import com.meizu.galtanor.ui.home.member.main.MeFragment
import com.meizu.galtanor.ui.member.MemberScreens.data
import com.meizu.galtanor.ui.member.MemberScreens.newMember
import com.meizu.galtanor.ui.member.MemberScreens.newPost
import com.meizu.galtanor.ui.member.MemberScreens.nextStarted
import com.meizu.galtanor.ui.member.MemberScreens.open
import com.meizu.galtanor.ui.member.MemberScreens.openHome
import com.meizu.galtanor.ui.member.MemberScreens.signInNew
import com.meizu.galtanor.ui.member.MemberScreens.texts
import com.meizu.galtanor.ui.member.MemberScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My posts and drafts, comments and collections, each opened from its entry on the mine tab. */
@RunWith(RobolectricTestRunner::class)
class MyContentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    /** Taps the entry [id] on the mine tab and returns the page it opens. */
    private fun fromMineTab(home: GaltaNorHomeActivity, id: Int): Activity {
        // A lambda, so the fragment and its view are looked up again on every check, because the
        // view may not exist until the tab is shown.
        val mine = { home.supportFragmentManager.fragments.firstOrNull { it is MeFragment }?.view }
        waitUntil("the mine tab") { mine()?.findViewById<View>(id) != null }
        mine()!!.findViewById<View>(id).performClick()
        // The activity is built from the intent the home activity started, so the entry's extras
        // reach it.
        return open(nextStarted(home))
    }

    @Test
    fun myPostsAndDrafts() {
        val me = signInNew("作者" + System.nanoTime())
        val postTitle = "我的帖子" + System.nanoTime()
        newPost(me, postTitle)
        val draftTitle = "我的草稿" + System.nanoTime()
        // The draft is added straight to the data; its nanoTime domain keeps it apart from the
        // drafts of other runs.
        data.add("drafts", JsonObject().apply {
            addProperty("uid", me)
            addProperty("title", draftTitle)
            addProperty("content", "草稿内容")
            addProperty("format", 1)
            addProperty("domain", "d" + System.nanoTime())
            addProperty("id", 0)
            addProperty("isContentDraft", 1)
            addProperty("createTime", System.currentTimeMillis())
        })

        val page = fromMineTab(openHome(5), R.id.lin_release)
        // Matched by containment, since a shown text may hold more than the title.
        waitUntil("my post $postTitle") { texts(page.window.decorView).any { postTitle in it } }
        page.findViewById<View>(R.id.tv_tab_draft).performClick()
        waitUntil("my draft $draftTitle") { texts(page.window.decorView).any { draftTitle in it } }
    }

    @Test
    fun moreDraftsLoadAfterTheFirstPageWithNoneTwice() {
        val me = signInNew("作者" + System.nanoTime())
        val tag = System.nanoTime()
        // lastUpdate falls by i ms, so draft 0 is the newest and draft 24 the oldest, which gives
        // the list one definite order.
        repeat(25) { i ->
            data.add("drafts", JsonObject().apply {
                addProperty("uid", me)
                addProperty("title", "草稿 $tag-$i")
                addProperty("content", "草稿内容")
                addProperty("format", 1)
                addProperty("domain", "d$tag-$i")
                addProperty("id", 0)
                addProperty("isContentDraft", 1)
                addProperty("createTime", System.currentTimeMillis())
                addProperty("lastUpdate", System.currentTimeMillis() - i)
            })
        }

        val page = fromMineTab(openHome(5), R.id.lin_release) as androidx.fragment.app.FragmentActivity
        CommunityScreens.tap(page, page.findViewById(R.id.tv_tab_draft))
        var contents: MemberContentsFragment? = null
        // The fragment is kept once its binding exists, because the RecyclerView below is read
        // from that binding.
        waitUntil("the contents list") { contents = page.supportFragmentManager.fragments.filterIsInstance<MemberContentsFragment>().firstOrNull(); contents?.binding != null }
        // Keeps only titles carrying this run's tag; entries whose data is not a PostDetailState
        // are dropped.
        fun drafts() = contents!!.adapter.data.mapNotNull { w ->
            (w.data as? post.detail.PostDetailState)?.post?.title?.takeIf { it.startsWith("草稿 $tag") }
        }
        val list = contents!!.binding!!.recyclerView
        waitUntil("all 25 drafts") {
            // Each check scrolls to the current last item so the list can ask for more, and the
            // wait ends when 25 distinct titles are loaded.
            list.scrollToPosition(contents!!.adapter.itemCount - 1)
            drafts().toSet().size == 25
        }
        // The set already reached 25, so a list of exactly 25 means no draft was loaded twice; a
        // repeated page would give 26 or more.
        assertEquals(25, drafts().size)
    }

    @Test
    fun myCommentsAndCollections() {
        val me = signInNew("读者" + System.nanoTime())
        val postTitle = "别人的帖子" + System.nanoTime()
        val post = newPost(newMember("作者" + System.nanoTime()), postTitle)
        val said = "我的评论" + System.nanoTime()
        // The comment and the collection are on another member's post, so they can show only in
        // the viewer's comment and collection lists.
        data.add("comments", JsonObject().apply {
            addProperty("uid", me)
            addProperty("contentId", post)
            addProperty("content", said)
            addProperty("parentId", 0)
            addProperty("createTime", System.currentTimeMillis())
        })
        data.add("postCollects", JsonObject().apply {
            addProperty("uid", me)
            addProperty("postId", post)
            addProperty("time", System.currentTimeMillis())
        })

        // One home activity serves both entries, and fromMineTab takes the next intent it started
        // each time.
        val home = openHome(5)
        val comments = fromMineTab(home, R.id.lin_comment)
        waitUntil("my comment $said") { texts(comments.window.decorView).any { said in it } }
        val collected = fromMineTab(home, R.id.lin_collection)
        waitUntil("the collected post $postTitle") { texts(collected.window.decorView).any { postTitle in it } }
    }
}

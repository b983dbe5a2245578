package com.meizu.galtanor.ui.community

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.meizu.galtanor.ui.community.CommunityScreens.data
import com.meizu.galtanor.ui.community.CommunityScreens.newPost
import com.meizu.galtanor.ui.community.CommunityScreens.newUser
import com.meizu.galtanor.ui.community.CommunityScreens.openDiscover
import com.meizu.galtanor.ui.community.CommunityScreens.signInNewUser
import com.meizu.galtanor.ui.community.CommunityScreens.texts
import com.meizu.galtanor.ui.community.CommunityScreens.waitUntil
import com.meizu.galtanor.ui.home.discover.HomeFollowsFragment
import com.meizu.galtanor.ui.home.discover.HomeSendOptionDialog
import com.meizu.myplusbase.widgets.tablayout.GoogleTabLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The discover tab: the home screen opened on bottom_bar 1 shows the feeds the backend holds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2400dp")
class HomeDiscoverTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    @Test
    fun recommendTabShowsTheBackendsPosts() {
        val title = "推荐帖子 ${System.nanoTime()}"
        newPost(newUser("发现作者"), title, score = 1_000_000)
        val home = openDiscover()
        waitUntil("the recommend tab shows the post", { texts(home.window.decorView) }) {
            texts(home.window.decorView).any { it.contains(title) }
        }
        // The "+" beside the tabs offers the two ways to publish.
        home.findViewById<android.view.View>(com.cyderix.dreamcar.R.id.view_option).performClick()
        waitUntil("the send options") {
            home.supportFragmentManager.fragments.filterIsInstance<HomeSendOptionDialog>().firstOrNull()?.view
                ?.let { texts(it).containsAll(listOf("Post a dynamic", "Write an article")) } == true
        }
    }

    /** A link to the follows tab (bottom_bar 1, top_bar 3) that comes while another bottom tab shows opens it. */
    @Test
    fun aLinkToTheFollowsTabOpensItFromAnotherBottomTab() {
        val home = openDiscover()
        waitUntil("the discover pager") { home.supportFragmentManager.fragments.any { it is HomeFollowsFragment } }
        CommunityScreens.tap(home, home.findViewById(com.cyderix.dreamcar.R.id.ll_tab_buying))
        waitUntil("the buying tab") { home.supportFragmentManager.findFragmentByTag("discover")!!.isDetached }
        val link = android.content.Intent(home, home.javaClass).putExtra("bottom_bar", 1).putExtra("top_bar", 3)
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, link)
        waitUntil("the follows tab") { home.findViewById<androidx.viewpager.widget.ViewPager>(com.cyderix.dreamcar.R.id.vp_container).currentItem == 2 }
    }

    /** The arrow beside the square tab shows while that tab is chosen, stays when it is tapped again, and goes with it. */
    @Test
    fun theSquareTabsArrowShowsOnlyOnThatTab() {
        val home = openDiscover()
        val tabs = home.findViewById<GoogleTabLayout>(com.cyderix.dreamcar.R.id.tab_layout)
        // The arrow is the one picture put over the tabs.
        fun arrow() = home.findViewById<android.view.ViewGroup>(com.cyderix.dreamcar.R.id.view_fade_bg).children
            .filterIsInstance<android.widget.ImageView>().firstOrNull()
        waitUntil("the square tab's arrow is placed") { arrow() != null }
        for ((tab, shown) in listOf(1 to true, 1 to true, 0 to false)) {
            CommunityScreens.pastTapGuard()
            CommunityScreens.tap(home, tabs.getTabAt(tab)!!.view)
            waitUntil("the arrow ${if (shown) "shows" else "is gone"} after a tap on tab $tab") { arrow()!!.isShown == shown }
        }
    }

    /** A user who follows nobody is offered members to follow on the follows tab (the newest first). */
    @Test
    fun followsTabOffersMembersToSomeoneWhoFollowsNobody() {
        val name = "新会员${System.nanoTime()}"
        newUser(name)
        signInNewUser("无关注")
        val home = openDiscover()
        waitUntil("the discover pager") { home.supportFragmentManager.fragments.any { it is HomeFollowsFragment } }
        home.findViewById<androidx.viewpager.widget.ViewPager>(com.cyderix.dreamcar.R.id.vp_container).currentItem = 2
        waitUntil("the member to follow", { texts(home.window.decorView) }) { name in texts(home.window.decorView) }
        // "Show others" refills the member rows, under the two header rows, with the members offered now.
        val follows = home.supportFragmentManager.fragments.filterIsInstance<HomeFollowsFragment>().first()
        fun shown() = follows.adapter.data.filter { it.viewType == 366 }
            .map { (it.data as com.meizu.myplusbase.net.bean.MemberProfileDetail).uid }
        val before = shown()
        val newest = newUser("又一个新会员")
        val list: RecyclerView = follows.binding!!.recyclerView!!
        val title = follows.adapter.data.indexOfFirst { it.viewType == 375 }
        list.findViewHolderForAdapterPosition(title)!!.itemView
            .findViewById<android.view.View>(com.cyderix.dreamcar.R.id.view_change_touch).performClick()
        waitUntil("the offered members, once each", { shown() }) { shown() == (listOf(newest) + before).take(before.size) }
    }

    /** The follows tab loads ten posts a page and stops once the backend says there are no more. */
    @Test
    fun followsTabPagingStopsAtTheLastPage() {
        val author = newUser("被关注者")
        val tag = System.nanoTime()
        repeat(12) { newPost(author, "关注帖子 $tag-$it") }
        val me = signInNewUser("关注者")
        data.add("follows", JsonObject().apply {
            addProperty("uid", me)
            addProperty("targetUid", author)
            addProperty("time", System.currentTimeMillis())
        })
        val home = openDiscover()
        waitUntil("the discover pager") { home.supportFragmentManager.fragments.any { it is HomeFollowsFragment } }
        val follows = home.supportFragmentManager.fragments.filterIsInstance<HomeFollowsFragment>().first()
        val pager = home.findViewById<androidx.viewpager.widget.ViewPager>(com.cyderix.dreamcar.R.id.vp_container)
        pager.currentItem = 2
        fun shownPosts() = follows.adapter.data.mapNotNull { w ->
            (w.data as? post.detail.PostDetailState)?.post?.title?.takeIf { it.startsWith("关注帖子 $tag") }
        }.distinct()
        // The first page does not fill the screen, so the list asks for the next one at once.
        val list: RecyclerView = follows.binding!!.recyclerView!!
        waitUntil("both pages of followed posts", { shownPosts() }) {
            list.scrollToPosition(follows.adapter.itemCount - 1)
            shownPosts().size == 12
        }
        waitUntil("the end of the list", { follows.adapter.loadMoreModule.loadMoreStatus }) {
            follows.adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End
        }
        list.scrollToPosition(follows.adapter.itemCount - 1)
        CommunityScreens.pastTapGuard()
        assertEquals(12, shownPosts().size)
        assertEquals(LoadMoreStatus.End, follows.adapter.loadMoreModule.loadMoreStatus)
    }
}

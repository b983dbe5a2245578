/*
 * Supplies the four discover pages to a ViewPager and remembers each page instance so that callers
 * can reach it by position through getFragmentAt.
 */
package com.meizu.galtanor.ui.home.discover

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.home.square.HomeSquareFragment
import com.meizu.galtanor.ui.home.topics.HomeHotTopicFragment
import app.util.getStringRes

/**
 * The discover pages in tab order: recommend, square, follows, hot topics.
 */
class HomeDiscoverPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val titles = intArrayOf(
        R.string.discover_tab_recommend,
        R.string.discover_tab_square,
        R.string.discover_tab_follows,
        R.string.discover_tab_hot_topics
    )

    /**
     * Filled as pages are created or restored; a slot stays null until then.
     */
    private val fragments = arrayOfNulls<HomeDiscoverTabFragment>(titles.size)

    override fun getCount(): Int = titles.size

    override fun getItem(position: Int): Fragment {
        // Any position past 2 gets the hot topic page.
        val fragment = when (position) {
            0 -> HomeRecommendFragment()
            1 -> HomeSquareFragment()
            2 -> HomeFollowsFragment()
            else -> HomeHotTopicFragment()
        }
        fragments[position] = fragment
        return fragment
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // After a restore the pager hands back the saved pages without calling getItem.
        val item = super.instantiateItem(container, position)
        // Null when the restored page is not a HomeDiscoverTabFragment.
        fragments[position] = item as? HomeDiscoverTabFragment
        return item
    }

    override fun getPageTitle(position: Int): CharSequence = getStringRes(titles[position])

    /**
     * Null for an out-of-range position or a page that has not been created yet.
     */
    fun getFragmentAt(position: Int): HomeDiscoverTabFragment? = fragments.getOrNull(position)
}

/*
 * Pager adapter that builds one TopicCategoryFragment for each sort mode and gives each tab its
 * title.
 */
package com.meizu.myplus.ui.topicdetail.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.util.getStringRes
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.topicdetail.fragment.TopicCategoryFragment

/**
 * The topic's posts in two sort modes: newest (1) and hottest (2).
 */
class TopicDetailPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val sortModes = intArrayOf(1, 2)
    /**
     * Runs parallel to sortModes: index i gives the title for sort mode i, so both arrays must
     * keep the same length and order.
     */
    private val titles = intArrayOf(R.string.topic_tab_newest, R.string.topic_tab_hottest)

    override fun getCount(): Int = sortModes.size

    override fun getItem(position: Int): Fragment = TopicCategoryFragment.newInstance(sortModes[position])

    override fun getPageTitle(position: Int): CharSequence = getStringRes(titles[position])
}

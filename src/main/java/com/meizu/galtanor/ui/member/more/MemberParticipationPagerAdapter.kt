/*
 * Shows a pager with exactly one page, either a circle list or a topic list for memberUid, chosen
 * by singleTab when the adapter is made.
 */
package com.meizu.galtanor.ui.member.more

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.meizu.galtanor.ui.circledetail.extra.CircleListItemFragment
import com.meizu.galtanor.ui.topicdetail.fragment.TopicListItemFragment
import com.cyderix.dreamcar.R
import app.util.getStringRes

class MemberParticipationPagerAdapter(
    fm: FragmentManager,
    val memberUid: Long,
    val singleTab: SingleTab
) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Picks the only page this adapter shows.
     */
    enum class SingleTab {
        CIRCLE,
        TOPIC
    }

    /**
     * position is ignored; with a count of 1 it is always 0.
     */
    override fun getItem(position: Int): Fragment {
        return when (singleTab) {
            SingleTab.CIRCLE -> {
                CircleListItemFragment.newInstance(1002, memberUid)
            }
            SingleTab.TOPIC -> {
                TopicListItemFragment.newInstance(1000, memberUid)
            }
        }
    }

    override fun getCount(): Int = 1

    /**
     * Uses the same singleTab switch as getItem, so the title always matches the page.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return when (singleTab) {
            SingleTab.CIRCLE -> {
                getStringRes(R.string.home_tab_circle)
            }
            SingleTab.TOPIC -> {
                getStringRes(R.string.tab_topic)
            }
        }
    }
}

/*
 * Pages a member's follow and fan lists, plus a topic list when the member is the signed-in user.
 * Each page is a fragment built per position from memberUid.
 */
package com.meizu.galtanor.ui.member.more

import account2.AccountManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.meizu.galtanor.ui.member.info.MemberListItemFragment
import com.meizu.galtanor.ui.topicdetail.fragment.TopicListItemFragment
import com.cyderix.dreamcar.R
import app.util.getStringRes

class MemberFansAndFollowsPagerAdapter(fm: FragmentManager, val memberUid: Long) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Positions 0 and 1 both use MemberListItemFragment with different list type codes, and any
     * position from 2 up gives the topic list.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                MemberListItemFragment.newInstance(1001, memberUid)
            }
            1 -> {
                MemberListItemFragment.newInstance(1000, memberUid)
            }
            else -> {
                TopicListItemFragment.newInstance(1000, memberUid)
            }
        }
    }

    // The topic tab is only shown for the signed-in user.
    override fun getCount(): Int {
        return if (memberUid == AccountManager.getUserId()) {
            3
        } else {
            2
        }
    }

    /**
     * Titles follow the same order as getItem, with every position from 2 up titled as topics.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> {
                getStringRes(R.string.user_follow)
            }
            1 -> {
                getStringRes(R.string.fans)
            }
            else -> {
                getStringRes(R.string.topic)
            }
        }
    }
}

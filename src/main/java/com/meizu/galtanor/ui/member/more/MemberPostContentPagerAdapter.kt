/*
 * Pages six views of one member's activity: posts, comments, likes, watch history, collections and
 * reports. The titles are read once at construction. Each fragment is created on demand and given
 * the same arguments, carrying the member's uid and data.
 */
package com.meizu.galtanor.ui.member.more

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.meizu.galtanor.ui.member.page.MemberCollectedFragment
import com.meizu.galtanor.ui.member.page.MemberCommentsFragment
import com.meizu.galtanor.ui.member.page.MemberContentsFragment
import com.meizu.galtanor.ui.member.page.MemberLikeHistoryFragment
import com.meizu.galtanor.ui.member.page.MemberReportsFragment
import com.meizu.galtanor.ui.member.page.MemberWatchHistoryFragment
import com.meizu.myplusbase.net.bean.UserItemData
import com.cyderix.dreamcar.R
import app.util.getStringRes

class MemberPostContentPagerAdapter(
    fm: FragmentManager,
    val memberUid: Long,
    val memberData: UserItemData
) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * The order must match the positions in getItem; getCount uses its size and getPageTitle its
     * index.
     */
    val titles: Array<String>

    init {
        titles = arrayOf(
            getStringRes(R.string.member_tab_post),
            getStringRes(R.string.member_tab_comment),
            getStringRes(R.string.member_tab_like),
            getStringRes(R.string.member_tab_watched),
            getStringRes(R.string.member_tab_collect),
            getStringRes(R.string.member_tab_report)
        )
    }

    override fun getItem(position: Int): Fragment {
        // Any position from 5 up gives the reports page, though getCount keeps positions within 0
        // to 5.
        val data: Fragment = when (position) {
            0 -> {
                MemberContentsFragment()
            }
            1 -> {
                MemberCommentsFragment()
            }
            2 -> {
                MemberLikeHistoryFragment()
            }
            3 -> {
                MemberWatchHistoryFragment()
            }
            4 -> {
                MemberCollectedFragment()
            }
            else -> {
                MemberReportsFragment()
            }
        }
        data.apply {
            // Every page gets the same values: full page rather than half, pull to refresh
            // enabled, and the member's uid and data from the constructor.
            arguments = Bundle().apply {
                putLong("key_member_uid", memberUid)
                putBoolean("key_half_page", false)
                putBoolean("key_enable_ptr", true)
                putParcelable("key_member_data", memberData)
            }
        }
        return data
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // A position outside 0 to 5 throws ArrayIndexOutOfBoundsException.
        return titles[position]
    }
}

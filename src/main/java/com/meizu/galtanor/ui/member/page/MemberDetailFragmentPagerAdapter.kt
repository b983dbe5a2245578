/*
 * Supplies the member detail pager with a single page, a MemberDynamicFragment that receives the
 * member uid and a half-page flag through its arguments. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
 */
package com.meizu.galtanor.ui.member.page

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.util.getStringRes
import com.cyderix.dreamcar.R

class MemberDetailFragmentPagerAdapter(fm: FragmentManager, private val memberUid: Long) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Position is ignored because getCount always returns 1.
     */
    override fun getItem(position: Int): Fragment {
        return MemberDynamicFragment().apply {
            arguments = Bundle().apply {
                putLong("key_member_uid", memberUid)
                putBoolean("key_half_page", true)
            }
        }
    }

    override fun getCount(): Int {
        return 1
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return getStringRes(R.string.member_tab_dynamic)
    }
}

/*
 * Supplies one CircleCategoryFragment per tab category to a view pager: setCategories replaces the
 * whole list and notifies the pager, getCount follows the list size, and only the current page's
 * fragment is moved to the resumed state.
 */
package com.meizu.galtanor.ui.circledetail.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.meizu.galtanor.ui.circledetail.CircleTabCategory
import com.meizu.galtanor.ui.circledetail.fragment.CircleCategoryFragment

class CircleDetailFragmentPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(
    fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    private val categories = ArrayList<CircleTabCategory>()

    fun setCategories(data: List<CircleTabCategory>) {
        categories.clear()
        categories.addAll(data)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return categories.size
    }

    override fun getItem(position: Int): Fragment {
        return CircleCategoryFragment.newInstance(position, categories[position])
    }
}

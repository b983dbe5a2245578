/*
 * Supplies one StoreOrderListFragment per tab title to a ViewPager2, passing the tab position as
 * the order_status argument. Item ids equal positions, and containsItem accepts exactly the ids
 * from 0 to the tab count minus one, so the FragmentStateAdapter keeps or restores fragments by
 * position.
 */
package com.cyderix.dreamcar.store.order.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyderix.dreamcar.store.order.StoreOrderListFragment

class StoreOrderViewPagerAdapter(
    private val tabTitle: List<String>,
    private val fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount(): Int {
        return tabTitle.size
    }

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        val fragment = StoreOrderListFragment()
        bundle.putInt("order_status", position)
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return itemId >= 0 && itemId < tabTitle.size
    }


}

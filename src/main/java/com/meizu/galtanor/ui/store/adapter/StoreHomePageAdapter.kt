/*
 * Feeds a ViewPager2 with one StoreHomeListFragment per classify tab and passes that tab's id as
 * the "classifyId" argument. Item ids are plain positions.
 */
package com.meizu.galtanor.ui.store.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.meizu.galtanor.ui.store.fragment.StoreHomeListFragment
import com.meizu.myplusbase.net.bean.GiftClassifyBean
import java.util.HashMap

class StoreHomePageAdapter(
    private val tabData: List<GiftClassifyBean>,
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val fragments = HashMap<Int, Fragment>()

    override fun getItemCount() = tabData.size

    override fun createFragment(position: Int): Fragment {
        val fragment = StoreHomeListFragment()
        fragment.arguments =
            Bundle().apply { putInt("classifyId", tabData[position].id) }
        return fragment
    }

    override fun getItemId(position: Int) = position.toLong()

    override fun containsItem(itemId: Long): Boolean {
        // The ids are positions, so with 3 tabs the ids 0, 1 and 2 are kept and 3 is not.
        return itemId in 0L until itemCount
    }

}

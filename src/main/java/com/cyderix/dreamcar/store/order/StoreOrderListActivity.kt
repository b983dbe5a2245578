/*
 * Shows the order list as tabbed pages. A single string array supplies both the page titles given
 * to the pager adapter and the tab labels, so tab count and page count come from one source.
 * onCreate injects dependencies and then builds the pager. The adapter has to be set before the
 * TabLayoutMediator is attached, and the pager's swiping is then switched off through
 * disableSwipe.
 */
package com.cyderix.dreamcar.store.order

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.meizu.galtanor.databinding.StoreActivityOrderListBinding
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.meizu.myplusbase.utils.disableSwipe
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.store.order.adapter.StoreOrderViewPagerAdapter
import router.ServiceLocator

/**
 * 订单列表
 */
@Route(path = "/store/order/list")
class StoreOrderListActivity : BaseUiComponentBindingActivity<StoreActivityOrderListBinding>() {

    /**
     * Read lazily on first use in setupViewPager, once the activity's resources are available; an
     * index past the array would throw in the tab callback.
     */
    private val tabTitles by lazy {
        resources.getStringArray(R.array.store_order_tab_status_array)
    }

    private var tabLayoutMediator: TabLayoutMediator? = null      // TabLayout关联器

    override fun createBinding(inflater: LayoutInflater): StoreActivityOrderListBinding {
        return StoreActivityOrderListBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the pager is built, so anything injected is ready when the
        // fragments are created.
        ServiceLocator.getInstance().inject(this)
        setupViewPager()
    }

    // 配置ViewPager
    private fun setupViewPager() {

        // 配置ViewPager
        binding.vpOrder.adapter = StoreOrderViewPagerAdapter(tabTitles.toList(), supportFragmentManager, lifecycle)

        // 配置tabLayout
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.vpOrder
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.apply { attach() }

        binding.vpOrder.disableSwipe()

        // The back arrow takes the same path as the system back action.
        binding.ivReturn.setOnClickListener { onBackPressed() }
    }
}

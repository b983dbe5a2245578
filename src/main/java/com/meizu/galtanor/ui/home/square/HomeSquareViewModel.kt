/*
 * Holds the square tab list and tracks both the current and the previous tab selection. loadTabs
 * builds two fixed tabs locally, newest and hot, and publishes them once they succeed. selectTab
 * copies the current selection into selectedTab before publishing the new one.
 * createTabChangeEvent then uses both to emit item-change events for just those two tab positions.
 * Because of this, it must be called after selectTab to describe that switch.
 */
package com.meizu.galtanor.ui.home.square

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.adapter.event.AdapterChange
import app.util.getStringRes
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.HomeSquareTabBean
import com.meizu.myplusbase.net.bean.StatefulResource
import com.cyderix.dreamcar.R

class HomeSquareViewModel(application: Application) : BaseViewModel(application) {
    private val tabsResource = MutableLiveData<StatefulResource<List<HomeSquareTabBean>>>()
    private val selectedTabLiveData = MutableLiveData<HomeSquareTabBean>()

    /**
     * Despite its name, this holds the tab selected before the latest selectTab call.
     */
    var selectedTab: HomeSquareTabBean? = null

    /**
     * Same values and order as the type argument of the tabs built in loadTabs.
     */
    val tabTypes = mutableListOf("newest_content", "hot_content")

    /**
     * Returns null if tabs aren't loaded or neither tab is found. Example: switching from newest
     * (index 0) to hot (index 1) yields a batch of ItemChanged(1) then ItemChanged(0).
     */
    fun createTabChangeEvent(): AdapterChange? {
        val tabs = tabsResource.value?.data ?: return null

        val currentTab = selectedTabLiveData.value
        val previousTab = selectedTab
        val items = mutableListOf<AdapterChange>()
        if (currentTab != null) {
            val index = tabs.indexOf(currentTab)
            if (index >= 0) {
                items.add(AdapterChange.ItemChanged(index, "single_tab_change"))
            }
        }
        if (previousTab != null) {
            val index = tabs.indexOf(previousTab)
            if (index >= 0) {
                items.add(AdapterChange.ItemChanged(index, "single_tab_change"))
            }
        }
        if (items.isEmpty()) return null
        return AdapterChange.EventBatch(items)
    }

    fun loadTabs() {
        // Only a prior success short-circuits; a loading or failed state rebuilds the list.
        if (tabsResource.value?.success == true) return
        // setValue delivers synchronously, so active observers see this loading state before the
        // success below.
        tabsResource.value = StatefulResource(
            loading = true
        )
        val tabs = mutableListOf<HomeSquareTabBean>()
        tabs.add(
            0,
            HomeSquareTabBean(
                getStringRes(R.string.newest),
                "content",
                "newest_content",
                ""
            )
        )
        tabs.add(
            1,
            HomeSquareTabBean(
                getStringRes(R.string.hot_most),
                "content",
                "hot_content",
                ""
            )
        )
        tabsResource.value = StatefulResource(
            true,
            tabs
        )
    }

    fun selectTab(selectTab: HomeSquareTabBean) {
        // The old value must be saved before the overwrite, or createTabChangeEvent would lose the
        // previous index.
        selectedTab = selectedTabLiveData.value
        selectedTabLiveData.value = selectTab
    }

    fun getSelectedTabLiveData(): LiveData<HomeSquareTabBean> {
        return selectedTabLiveData
    }

    fun getTabsLiveData(): LiveData<StatefulResource<List<HomeSquareTabBean>>> {
        return tabsResource
    }
}

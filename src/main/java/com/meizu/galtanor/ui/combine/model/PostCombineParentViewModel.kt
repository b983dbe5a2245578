/*
 * Holds the state of a combine screen. It loads the combine info, derives the list of tabs from it
 * and tracks which tab is selected. loadCombine first publishes a loading resource, then stores
 * either the failure or the data. On success it also preselects the first sub-album, or the
 * combine itself when there are none. selectTab changes the selection, emits an adapter event
 * naming the old and new positions, and records the new position. getTabMode picks a layout from
 * the loaded data.
 */
package com.meizu.galtanor.ui.combine.model

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.adapter.event.AdapterChange
import app.network.ApiClient
import app.util.enqueueForResult
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.PostCombineInfoData
import com.meizu.myplusbase.net.bean.Resource.Companion.copyStateful
import com.meizu.myplusbase.net.bean.StatefulResource

class PostCombineParentViewModel(application: Application) : BaseViewModel(application) {

    enum class TabMode {
        HAS_TAB_LIST,
        NO_TAB_LIST,
        CATEGORY_GRID,
    }

    private val combineData = MutableLiveData<StatefulResource<PostCombineInfoData>>()
    private val selectedTab = MutableLiveData<PostCombineInfoData>()
    private val tabChangeEvent = MutableLiveData<AdapterChange>()
    private val selectedPosition = MutableLiveData<Int>()

    /**
     * Any resource whose success is false gives an empty list. A successful combine without
     * sub-albums becomes a one-item list holding the combine itself; otherwise its sub-albums are
     * the tabs.
     */
    val albums: LiveData<List<PostCombineInfoData>> = combineData.map { stateful ->
        if (!stateful.success) {
            emptyList()
        } else {
            val albums = stateful.data?.subAlbums
            if (albums.isNullOrEmpty()) {
                listOf(stateful.data!!)
            } else {
                stateful.data?.subAlbums!!
            }
        }
    }

    fun getCombineData(): LiveData<StatefulResource<PostCombineInfoData>> = combineData

    fun getSelectedTab(): LiveData<PostCombineInfoData> = selectedTab

    fun getSelectedPosition(): LiveData<Int> = selectedPosition

    fun getTabChangeEvent(): LiveData<AdapterChange> = tabChangeEvent

    /**
     * Checks run in order: empty sub-albums win over template, so template 1 with no sub-albums
     * still gives NO_TAB_LIST.
     */
    fun getTabMode(data: PostCombineInfoData): TabMode = when {
        data.subAlbums.isNullOrEmpty() -> TabMode.NO_TAB_LIST
        data.template == 1 -> TabMode.CATEGORY_GRID
        else -> TabMode.HAS_TAB_LIST
    }

    /**
     * Falls back to 0 when the album is not found or nothing is loaded; for example, indexOf
     * returning -1 gives 0.
     */
    fun indexOfAlbum(data: PostCombineInfoData): Int = combineData.value?.data?.subAlbums?.indexOf(data)?.takeIf { it != -1 } ?: 0

    fun loadCombine(combineId: String?) {
        // A null id is reported as a failed resource with a fixed message, and no request is made.
        if (combineId == null) {
            combineData.value = StatefulResource<PostCombineInfoData>(success = false, message = "专辑id为空")
            return
        }
        // The loading state is published before the request starts, so observers can show progress
        // while it runs.
        combineData.value = StatefulResource(loading = true)
        ApiClient.forumService.getPostCombineInfo(combineId).enqueueForResult { result ->
            if (isCleared) return@enqueueForResult
            if (!result.success) {
                combineData.value = result.copyStateful()
                return@enqueueForResult
            }

            combineData.value = StatefulResource(success = true, data = result.data)
            // The preselected tab is the same item that albums puts first.
            selectedTab.value = result.data?.subAlbums?.firstOrNull() ?: result.data
        }
    }

    fun selectTab(position: Int, clickTab: PostCombineInfoData) {
        val oldTab = selectedTab.value
        // Tapping the tab that is already selected emits nothing; the check uses equality.
        if (oldTab == clickTab) {
            return
        }
        val albums = combineData.value?.data?.subAlbums
        // Combines without sub-albums never change their selected tab here.
        if (albums.isNullOrEmpty()) {
            return
        }
        selectedTab.value = clickTab
        // The first selection only refreshes the tapped row; later ones name both rows, for
        // example old tab at 0 and tap at 2 gives ItemsChanged([0, 2]).
        if (oldTab == null) {
            tabChangeEvent.value = AdapterChange.ItemChanged(position, "change")
            selectedPosition.value = position
        } else {
            val oldTabPosition = albums.indexOf(oldTab)
            tabChangeEvent.value = AdapterChange.ItemsChanged(listOf(oldTabPosition, position), "change")
            selectedPosition.value = position
        }
    }
}

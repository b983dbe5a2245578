/*
 * Holds the search keyword and the paging loader for circle search, plus a hot-circle request.
 * search stores the keyword, stops the loader and loads page 0. loadMore does nothing until a
 * keyword exists, then loads the loader's next page. Loader output is relayed through a
 * MediatorLiveData, so the activity observes one unchanging LiveData.
 */
package com.meizu.galtanor.ui.edit.extra.circle

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.Resource
import app.util.toLiveData
import app.network.ApiClient
import paging.PageResult
import paging.PagingLoader

class CircleSelectViewModel(application: Application) : AndroidViewModel(application) {

    private val pagingSource = PagingLoader<CircleItemData>()

    private val resultLiveData = MediatorLiveData<PageResult<CircleItemData>>()

    private var keyword: String? = null

    init {
        resultLiveData.addSource(pagingSource.getLiveData()) {
            // postValue allows the relay to be called from any thread, with the value delivered on
            // the main thread.
            resultLiveData.postValue(it)
        }
    }

    fun getHotCircles(): LiveData<Resource<List<CircleItemData>>> = ApiClient.forumService.hotCircle().toLiveData()

    fun loadMore() {
        val keyword = this.keyword ?: return
        val page = pagingSource.getNextPage()
        pagingSource.load(page, ApiClient.forumService.searchCircles(keyword, page))
    }

    fun search(keyword: String) {
        this.keyword = keyword
        pagingSource.stop()
        pagingSource.load(
            0,
            ApiClient.forumService.searchCircles(keyword, 0)
        )
    }

    fun getResults(): LiveData<PageResult<CircleItemData>> = resultLiveData
}

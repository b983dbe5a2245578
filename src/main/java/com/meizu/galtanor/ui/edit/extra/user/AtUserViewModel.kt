/*
 * Holds two separate paged user lists for the picker: the current account's follow list and a
 * keyword search. Each list has its own PagingLoader, whose emissions are forwarded into a
 * MediatorLiveData exposed read-only. search() stops the search loader and loads page 0, after
 * which loadSearchMore continues with the stored keyword.
 */
package com.meizu.galtanor.ui.edit.extra.user

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import account2.AccountManager
import app.network.ApiClient
import app.util.toLiveData
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.UserItemData
import paging.PageResult
import paging.PagingLoader

class AtUserViewModel(application: Application) : AndroidViewModel(application) {

    //user
    private val followResultData: MediatorLiveData<PageResult<UserItemData>> = MediatorLiveData()
    val followResult: LiveData<PageResult<UserItemData>> get() = followResultData
    //search
    private val searchResultData: MediatorLiveData<PageResult<UserItemData>> = MediatorLiveData()
    val searchResult: LiveData<PageResult<UserItemData>> get() = searchResultData

    private val followLoader: PagingLoader<UserItemData> = PagingLoader()
    private val searchLoader: PagingLoader<UserItemData> = PagingLoader()

    /**
     * Set only by search(); until then loadSearchMore returns without loading.
     */
    private var keyword: String? = null

    init {
        followResultData.addSource(followLoader.getLiveData()) {
            followResultData.postValue(it)
        }
        searchResultData.addSource(searchLoader.getLiveData()) {
            searchResultData.postValue(it)
        }
    }

    fun loadFollowList() {
        val uid = AccountManager.getUserId()
        val currentPage = followLoader.getNextPage()
        val call = ApiClient.getForumService().followList(uid, currentPage)
        followLoader.load(currentPage, call)
    }

    fun loadSearchMore() {
        val keyword = keyword ?: return
        val nextPage = searchLoader.getNextPage()
        searchLoader.load(nextPage, ApiClient.getForumService().searchUser(nextPage, keyword))
    }

    fun search(keyword: String) {
        this.keyword = keyword
        // Each call restarts at page 0 for the new keyword after stopping the loader, so later
        // loadSearchMore calls page through this keyword.
        searchLoader.stop()
        searchLoader.load(0, ApiClient.getForumService().searchUser(0, keyword))
    }

    /**
     * Builds a new LiveData on each call; the activity observes it for that single follow request.
     */
    fun followUser(uid: Long): LiveData<Resource<Any>> {
       return ApiClient.getForumService().followUser(uid).toLiveData()
    }
}

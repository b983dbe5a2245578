/*
 * Pages through a user list for one target uid, either its fans (mode 1000) or its follows (mode
 * 1001). setRequestParams must be called first, since both request paths read the mode and uid
 * when they run. onRefresh fetches page 0 and onLoadNextPage fetches the given pageTag. Each hands
 * the result to loadPage, which calls load to wrap the users.
 */
package com.meizu.galtanor.ui.member.info

import android.app.Application
import app.network.ApiClient
import app.util.enqueueForResult
import com.meizu.galtanor.func.paging.IncreasingPagingViewModel
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.UserItemData
import store.item.model.ViewDataWrapper
import store.item.model.ViewDataWrapper.Companion.wrapAll

class MemberListItemViewModel(application: Application) : IncreasingPagingViewModel<UserItemData>(application) {
    /**
     * Stays 0 until setRequestParams runs, so an early refresh queries uid 0.
     */
    private var targetUid:Long = 0
    // 1000: 粉丝列表, 1001: 关注列表
    var requestMode: Int = 1001
        private set
    fun setRequestParams(requestMode: Int,requestUid:Long){
        this.requestMode = requestMode
        this.targetUid = requestUid
    }
    override fun onRefresh(refresh: Boolean) {
        val call = when (requestMode) {
            1000 -> ApiClient.getForumService().getMemberFans(0, targetUid)
            1001 -> ApiClient.getForumService().getMemberFollows(0, targetUid)
            else -> throw IllegalArgumentException("unknown requestMode:$requestMode")
        }
        call.enqueueForResult {
            // Drops responses arriving after the ViewModel is cleared, so no page is delivered to
            // a torn-down list.
            if (isCleared) return@enqueueForResult
            loadPage(refresh, it,0, it.data)
        }
    }

    override fun load(resource: Resource<*>, source: List<UserItemData>?, pageTag: Int, callback: (wrappers: List<ViewDataWrapper>) -> Unit) {
        // A null or empty page yields an empty wrapper list; otherwise each user is wrapped with
        // type 366.
        if (source.isNullOrEmpty()) callback(emptyList()) else callback(source.wrapAll(366))
    }

    override fun onLoadNextPage(pageTag: Int) {
        val call = when (requestMode) {
            1000 -> ApiClient.getForumService().getMemberFans(pageTag, targetUid)
            1001 -> ApiClient.getForumService().getMemberFollows(pageTag, targetUid)
            else -> throw IllegalArgumentException("unknown requestMode:$requestMode")
        }
        call.enqueueForResult {
            if (isCleared) return@enqueueForResult
            loadPage(false, it,pageTag, it.data)
        }
    }

}

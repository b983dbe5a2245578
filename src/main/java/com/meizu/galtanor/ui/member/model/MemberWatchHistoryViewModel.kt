/*
 * Pages a member's watch history from WatchPostRecordManager, using an integer page index as the
 * page tag. onRefresh loads page 0 and onLoadNextPage loads a given index. Each result is wrapped
 * in a Resource marked successful and passed to loadPage. load converts each WatchPostHistory into
 * detail data and sets its member to userItem when one is present. PostItemComposer then adds rows
 * captioned with the watch time, on a background thread, before the callback runs on the main
 * thread.
 */
package com.meizu.galtanor.ui.member.model

import android.app.Application
import com.meizu.galtanor.func.paging.IncreasingPagingViewModel
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.UserItemData
import com.cyderix.dreamcar.R
import app.galtanor.postrecord.WatchPostRecordManager
import app.banner.PostUtil
import app.util.getStringRes
import app.util2.ThreadUtil
import data.history.WatchPostHistory
import post.list.compose.PostItemComposer
import store.item.model.ViewDataWrapper

class MemberWatchHistoryViewModel(app: Application) : IncreasingPagingViewModel<WatchPostHistory>(app) {
    private var userItem: UserItemData? = null

    fun setUserItem(user: UserItemData) {
        this.userItem = user
    }

    override fun load(
        resource: Resource<*>,
        source: List<WatchPostHistory>?,
        pageTag: Int,
        callback: Function1<List<ViewDataWrapper>, Unit>
    ) {
        // An empty or null page calls back at once with no rows, on the caller's thread.
        if (source.isNullOrEmpty()) {
            callback(emptyList())
        } else {
            ThreadUtil.runInBackgroundDelayed(Runnable {
                val time = resource.timestamp ?: System.currentTimeMillis()
                val viewList = ArrayList<ViewDataWrapper>()
                source.forEach { task ->
                    val detailData = WatchPostRecordManager.toDetailData(task)
                    // Without a userItem, the member already in the detail data is kept.
                    this.userItem?.let {
                        PostUtil.updateMember(detailData, it)
                    }
                    // The watch time is formatted relative to the response timestamp, or to now
                    // when it has none.
                    val text = getStringRes(R.string.member_content_time_watch, PostUtil.formatPostTime(task.watchTime, time))
                    PostItemComposer.composePost(time, detailData, viewList, text)
                }
                ThreadUtil.runOnMain {
                    callback(viewList)
                }

            })
        }
    }

    override fun onRefresh(force: Boolean) {
        WatchPostRecordManager.loadPage(0){resource->
            val result = Resource(true, resource)
            loadPage(force, result, 0,resource)
        }
    }

    override fun onLoadNextPage(pageIndex: Int) {
        WatchPostRecordManager.loadPage(pageIndex){resource->
            val result = Resource(true, resource)
            loadPage(false, result, pageIndex,resource)
        }
    }
}

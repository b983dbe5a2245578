/*
 * Backs a paged list of enrollment members for one post, together with that post's enrollment
 * detail. Each refresh first loads the post detail through fetchPostDetail, caches it and
 * publishes it on detailLiveData; only if that succeeds does it request member page 0. Later pages
 * come straight from onLoadNextPage. Both page paths pass their response to loadPage, and load
 * turns the returned blocks into display items. Call setPostId, setFilterType and updateKeyword
 * before refreshing, because every request reads those fields at the moment it is built.
 */
package com.meizu.galtanor.ui.edit.enroll.manage

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meizu.galtanor.func.paging.IncreasingPagingViewModel
import com.meizu.galtanor.ui.edit.enroll.model.EnrollDetailModel
import com.meizu.myplusbase.net.bean.BaseItemBlock
import com.meizu.myplusbase.net.bean.EnrollMemberBlock
import com.meizu.myplusbase.net.bean.EnrollMemberInfoItem
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StatefulResource
import store.item.model.ViewDataWrapper
import java.util.concurrent.TimeUnit
import app.network.ApiClient
import app.banner.PostUtil
import app.util2.ThreadUtil
import app.util2.TimeUtil
import app.util.enqueueForResult

class EnrollManageViewModel(application: Application): IncreasingPagingViewModel<BaseItemBlock>(application) {
    private var postId: Long = 0L
    private var keyword: String? = null
    /**
     * Sent as the page size on every member request, including page 0 from onRefresh.
     */
    private var pageSize = 100   // 一页返回多少用户

    /**
     * 1000 sends the keyword as the first query string and "" as the second; any other value swaps
     * the two.
     */
    private var filterType = 1000

    //添加详情模型，在载入数据时就载入详情信息
    private val detailLiveData = MutableLiveData<Resource<EnrollDetailModel>>()
    /**
     * Cached detail. Nothing here clears it, so once set, later refreshes skip the detail request.
     */
    private var enrollDetail: EnrollDetailModel? = null

    /**
     * On a cache hit the callback gets Resource(true) with no data. A fetched response counts as
     * success only if it succeeded and data.enter is non-null.
     */
    fun fetchPostDetail(callback: (Resource<PostDetailData>) -> Unit){
        //如果已经拉取过了就直接返回
        enrollDetail?.let {
            callback.invoke(Resource(true))
            return
        }
        enqueueForResult(
            ApiClient.forumService.getPostDetail(
                postId.toString(),
                0,
            )
        ) {
            // The success branch hands the callback the original response. The failure branch
            // copies only the error fields into a new Resource.
            if (it.success && it.data?.enter != null) {
                enrollDetail = PostUtil.buildEnrollModel(it.timestamp ?: System.currentTimeMillis(), it.data!!)
                detailLiveData.postValue(Resource(true, data = enrollDetail))
                callback.invoke(it)
            } else {
                detailLiveData.postValue(Resource(false, code = it.code, throwable = it.throwable, message = it.message))
                callback.invoke(Resource(false, code = it.code, throwable = it.throwable, message = it.message))
            }
        }
    }

    fun getDetailLiveData(): LiveData<Resource<EnrollDetailModel>> {
        return detailLiveData
    }

    // 剩余时间文案，按天、小时、分钟显示
    fun getRemainingTime(model: EnrollDetailModel): String {
        // The remaining time runs from receiveTime to partakeEndTime, not from the current clock.
        // Example: 90,000,000 ms is 1 day plus 3,600,000 ms, giving "1天1小时". 5,400,000 ms is 1
        // hour 30 minutes, and the minutes are dropped, giving "1小时".
        val remaining = TimeUtil.normalizeToMillis(model.partakeEndTime) - TimeUtil.normalizeToMillis(model.receiveTime)
        val days = remaining / TimeUnit.DAYS.toMillis(1L)
        val hours = remaining % TimeUnit.DAYS.toMillis(1L) / TimeUnit.HOURS.toMillis(1L)
        val minutes = remaining % TimeUnit.DAYS.toMillis(1L) % TimeUnit.HOURS.toMillis(1L) / TimeUnit.MINUTES.toMillis(1L)
        // The result is zero or negative once the end time is not after receiveTime.
        if (remaining <= 0L) {
            return "已结束"
        }
        if (days >= 1L) {
            return "${days}天${hours}小时"
        }
        if (hours >= 1L) {
            return "${hours}小时"
        }
        return "${minutes}分钟"
    }

    /**
     * The member request is made only inside the detail callback, so the detail is ready before
     * page 0 arrives.
     */
    override fun onRefresh(refresh: Boolean) {
        fetchPostDetail {

            if (!it.success) {
                //如果获取详情失败，直接返回错误
                loadPage(refresh, it, 0, null)
            } else {
                if (filterType == 1000) {
                    enqueueForResult(ApiClient.forumService.queryAllEnrollMembers(postId, keyword ?: "", "", 0, pageSize))
                    { res -> loadPage(refresh, res, 0, res.data) }
                } else {
                    enqueueForResult(ApiClient.forumService.queryAllEnrollMembers(postId, "", keyword ?: "", 0, pageSize))
                    { res -> loadPage(refresh, res, 0, res.data) }
                }
            }
        }
    }

    override fun onLoadNextPage(page: Int) {
        if (filterType == 1000) {
            enqueueForResult(
                ApiClient.forumService.queryAllEnrollMembers(
                    postId,
                    keyword ?: "",
                    "",
                    page,
                    this.pageSize
                )
            )
            { res ->
                loadPage(false, res, page, res.data)
            }
        } else {
            enqueueForResult(
                ApiClient.forumService.queryAllEnrollMembers(
                    postId,
                    "",
                    keyword ?: "",
                    page,
                    this.pageSize
                )
            )
            { res ->
                loadPage(false, res, page, res.data)
            }
        }
    }

    override fun load(
        resource: Resource<*>,
        data: List<BaseItemBlock>?,
        page: Int,
        callback: (List<ViewDataWrapper>) -> Unit
    ) {
        // Null or empty input answers synchronously with an empty list and does not switch
        // threads.
        if (data.isNullOrEmpty()) {
            callback.invoke(emptyList())
            return
        }
        ThreadUtil.runInBackground {
            val list = ArrayList<ViewDataWrapper>()
            val parser = Gson()
            // Blocks that are not EnrollMemberBlock, or that have a null detail, are dropped.
            data.mapNotNull { (it as? EnrollMemberBlock)?.detail }
                .forEach { item: EnrollMemberInfoItem ->
                    val infoMap: LinkedHashMap<String, String>? = parser.runCatching {
                        fromJson<LinkedHashMap<String, String>>(
                            item.fieldData,
                            object : TypeToken<LinkedHashMap<String, String>>() {}.type
                        )
                    }.getOrNull()
                    // Items whose fieldData cannot be read are skipped silently, so the list can
                    // be shorter than data.
                    if(infoMap == null) {
                        return@forEach
                    }
                    val pairList: MutableList<Pair<CharSequence, String>> = ArrayList()
                    infoMap.forEach { infoEntry: Map.Entry<String, String> ->
                        pairList.add(Pair(infoEntry.key, infoEntry.value))
                    }

                    // Mutates the member item in place, storing the rows for display in an
                    // EnrollManageInfoParent.
                    item.fieldInfo = pairList
                    list.add(ViewDataWrapper.create(item, 382))
            }
            //belong to main thread
            ThreadUtil.runOnMain {
                callback.invoke(list)
            }
        }

    }

    /**
     * Returns a new LiveData for each call. Loading is set with setValue, so the caller must be on
     * the main thread. The final state is posted when the request completes.
     */
    fun setEnrollState(data: EnrollMemberInfoItem, hasPass: Boolean): LiveData<StatefulResource<Any>> {
        val result = MutableLiveData<StatefulResource<Any>>()
        result.value = StatefulResource(loading = true)
        enqueueForResult(
            if (hasPass) ApiClient.forumService.setEnrollStatePass(data.id)
            else ApiClient.forumService.setEnrollStateNotPass(data.id)
        )
        { res ->
            result.postValue(StatefulResource(res.success, res.data, res.code, res.message, res.throwable))
        }
        return result
    }

    fun updateKeyword(text: String?) {
        // An empty string is stored as null, and requests send null as "".
        keyword = if (text.isNullOrEmpty()) null else text
    }

    fun setPostId(id: Long) {
        postId = id
    }

    fun setFilterType(id: Int) {
        filterType = id
    }

    fun setPageSize(pageSize: Int) {
        this.pageSize = pageSize
    }

    companion object

}

/*
 * Turns a member's activity feed into a day-grouped timeline for a paged list. onRefresh and
 * onLoadNextPage fetch the feed for the uid of the user given to setUser and pass results to the
 * inherited paging code. load, the PageTransformer step, moves the work to a background thread.
 * There the private loadPage sorts, filters and groups blocks by date label, converts each one
 * through toTimelineItem, and posts the flat list to the callback on the main thread. setUser must
 * run before any page is converted, since toTimelineItem dereferences user with !!.
 */
package com.meizu.galtanor.ui.member

import android.app.Application
import android.text.SpannableStringBuilder
import androidx.annotation.WorkerThread
import app.banner.PostUtil
import app.network.ApiClient
import app.util.enqueueForResult
import app.util2.ThreadUtil
import app.util2.TimeUtil
import com.meizu.galtanor.func.paging.PagingViewModel
import ui.member.item.TimelineItem
import ui.member.item.TimelineSpan
import com.meizu.myplusbase.net.bean.BaseItemBlock
import com.meizu.myplusbase.net.bean.CommentData
import com.meizu.myplusbase.net.bean.MemberDynamicBlock
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.UserItemData
import com.cyderix.dreamcar.R
import store.item.model.ViewDataWrapper
import paging.PageTransformer
import paging.PagingController
import paging.StringPageResolver
import java.util.ArrayList
import java.util.Calendar

class MemberDynamicViewModel(
    application: Application
) : PagingViewModel<BaseItemBlock, String?>(application),
    PageTransformer<BaseItemBlock, String?> {

    init {
        // The controller gets this object as its PageTransformer, so load below is the conversion
        // step for fetched pages, paired with the String? page tag type.
        bindProvider(PagingController(this, StringPageResolver()))
    }

    /**
     * Owner of the feed: its uid selects what is fetched, and every TimelineItem and
     * PostCommon.member is filled from it; while null, no request is made.
     */
    private var user: UserItemData? = null

    /**
     * Scans the current pageItems for any date header (viewType 410) whose label text equals that
     * of data; comparing toString matches equal labels even when the span objects differ.
     */
    fun hasDateHeader(data: TimelineSpan): Boolean {
        val items: List<ViewDataWrapper> = pageItems
        for (i in items.asReversed()) {
            if (i.viewType == 410) {
                val span = i.data as TimelineSpan
                val target = data
                if (target.timeSpan.toString() == span.timeSpan.toString()) {
                    return true
                }
            }
        }
        return false
    }

    private fun loadPage(
        resource: Resource<*>,
        source: List<BaseItemBlock>,
        pageTag: String?,
        callback: (List<ViewDataWrapper>) -> Unit,
    ) {
        // The server timestamp is the reference for same-year labels and relative post times; the
        // device clock is used only when it is missing.
        val serverTime = resource.timestamp ?: System.currentTimeMillis()
        // 逆向排序
        val items = source.sortedByDescending {
            (it as? MemberDynamicBlock.CommonBlock)?.happenTime() ?: 0L
        }
        // mutableMapOf keeps insertion order, so day groups come out newest first, following the
        // sort above; blocks that are not CommonBlock sort as time 0 and come last.
        val list = mutableMapOf<TimelineSpan, MutableList<ViewDataWrapper>>()

        items.forEach {
            // 过滤无效数据
            val valid = when (it) {
                is MemberDynamicBlock.CommonBlock -> it.isValidEvent()
                else -> true
            }
            if (!valid) {
                return@forEach
            }

            // 属于同一天，则放在同一个 listOf 中
            val happenTime = (it as? MemberDynamicBlock.CommonBlock)?.happenTime()
            // Blocks with no happen time are dated now and land under today's label.
            val time = PostUtil.normalizeTime(happenTime ?: System.currentTimeMillis())
            val timeSpan = formatDateLabel(time, serverTime)
            var listOf = list[timeSpan]
            // The first block of a new day opens its group with a 410 header, so the header always
            // precedes that day's items.
            if (null == listOf) {
                listOf = ArrayList()
                listOf.add(ViewDataWrapper.wrap(timeSpan, 410))
                list[timeSpan] = listOf
            }
            val timeline = toTimelineItem(serverTime, it)
            // Null conversions, from unsupported types or missing detail, are dropped while the
            // day header stays.
            timeline?.let {
                listOf.add(it)
            }
        }

        val viewList = mutableListOf<ViewDataWrapper>()
        list.forEach {
            val sublist = it.value
            viewList.addAll(sublist)
            // A 416 separator follows every group, and the trailing one is removed below. Days
            // 05/03 (a, b) and 05/02 (c) give [H, a, b, S, H, c].
            viewList.add(ViewDataWrapper(null, 416))
        }
        if (viewList.size > 0) {
            viewList.removeLast()
        }

        // A non-null tag means this page is appended. If the previous page already has a 05/02
        // header and this page starts at 05/02, the new header is dropped so the day continues;
        // otherwise a separator goes before the new first header.
        if (pageTag != null) {
            val first = viewList.firstOrNull()
            val span = first?.data as? TimelineSpan
            // 相同则移除本次，使用旧的
            if (span != null && hasDateHeader(span)) {
                viewList.removeAt(0)
            } else {
                viewList.add(0, ViewDataWrapper(null, 416))
            }
        }

        // The grouping ran off the main thread through load, so the result is handed back on the
        // main thread.
        ThreadUtil.runOnMain {
            callback.invoke(viewList)
        }
    }

    @WorkerThread
    fun toTimelineItem(
        serverTime: Long,
        itemBlock: BaseItemBlock,
    ): ViewDataWrapper? {
        // View types: 409 medal, 406 post, 407 topic, 408 followed member; FollowCircle and any
        // other block yield null.
        when (itemBlock) {
            is MemberDynamicBlock.GetMedal -> {
                val detail = itemBlock.detail ?: return null
                val timeline = TimelineItem(
                    user!!,
                    PostUtil.formatPostTime(detail.createTime ?: System.currentTimeMillis(), serverTime),
                    getString(R.string.member_dynamic_action_get_medal),
                    item = itemBlock.detail!!
                )
                return ViewDataWrapper.wrap(timeline, 409)
            }
            is MemberDynamicBlock.PostCommon -> {
                // Post blocks take the owner as member, which toCommentData later copies.
                itemBlock.member = user
                val dynamicItem = PostUtil.buildDynamicItem(serverTime, itemBlock) ?: return null
                return ViewDataWrapper.wrap(dynamicItem, 406)
            }
            is MemberDynamicBlock.FollowTopic -> {
                itemBlock.detail ?: return null
                val item = TimelineItem(
                    user!!,
                    PostUtil.formatPostTime(itemBlock.detail!!.createTime, serverTime),
                    getString(R.string.member_dynamic_action_follow_topic),
                    item = itemBlock.detail!!
                )
                return ViewDataWrapper.wrap(item, 407)
            }
            is MemberDynamicBlock.FollowMember -> {
                val detail = itemBlock.detail ?: return null
                val timeline = TimelineItem(
                    user!!,
                    PostUtil.formatPostTime(detail.createTime ?: System.currentTimeMillis(), serverTime),
                    getString(R.string.member_dynamic_action_follow_member),
                    item = itemBlock.detail!!
                )
                return ViewDataWrapper.wrap(timeline, 408)
            }
            is MemberDynamicBlock.FollowCircle -> {
                // 关注圈子
            }
        }
        return null
    }

    /**
     * Both calendars use the default time zone. Calendar.MONTH is zero-based, hence +1. A time in
     * the same year as serverTime gives month/day, for example padded 3 and 5; a time in another
     * year gets a year/ prefix.
     */
    fun formatDateLabel(time: Long, serverTime: Long): TimelineSpan {
        val timelineLocal = Calendar.getInstance()
        timelineLocal.timeInMillis = serverTime
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val span = SpannableStringBuilder()
        if (timelineLocal.get(Calendar.YEAR) == year) {
            span.append("${TimeUtil.padZero(month.toLong())}/")
        } else {
            span.append("${year}/${TimeUtil.padZero(month.toLong())}/")
        }
        span.append(TimeUtil.padZero(day.toLong()))
        return TimelineSpan(span)
    }

    fun setUser(user: UserItemData) {
        this.user = user
    }

    /**
     * Requires detail to be non-null; createTime comes from the block's happen time, not from
     * detail.
     */
    fun toCommentData(data: MemberDynamicBlock.PostCommon): CommentData {
        val detail = data.detail!!
        val item = CommentData(
            id = detail.commentId,
            uid = detail.goingOnUid,
            contentId = detail.srcId,
            content = detail.imageDescription,
            parentId = detail.commentParentId,
            createTime = data.happenTime(),
            member = data.member
        )
        return item
    }

    override fun load(
        resource: Resource<*>,
        source: List<BaseItemBlock>?,
        pageTag: String?,
        callback: (List<ViewDataWrapper>) -> Unit
    ) {
        // An empty or null page answers at once on the caller's thread, with no background hop.
        if (source.isNullOrEmpty()) {
            callback.invoke(emptyList())
            return
        }
        ThreadUtil.runInBackgroundDelayed({
            loadPage(resource, source, pageTag, callback)
        })
    }

    override fun onLoadNextPage(tag: String?) {
        // A missing user or a uid of 0 reports a failure without any network request.
        val uid = user?.uid ?: 0L
        if (uid == 0L) {
            loadPage(false, Resource.failure<Any>(), tag, null)
            return
        }
        ApiClient.forumService().getUserDynamic(uid, tag)
            .enqueueForResult { result ->
                if (isCleared) return@enqueueForResult
                // Results that arrive after the ViewModel is cleared are ignored above; otherwise
                // the result and its data go to the inherited loadPage with refresh false.
                loadPage(false, result, tag, result.data)
            }
    }

    override fun onRefresh(refresh: Boolean) {
        val uid = user?.uid ?: 0L
        if (uid == 0L) {
            loadPage(refresh, Resource.failure<Any>(), null, null)
            return
        }
        ApiClient.forumService().getUserDynamic(uid, null)
            .enqueueForResult { result ->
                if (isCleared) return@enqueueForResult
                // 仅返回一条 going-on-forum 数据时，不传入分页数据
                val newUserWithoutForum = result.data?.run {
                    // When the feed holds exactly one item of type "going-on-forum", null page
                    // data is passed, so no list is built from it, while the result itself is
                    // still reported.
                    pageData()?.size == 1 && pageData()?.firstOrNull()?.type == "going-on-forum"
                } ?: false
                if (newUserWithoutForum) {
                    loadPage(refresh, result, null, null)
                    return@enqueueForResult
                }
                loadPage(refresh, result, null, result.data)
            }
    }
}

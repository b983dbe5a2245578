/*
 * Lists the points records for one operate type in a paged, refreshable list. The type comes from
 * the fragment arguments in onViewCreated. PointsRecordDataSource requests pages of 10 through
 * ApiClient and sends no type when it is -1. It passes each response to pager.handleResult. load
 * wraps the beans into ViewDataWrapper off the main thread with view type 101, which
 * PointsRecordItemProvider renders. onLoadSuccess stops the refresh indicator, hides the tips,
 * replaces the list and marks the end when there are no more pages.
 */
package com.meizu.galtanor.ui.setting.points

import android.os.Bundle
import android.view.View
import app.network.ApiClient
import app.util.enqueueDataResult
import app.util.getStringRes
import app.util2.ThreadUtil
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.ui.common.page.BasePageSupportFragment
import com.meizu.myplusbase.net.bean.PointRecordBean
import com.meizu.myplusbase.net.bean.Resource
import com.cyderix.dreamcar.R
import store.item.model.ViewDataWrapper
import home.feed.AbstractPagePresenter
import home.feed.HomeFeedView
import paging.IntPageResolver
import paging.PageTransformer
import paging.PagingController
import paging.PagingState

/**
 * @description 按 pointsOperateType 显示积分明细，-1 表示不按类型筛选。
 */
class PointsRecordFragment : BasePageSupportFragment() {

    /**
     * Null until onViewCreated runs; both null and -1 send a null type filter.
     */
    private var _pointsOperateType: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defaults to -1 if the key is missing; if there are no arguments, the field stays null.
        _pointsOperateType = arguments?.getInt("pointsOperateType", -1)
    }

    override fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        adapter.addItemProvider(PointsRecordItemProvider())
    }

    override fun onLoadSuccess(event: PagingState.Loaded) {
        if (event.refresh) {
            binding?.refreshLayout?.refreshComplete()
        }
        binding?.tipsLayout?.hide()
        adapter.setList(event.viewList)
        // “没有更多”
        if (!event.hasMore) {
            // Stops further load-more requests once the last page has arrived.
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun showEmptyState() {
        super.showEmptyState()
        binding?.tipsLayout?.showEmptyContent(
            R.string.no_points_record_tips.getStringRes(),
            R.drawable.galtanor_state_no_points_record
        )
    }

    override fun createRepository(): HomeFeedView {
        return PointsRecordDataSource()
    }

    override fun onItemClicked(item: ViewDataWrapper, position: Int) {
        // 不做处理
    }

    inner class PointsRecordDataSource :
        AbstractPagePresenter<PointRecordBean, Int>(), PageTransformer<PointRecordBean, Int> {

        override fun createPager() = PagingController(this, IntPageResolver(1))

        /**
         * Always asks for page 1 of 10, whatever the pager's current tag, and reports it with
         * pageTag 1.
         */
        override fun refresh(isRefresh: Boolean) {
            ApiClient.getService().getUserPointsRecord(
                1, 10, _pointsOperateType.takeIf {
                    it != -1
                }
            ).enqueueDataResult {
                pager.handleResult(
                    refresh = isRefresh,
                    resource = it,
                    pageTag = 1,
                    provider = it.data,
                )
            }
        }

        /**
         * Retries at the pager's current page tag with the same size and filter, and never as a
         * refresh.
         */
        override fun reload() {
            ApiClient.getService().getUserPointsRecord(
                pager.getPageTag(),
                10,
                _pointsOperateType.takeIf {
                    it != -1
                }
            ).enqueueDataResult {
                pager.handleResult(
                    refresh = false,
                    resource = it,
                    pageTag = pager.getPageTag(),
                    provider = it.data,
                )
            }
        }

        override fun load(
            data: Resource<*>,
            pageData: List<PointRecordBean>?,
            requestTag: Int,
            callback: (List<ViewDataWrapper>) -> Unit
        ) {
            // A null or empty page returns an empty list at once on the calling thread, with no
            // thread switch.
            if (pageData.isNullOrEmpty()) {
                callback(emptyList())
                return
            }
            // Wrapping runs in the background, but the callback runs on the main thread because
            // its result feeds the adapter.
            ThreadUtil.runInBackground {
                // 101 must equal PointsRecordItemProvider.itemViewType, or the rows have no
                // provider to render them.
                val list = ViewDataWrapper.wrapList(pageData, 101)
                ThreadUtil.runOnMain { callback(list) }
            }
        }
    }

    inner class PointsRecordItemProvider : BaseItemProvider<ViewDataWrapper>() {
        override val layoutId: Int get() = R.layout.item_points_record
        override val itemViewType: Int get() = 101
        override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
            // Items that are not a PointRecordBean leave the view holder unchanged.
            val data = item.data as? PointRecordBean ?: return
            helper.setText(R.id.tv_name, data.source)
            // setGone(true) hides the view, so tv_tips shows only for status 4 and tv_return_tips
            // only for status 3.
            helper.setGone(R.id.tv_tips, data.status != 4)
            helper.setGone(R.id.tv_return_tips, data.status != 3)
            helper.setText(R.id.tv_time, data.createdTime)
            // Type 1 gets "+" and every other type gets "-", with a space before the number, e.g.
            // type 2 with 30 shows "- 30".
            helper.setText(
                R.id.tv_integral,
                //积分操作类型（1:获得积分）pointsOperateType
                "${if (data.pointsOperateType == 1) "+" else "-"} ${data.changePoints}"
            )
        }
    }
}

/*
 * Base screen for circle lists. It adds a follow-button row provider and a load-more footer to the
 * inherited list adapter, takes its data source from CircleListItemViewModel, and opens circle
 * detail when a row is tapped. Follow taps go through FollowClickUpdateHelper, and its successful
 * results are pushed back into the adapter so the rows refresh. Subclasses choose which list to
 * show by calling setRequestParams on listViewModel before super.onCreate.
 */
package com.meizu.galtanor.ui.circledetail.extra

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.meizu.galtanor.ui.common.page.BasePageSupportActivity
import com.meizu.galtanor.ui.common.post.FollowClickUpdateHelper
import com.meizu.galtanor.ui.common.viewmodel.FollowUpdateViewModel
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.utils.dimenPx
import com.cyderix.dreamcar.R
import app.common.LoadMoreFooterView
import circlelist.CircleFollowProvider
import home.feed.HomeFeedView
import route.PageRouter
import store.item.model.ViewDataWrapper

abstract class CircleCommonListActivity : BasePageSupportActivity() {
    val listViewModel by viewModels<CircleListItemViewModel>()
    val followViewModel by viewModels<FollowUpdateViewModel>()
    private val followClickHelper = FollowClickUpdateHelper()
    /**
     * Top gap in pixels, given only to the first row by the item decoration set up in onCreate.
     */
    private val firstItemTopOffset = dimenPx(R.dimen.convert_45px)

    override fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        adapter.loadMoreModule.loadMoreView =
            LoadMoreFooterView(true, loadMoreEndText = R.string.load_more_end_circle)
        adapter.addItemProvider(CircleFollowProvider())
        adapter.addChildClickViewIds(R.id.tv_follow)
        // Only tv_follow is registered as a child click view, so this listener fires for follow
        // buttons, and the row is looked up by its adapter position.
        adapter.setOnItemChildClickListener { _adapter, view, position ->
            val item = adapter.data[position]
            onFollowClick(item, view.id, position)
        }
    }

    override fun onItemClicked(data: ViewDataWrapper, position: Int) {
        // Assumes every row wraps a CircleItemData; any other payload makes this cast throw.
        val circleData = data.data as CircleItemData
        PageRouter.openCircleDetail(circleData.id, this)
    }

    fun onFollowClick(item: ViewDataWrapper, viewId: Int, position: Int) {
        // Ignores child clicks from any view other than the follow button.
        if (viewId != R.id.tv_follow) {
            return
        }
        val circleData = item.data as CircleItemData
        followClickHelper.followCircle(circleData, position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        followClickHelper.bindActivity(this, followViewModel)
        // Failed follow results are ignored; successful ones update the matching rows in the
        // adapter.
        followClickHelper.resultLiveData.observe(this) {
            if (it.success) {
                it.dispatchTo(adapter)
            }
        }
        binding?.recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = firstItemTopOffset
                } else {
                    outRect.top = 0
                }
            }
        })
    }

    override fun createRepository(): HomeFeedView {
        return listViewModel.feedView()
    }
}

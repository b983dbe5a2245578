/*
 * Supplies the load-more footer for the post detail list and maps each load state to one of four
 * child views of galtanor_widget_second_load_more_view. States other than End keep the base class
 * behaviour. End hides the other three views and sizes the end view, either immediately or after
 * the list has laid out.
 */
package ui.post.provider

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.ui.details.adapter.PostDetailAdapter
import com.meizu.myplusbase.utils.setLayoutHeight as setViewHeight
import com.meizu.myplusbase.utils.dimenPx
import com.cyderix.dreamcar.R
import app.util2.setGone
import app.util2.setInvisible
import app.util2.setVisible

/**
 * 帖子详情页的加载更多视图
 *
 * 加载结束时：列表中存在类型 258 的条目则底部视图取较小高度并不可见，
 * 否则按列表是否已滚动调整底部视图的高度与可见性。
 */
class LoadMoreItemProvider(
    private val adapter: PostDetailAdapter,
    private val recyclerView: RecyclerView
) : BaseLoadMoreView() {

    private fun adjustEndViewHeight(endParent: View) {
        // Only the current offset is checked: a list resting at its top reports 0 and gets the
        // short, invisible footer even when its content could scroll.
        val isOverflow = recyclerView.computeVerticalScrollOffset() > 0
        if (!isOverflow) {
            endParent.setViewHeight(dimenPx(R.dimen.convert_120px))
            endParent.setInvisible()
        } else {
            endParent.setViewHeight(dimenPx(R.dimen.convert_304px))
            endParent.setVisible()
        }
    }

    override fun convert(holder: BaseViewHolder, position: Int, loadMoreStatus: LoadMoreStatus) {
        if (loadMoreStatus == LoadMoreStatus.End) {
            getLoadingView(holder).setGone()
            getLoadComplete(holder).setGone()
            getLoadFailView(holder).setGone()

            // Scans the whole adapter data on every End bind, so the cost grows with list length.
            val hasMarkerItem = adapter.data.any { it.viewType == 258 }
            val endView = getLoadEndView(holder)
            if (hasMarkerItem) {
                endView.setViewHeight(dimenPx(R.dimen.convert_120px))
                // Invisible rather than gone, so the set height still reserves space at the bottom
                // of the list.
                endView.setInvisible()
            } else {
                // Posted so that the scroll offset is read after the pending layout pass rather
                // than during this bind.
                recyclerView.post { adjustEndViewHeight(endView) }
            }
        } else {
            // Loading, complete and fail states fall back to the base class, which picks the child
            // view through the getters below.
            super.convert(holder, position, loadMoreStatus)
        }
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }


    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(R.layout.galtanor_widget_second_load_more_view)
    }
}

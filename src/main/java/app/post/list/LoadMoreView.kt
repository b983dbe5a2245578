/*
 * Renders the footer row of a paged list for the BaseRecyclerViewAdapterHelper load-more module,
 * inflating the layout given at construction and looking up its four state views by id. The End
 * state is handled here: the other three views are hidden, and the end view is shown or hidden
 * first by the attached RecyclerView's scroll offset, then by endCondition, and otherwise shown by
 * default. All other states go to the base class. setRecyclerView and setFooterHeight only take
 * effect on binds made after they are called.
 */
package app.post.list

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import app.util2.setGone
import app.util2.setVisible
import app.viewutil.ViewUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.utils.setLayoutHeight
import com.cyderix.dreamcar.R

class LoadMoreView(
    private val applyWhiteBackground: Boolean = false,
    private val overrideStyledLayout: Int = R.layout.galtanor_widget_second_load_more_view
) : BaseLoadMoreView() {

    private var recyclerView: RecyclerView? = null
    /**
     * A negative value leaves the end view's height as the layout defines it; 0 or more overrides
     * it on each End bind.
     */
    private var footerHeight = -1

    /**
     * Load more 结束后是否显示。
     * null 表示总是显示。
     */
    private var endCondition: (() -> Boolean)? = null

    override fun convert(holder: BaseViewHolder, position: Int, loadMoreStatus: LoadMoreStatus) {

        if (loadMoreStatus == LoadMoreStatus.End) {
            setGone(getLoadingView(holder))
            setGone(getLoadComplete(holder))
            setGone(getLoadFailView(holder))

            val loadEndView = getLoadEndView(holder)
            if (applyWhiteBackground) {
                loadEndView.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.bbs_page_background
                    )
                )
            }

            // An attached list shows the end marker only after it has scrolled: at offset 0, for
            // example a list that fits on one screen, it is hidden. endCondition and then an
            // unconditional show are the fallbacks of this ?: chain.
            recyclerView?.run {
                if (computeVerticalScrollOffset() > 0) {
                    setVisible(loadEndView)
                } else {
                    setGone(loadEndView)
                }
            } ?: endCondition?.let { cond ->
                if (cond.invoke()) {
                    setVisible(loadEndView)
                } else {
                    setGone(loadEndView)
                }
            } ?: run {
                setVisible(loadEndView)
            }

            if (footerHeight >= 0) {
                loadEndView.setLayoutHeight(footerHeight)
            }
        } else {
            // Loading, Complete and Fail keep the base class's toggling of the views returned by
            // the getters below.
            super.convert(holder, position, loadMoreStatus)
        }
    }


    override fun getLoadingView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_loading_view)

    override fun getLoadComplete(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_end_view)

    override fun getLoadFailView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_fail_view)

    override fun getRootView(parent: ViewGroup): View = ViewUtils.inflate(parent, overrideStyledLayout)

    fun setFooterHeight(layoutHeight: Int) {
        footerHeight = layoutHeight
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }
}

/*
 * Holds the views a paged page's base class needs; only root and recyclerView are required.
 */
package app.paging

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meizu.myplusbase.widgets.TipsLayoutView
import com.meizu.ptrpullrefreshlayout.PtrPullRefreshLayout

/**
 * The views a paged list page hands to its base class: the root, the list, the tips layout for
 * loading/empty/error states and, when the page can be pulled to refresh, the refresh layout.
 */
class PageViews(
    val root: View,
    val recyclerView: RecyclerView,
    val tipsLayout: TipsLayoutView? = null,
    swipeRefreshLayout: PtrPullRefreshLayout? = null
) {
    /**
     * Stores the constructor's swipeRefreshLayout; null means the page has no pull to refresh.
     */
    val refreshLayout: PtrPullRefreshLayout? = swipeRefreshLayout

    /**
     * Reads tipsLayout, so both names return the same view.
     */
    val tipsView: TipsLayoutView?
        get() = tipsLayout
}

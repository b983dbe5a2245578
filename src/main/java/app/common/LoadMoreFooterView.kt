/*
 * Supplies the footer for paged lists. It inflates one layout and returns its four state views by
 * id, and only the end state is customised, with optional replacement text and a switch that hides
 * that text.
 */
package app.common

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.utils.setGone
import com.cyderix.dreamcar.R

/**
 * 通用分页控件。
 */
class LoadMoreFooterView(
    val showLoadMoreEnd: Boolean = true,
    val loadMoreEndText: Int = 0,
    @LayoutRes val overrideLayout: Int = R.layout.galtanor_widget_global_load_more_view
) : BaseLoadMoreView() {

    override fun getLoadEndView(holder: BaseViewHolder): View {
        val view = holder.getView<ViewGroup>(R.id.load_more_load_end_view)
        // The end view in the layout must contain tv_no_more_data, or the non-null assertion
        // throws.
        val textView = view.findViewById<TextView>(com.cyderix.dreamcar.R.id.tv_no_more_data)!!
        // Zero keeps the layout's own text; any other value is used as a string resource id.
        if (loadMoreEndText != 0) {
            textView.setText(loadMoreEndText)
        }
        textView.setGone(!showLoadMoreEnd)
        return view
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    /**
     * A replacement layout must hold all four state view ids used above.
     */
    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(overrideLayout)
    }

}

/*
 * Provides form rows whose view is an IxnoRixItemView built in code rather than inflated, with the
 * editable flag fixed per provider instance and applied to every row it binds.
 */
package ixnorix

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.ui.edit.enroll.IxnoRixItemView
import com.meizu.galtanor.ui.edit.enroll.model.IxnoRixItemState
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper

class IxnoRixProvider(val editable: Boolean): BaseItemProvider<ViewDataWrapper>() {

    override val itemViewType: Int
        get() = 383

    override val layoutId: Int
        get() = 0

    /**
     * The item view is built in code, so the layout id returned by layoutId is 0.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView = IxnoRixItemView(parent.context).also {
            // Full width and content height, so the code-built view is sized like an inflated row.
            it.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return BaseViewHolder(itemView) as BaseViewHolder
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        val viewData = item.data as IxnoRixItemState
        val view = helper.itemView as IxnoRixItemView;
        // A null title is shown as an empty string; only the required, multi-line and title
        // settings are passed, not the item's current value.
        view.updateItem(viewData.isRequired, viewData.isMultiLine, viewData.title ?: "", editable)

    }



}

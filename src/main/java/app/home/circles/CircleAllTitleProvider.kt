/*
 * Provides the fixed title row of the full circle list (view type 380); its layout takes no item
 * data.
 */
package app.home.circles

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper

class CircleAllTitleProvider : BaseItemProvider<ViewDataWrapper>() {
    override val layoutId: Int get() {
        return R.layout.galtanor_item_home_circle_all_title
    }

    // item view type
    override val itemViewType: Int get() {
        return 380
    }

    /**
     * Left empty because the title row has no per-item values to set.
     */
    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {

    }
}

/*
 * Binds a section title row: convert puts the wrapper's data into the title view when that data is
 * a String.
 */
package provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import store.item.model.ViewDataWrapper

/**
 * Section title row (view type 102) of the @user lists; the data is the title text.
 */
class UserTitleProvider : BaseItemProvider<ViewDataWrapper>() {

    override val itemViewType: Int get() = 102

    override val layoutId: Int get() = R.layout.galtanor_item_selected_divider

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        // Data of any other type leaves the row unbound.
        val title = item.data as? String ?: return
        helper.setText(R.id.tv_name, title)
    }
}

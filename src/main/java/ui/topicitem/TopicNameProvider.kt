/*
 * Binds a divider row with view type 102 by putting the wrapped String into the name text.
 */
package ui.topicitem

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import store.item.model.ViewDataWrapper

class TopicNameProvider : BaseItemProvider<ViewDataWrapper>() {

    companion object {
        const val ITEM_VIEW_TYPE = 102
    }

    override val itemViewType: Int get() {
        return ITEM_VIEW_TYPE
    }

    override val layoutId: Int get() {
        return R.layout.galtanor_item_selected_divider
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        // Data that is not a String returns without binding, leaving the previous text.
        val title = item.data as? String ?: return
        helper.setText(R.id.tv_name, title)
    }
}

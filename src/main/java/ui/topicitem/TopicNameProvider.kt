package ui.topicitem

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import store.item.model.ViewDataWrapper

/**
 * Shows a plain string as a section name under view type 102.
 */
class TopicNameProvider : e3.a_2<ViewDataWrapper>() {

    companion object {
        const val ITEM_VIEW_TYPE = 102
    }

    override fun h(): Int {
        return ITEM_VIEW_TYPE
    }

    override fun i(): Int {
        return R.layout.galtanor_item_selected_divider
    }

    override fun a(helper: BaseViewHolder, item: ViewDataWrapper) {
        // Non-string data is ignored, leaving the view's previous text.
        val title = item.data as? String ?: return
        helper.setText(R.id.tv_name, title)
    }
}

/*
 * Draws a spacer row in a multi-type list, setting the row view's height from the Int held in the
 * wrapper's data.
 */
package ui.member.item

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import store.item.model.ViewDataWrapper
import com.meizu.myplusbase.utils.setLayoutHeight as setHeight
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider as ItemProvider

class SpaceLineDelegate : ItemProvider<ViewDataWrapper>() {
    override val itemViewType: Int
        get() = 416
    override val layoutId: Int
        get() = R.layout.galtanor_item_member_space_line

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        // Data that is null or not an Int returns early, leaving the recycled view's height
        // unchanged.
        val data = item.data as? Int? ?: return
        helper.itemView.setHeight(data)
    }
}

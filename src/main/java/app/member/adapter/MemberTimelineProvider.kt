/*
 * Binds timeline separator rows, view type 410, by casting the wrapped data to TimelineSpan and
 * showing its timeSpan in the row's single text field.
 */
package app.member.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper
import ui.member.item.TimelineSpan

class MemberTimelineProvider : BaseItemProvider<ViewDataWrapper>() {
    override val layoutId: Int get() {
        return R.layout.galtanor_item_member_timeline
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        // Throws ClassCastException if the item carries any other data type.
        val timeline = item.data as TimelineSpan
        helper.setText(R.id.tv_event_time, timeline.timeSpan)
    }

    override val itemViewType: Int get() {
        return 410
    }
}

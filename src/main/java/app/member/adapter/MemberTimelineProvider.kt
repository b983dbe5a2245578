package app.member.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import e3.a_2
import store.item.model.ViewDataWrapper
import ui.member.item.TimelineSpan

/**
 * Binds a time separator row that shows only the span text.
 */
class MemberTimelineProvider : a_2<ViewDataWrapper>() {
    override fun i(): Int {
        return R.layout.galtanor_item_member_timeline
    }

    override fun a(helper: BaseViewHolder, item: ViewDataWrapper) {
        val timeline = item.data as TimelineSpan
        helper.setText(R.id.tv_event_time, timeline.timeSpan)
    }

    /**
     * The view type must stay unique among the adapter's providers.
     */
    override fun h(): Int {
        return 410
    }
}

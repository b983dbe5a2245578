/*
 * Drives the dot row under the medal pager. Each item is a page index, and a dot is selected when
 * it equals the shared counter the activity updates on page change.
 */
package com.meizu.galtanor.ui.member.medal.detail

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import java.util.concurrent.atomic.AtomicInteger

/*指示器*/
class MemberMedalIndicatorAdapter(data: List<Int>, private val selection: AtomicInteger) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.galtanor_item_scrollable_dot_view, data.toMutableList()) {

    /**
     * A full bind sets the selected state from the current selection.
     */
    override fun convert(holder: BaseViewHolder, item: Int) {
        convertSelection(holder, item)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: Int,
        payloads: List<Any>
    ) {
        convertSelectionPayload(holder, item, payloads)
    }

    private fun convertSelection(holder: BaseViewHolder, item: Int) {
        val view = holder.getView<View>(R.id.view_indicator)
        view.isSelected = item == selection.get()
    }

    private fun convertSelectionPayload(holder: BaseViewHolder, item: Int, payloads: List<Any>) {
        val view = holder.getView<View>(R.id.view_indicator)
        // Only the first payload is inspected, and any payload other than "selection_change"
        // leaves the dot as it was.
        val first = payloads.firstOrNull()
        if (first is String) {
            if (first == "selection_change") {
                view.isSelected = item == selection.get()
            }
        }
    }

    companion object
}

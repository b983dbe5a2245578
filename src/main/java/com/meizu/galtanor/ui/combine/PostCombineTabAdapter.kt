/*
 * Binds the horizontal combine tab strip, one text chip per sub-album. Each chip's colors depend
 * on whether its item equals the view model's selected tab, read at bind time. The full bind sets
 * the name and then delegates to the payload bind, which only recolors. A payload refresh can
 * therefore update the selection without resetting the text.
 */
package com.meizu.galtanor.ui.combine

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.ui.combine.model.PostCombineParentViewModel
import com.meizu.myplusbase.net.bean.PostCombineInfoData
import com.meizu.myplusbase.widgets.ExtendedTextView
import com.cyderix.dreamcar.R
import app.color.colorOf

class PostCombineTabAdapter(val viewModel: PostCombineParentViewModel):
    BaseQuickAdapter<PostCombineInfoData, BaseViewHolder>(R.layout.galtanor_item_combine_tab_child, null) {

    override fun convert(
        holder: BaseViewHolder,
        item: PostCombineInfoData,
        payloads: List<Any>
    ) {
        // A null selection matches no item, so every chip gets the unselected colors.
        val selectedTab = viewModel.getSelectedTab().value
        // The item layout's root must be an ExtendedTextView, or this cast throws.
        val tvName = holder.itemView as ExtendedTextView
        if (selectedTab == item) {
            tvName.setTextColor(Color.parseColor("#FF4123"))
            tvName.setExtBackgroundColor(Color.parseColor("#FFE9E7"))
        } else {
            tvName.setTextColor(Color.parseColor("#9DA1A6"))
            tvName.setExtBackgroundColor(holder.itemView.colorOf(R.color.bbs_background_f7f8fa))
        }
    }

    override fun convert(holder: BaseViewHolder, item: PostCombineInfoData) {
        (holder.itemView as ExtendedTextView).text = item.name
        convert(holder, item, emptyList())
    }


}

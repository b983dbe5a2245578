/*
 * Binds each PostCombineInfoData to a grid card, showing the layered cover image, the name as the
 * title and the summary as the description. LoadMoreModule supplies the footer that the cover
 * fragment configures.
 */
package com.meizu.galtanor.ui.combine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.widgets.PostCombineMultipleLayerView
import com.meizu.myplusbase.net.bean.PostCombineInfoData
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.module.LoadMoreModule

class PostCombineCoverAdapter : BaseQuickAdapter<PostCombineInfoData, BaseViewHolder>(R.layout.galtanor_item_combine_cover, null), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PostCombineInfoData) {
        holder.getView<PostCombineMultipleLayerView>(R.id.iv_combine_cover).setLayerImage(item.cover)
        holder.setText(R.id.tv_combine_title, item.name)
        holder.setText(R.id.tv_combine_desc, item.summary)
    }
}

/*
 * Shows each online sticker's image in its list item using Glide, with no selection or click
 * handling.
 */
package com.meizu.galtanor.ui.details.comment

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.OnlineStickerContent
import com.cyderix.dreamcar.R

class StickerContentAdapter : BaseQuickAdapter<OnlineStickerContent, BaseViewHolder>(
    R.layout.galtanor_item_send_sticker_content
) {
    override fun convert(
        holder: BaseViewHolder,
        item: OnlineStickerContent
    ) {
        val ivSticker = holder.getView<ImageView>(R.id.iv_sticker)
        // Glide ties the request to the view's lifecycle, and into cancels any earlier load on a
        // recycled holder, so stale images are not shown.
        Glide.with(ivSticker).load(item.image).into(ivSticker)
    }
}

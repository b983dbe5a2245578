/*
 * Binds sticker category icons and marks the one equal to the selected holder's value. A full bind
 * loads the icon with Glide and sets the selected state. A partial bind carrying the
 * "sticker_category_select" payload only refreshes the selected state, so an item can be notified
 * of a selection change without reloading its image.
 */
package com.meizu.galtanor.ui.details.comment

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.OnlineStickersCategory
import com.cyderix.dreamcar.R
import app.util2.ValueHolder
import com.bumptech.glide.load.DecodeFormat as DecodePreference

class StickerCategoryAdapter(private val selected: ValueHolder<OnlineStickersCategory>) :
    BaseQuickAdapter<OnlineStickersCategory, BaseViewHolder>(R.layout.galtanor_item_send_sticker_category) {

    override fun convert(
        holder: BaseViewHolder,
        item: OnlineStickersCategory,
        payloads: List<Any>
    ) {
        // Only the first payload is checked; any other payload leaves the item as it is, with no
        // fallback to a full bind.
        if (payloads.firstOrNull() as? String == "sticker_category_select") {
            refreshSelection(holder, item)
        }
    }

    private fun refreshSelection(holder: BaseViewHolder, item: OnlineStickersCategory) {
        val ivCategory = holder.getView<ImageView>(R.id.iv_category)
        // Uses the item's equals; when the holder's value is null, no item is marked selected.
        ivCategory.isSelected = selected.value == item
    }

    override fun convert(
        holder: BaseViewHolder,
        item: OnlineStickersCategory
    ) {
        val ivCategory = holder.getView<ImageView>(R.id.iv_category)
        // RGB_565 uses 2 bytes per pixel instead of 4, at the cost of alpha and colour depth.
        Glide.with(ivCategory).asBitmap().load(item.icon).format(DecodePreference.PREFER_RGB_565)
            .into(ivCategory)
        refreshSelection(holder, item)
    }
}

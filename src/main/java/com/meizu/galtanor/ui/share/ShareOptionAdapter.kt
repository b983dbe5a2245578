/*
 * Binds one share option to a cell by setting its label and icon. It also keeps the icon's white
 * night-mode tint in step with the item, so a reused cell does not keep a tint left by an earlier
 * item.
 */
package com.meizu.galtanor.ui.share

import android.graphics.Color
import android.widget.ImageView
import app.share2.ShareOption
import app.util.DarkModeHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R

class ShareOptionAdapter(data: MutableList<ShareOption>) :
    BaseQuickAdapter<ShareOption, BaseViewHolder>(R.layout.galtanor_item_share_option, data) {

    override fun convert(holder: BaseViewHolder, item: ShareOption) {
        holder.setText(R.id.tv_name, item.shareText)
        val iconImageView = holder.getView<ImageView>(R.id.iv_image)
        // Icons marked for auto dark are tinted white in night mode
        if (item.needAutoDark) {
            val context = holder.itemView.context
            if (DarkModeHelper.isContextNightMode(context)) {
                iconImageView.setColorFilter(Color.WHITE)
            } else {
                iconImageView.clearColorFilter()
            }
        } else {
            // Both non-tinting branches clear the filter because holders are reused; without this,
            // a plain icon could still show an earlier item's white tint.
            iconImageView.clearColorFilter()
        }
        holder.setImageResource(R.id.iv_image, item.shareIcon)
    }
}

/*
 * Binds one circle per row: its name, a participant line and a square background image, falling
 * back to a bundled default picture when the circle has none; LoadMoreModule lets a screen page
 * further rows in.
 */
package com.meizu.galtanor.ui.edit.extra.circle

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.CircleItemData
import com.cyderix.dreamcar.R
import app.banner.ImageLoader
import app.banner.PostUtil
import com.chad.library.adapter.base.module.LoadMoreModule

class CircleHotAdapter : BaseQuickAdapter<CircleItemData, BaseViewHolder>(R.layout.galtanor_item_circle_hot),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CircleItemData) {
        // Participation adds contents and followers, e.g. 12 contents and 30 followers pass 42 to
        // PostUtil.formatCount.
        val partakeCount = item.contents + item.followers
        val viewers = holder.itemView.context.getString(R.string.people_participant, PostUtil.formatCount(partakeCount))
        holder.setText(R.id.tv_id_title,item.name)
        holder.setText(R.id.tv_id_viewers, viewers)
        val imageView = holder.getView<ImageView>(R.id.iv_image)
        // Null and empty backgroundSquare both take the default drawable, so a blank URL is never
        // handed to the loader.
        if (item.backgroundSquare.isNullOrEmpty()) {
            ImageLoader.loadWithCallback(imageView, R.drawable.galtanor_ic_circle_default_avatar)
        } else {
            ImageLoader.loadWithCallback(imageView, item.backgroundSquare)
        }
    }
}

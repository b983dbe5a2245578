/*
 * Binds topic search results as rows, with load-more support. A CreateTopicItem gets a
 * create-topic label and a fixed icon instead of a participant count. Other topics get a count,
 * their background image or a default avatar, and an optional tag image beside the title.
 */
package com.meizu.galtanor.ui.edit.extra.topic

import android.widget.ImageView
import app.banner.ImageLoader
import app.banner.PostUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.widgets.ExtendedTextView
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.module.LoadMoreModule

class TopicSearchAdapter : BaseQuickAdapter<TopicsItemData, BaseViewHolder>(R.layout.galtanor_item_topic_hot), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TopicsItemData) {
        val viewImage = holder.getView<ImageView>(R.id.iv_image)
        val viewTitle = holder.getView<ExtendedTextView>(R.id.tv_id_title)
        // The participant figure is followers plus contents; for example, 120 + 30 gives 150,
        // which is then formatted by PostUtil.formatCount.
        val viewers = PostUtil.formatCount(item.followers + item.contents)
        holder.setText(R.id.tv_id_title, "#${item.title}")
        if (item is CreateTopicItem) {
            holder.setGone(R.id.tv_id_viewers, true)
            holder.setGone(R.id.tv_create_topic, false)
            ImageLoader.loadWithCallback(viewImage, R.drawable.galtanor_ic_create_new_topic)
            // Rows are recycled, so drawables left by an earlier tagged topic must be cleared
            // here.
            viewTitle.clearDrawables()
        } else {
            holder.setGone(R.id.tv_id_viewers, false)
            holder.setGone(R.id.tv_create_topic, true)
            holder.setText(R.id.tv_id_viewers, "${viewers}人参与")
            // A null or empty URL falls back to the default avatar.
            if (item.backgroundUrl.isNullOrEmpty()) {
                ImageLoader.loadWithCallback(viewImage, R.drawable.galtanor_ic_topic_default_avatar)
            } else {
                ImageLoader.loadWithCallback(viewImage, item.backgroundUrl)
            }
            if (item.tagImage.isNullOrEmpty()) {
                viewTitle.clearDrawables()
            } else {
                viewTitle.loadImage(
                    item.tagImage,
                    dimenPx(R.dimen.convert_48px),
                    dimenPx(R.dimen.convert_48px),
                    dimenPx(R.dimen.convert_18px)
                )
            }
        }
    }
}

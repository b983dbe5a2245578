/*
 * Binds a topic row with view type 101. Every row shows "#" plus the title. A CreateTopicItem row
 * hides the participant count and shows the create-topic label and icon. Any other row shows the
 * count, its background image or a default, and its tag icon.
 */
package ui.topicitem

import android.widget.ImageView
import app.banner.ImageLoader
import app.banner.PostUtil
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.ui.edit.extra.topic.CreateTopicItem
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.widgets.ExtendedTextView
import com.cyderix.dreamcar.R
import store.item.model.ViewDataWrapper

/**
 * 话题Item provider
 */
class TopicItemProvider() : BaseItemProvider<ViewDataWrapper>() {

    override val itemViewType: Int get() {
        return 101
    }

    override val layoutId: Int get() {
        return R.layout.galtanor_item_topic_hot
    }

    override fun convert(holder: BaseViewHolder, data: ViewDataWrapper) {
        // Data that is not TopicsItemData returns without binding, so the holder keeps whatever it
        // showed before.
        val itemData = data.data as? TopicsItemData ?: return
        val iv = holder.getView<ImageView>(R.id.iv_image)
        val tag = holder.getView<ExtendedTextView>(R.id.tv_id_title)
        val total = PostUtil.formatCount(itemData.followers + itemData.contents)
        holder.setText(R.id.tv_id_title, "#${itemData.title}")
        // 创建话题
        if (itemData is CreateTopicItem) {
            // `setGone(id, true)` hides the view, so here the count is hidden and the create label
            // is shown.
            holder.setGone(R.id.tv_id_viewers, true)
            holder.setGone(R.id.tv_create_topic, false)
            ImageLoader.loadWithCallback(iv,R.drawable.galtanor_ic_create_new_topic)
        } else {
            holder.setGone(R.id.tv_id_viewers, false)
            holder.setGone(R.id.tv_create_topic, true)
            // Shows the formatted count followed by a fixed suffix, not a string resource.
            holder.setText(R.id.tv_id_viewers, total + "人参与")
            // An empty background URL loads the default avatar drawable instead.
            if (itemData.backgroundUrl.isNullOrEmpty()) ImageLoader.loadWithCallback(iv,R.drawable.galtanor_ic_topic_default_avatar) else ImageLoader.loadWithCallback(iv,itemData.backgroundUrl)
            if (itemData.tagImage.isNullOrEmpty()) tag.clearDrawables() else tag.loadImage(
                itemData.tagImage,
                dimenPx(R.dimen.convert_48px),
                dimenPx(R.dimen.convert_48px),
                dimenPx(R.dimen.convert_18px))
        }
    }
}

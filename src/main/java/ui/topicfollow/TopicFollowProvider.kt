/*
 * Binds a topic row with view type 365: title, participant count, background image, tag icon and
 * follow button state. A full bind sets every view. A "topic_follow_change" payload refreshes only
 * the follow icon, text and container selection. Any other string payload changes nothing.
 */
package ui.topicfollow

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.banner.PostUtil
import app.util2.setGone
import app.util2.setInvisible
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.utils.loadImage
import com.meizu.myplusbase.widgets.ExtendedTextView
import com.cyderix.dreamcar.R
import store.item.model.ViewDataWrapper

class TopicFollowProvider : BaseItemProvider<ViewDataWrapper>() {
    override val itemViewType: Int get() {
        return 365
    }

    override val layoutId: Int get() {
        return R.layout.galtanor_item_circle_list_common
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper, payloads: List<Any>) {
        // Only the first payload is read. A missing or non-String payload gives null, which leads
        // to a full bind.
        val singleChange: String? = payloads.firstOrNull() as? String
        // This is a hard cast, so data that is not TopicsItemData throws ClassCastException.
        val itemData = item.data as TopicsItemData
        val tvFollow = helper.getView<TextView>(R.id.tv_follow)
        val rootView = helper.getView<LinearLayout>(R.id.ll_follow)
        val ivFollowIcon = helper.getView<ImageView>(R.id.iv_follow_icon)
        if (singleChange.isNullOrEmpty()) {
            // Followers and contents are summed before formatting, so 120 followers and 30
            // contents give the formatted count of 150.
            val total = PostUtil.formatCount(itemData.followers + itemData.contents)
            val viewers: String = helper.itemView.context.getString(R.string.people_participant, total)
            val iv = helper.getView<ImageView>(R.id.iv_image)
            val tag = helper.getView<ExtendedTextView>(R.id.tv_id_title)
            helper.setText(R.id.tv_id_title, "#${itemData.title}")
            helper.setText(R.id.tv_id_viewers, viewers)
            if (itemData.isFollow) {
                // When the topic is followed, the icon is removed from the layout. Otherwise it is
                // made invisible, which keeps its space.
                ivFollowIcon.setGone()
                tvFollow.setText(R.string.user_has_follow)
            } else {
                ivFollowIcon.setInvisible()
                tvFollow.setText(R.string.user_follow)
            }
            // Views are marked selected when the topic is not followed, so the selected state
            // shows the follow prompt.
            rootView.isSelected = !itemData.isFollow
            tvFollow.isSelected = !itemData.isFollow
            iv.loadImage(itemData.backgroundUrl, R.drawable.icon_topic_detail_default)
            // A missing tag image clears the drawables, so a recycled holder does not keep a
            // previous tag.
            if (itemData.tagImage.isNullOrEmpty()) tag.clearDrawables() else tag.loadImage(
                itemData.tagImage,
                dimenPx(R.dimen.convert_48px),
                dimenPx(R.dimen.convert_48px),
                dimenPx(R.dimen.convert_18px))
        } else if (singleChange == "topic_follow_change") {
            // Repeats the full bind's follow-state logic without touching the title, count or
            // images.
            if (itemData.isFollow) {
                ivFollowIcon.setGone()
                tvFollow.setText(R.string.user_has_follow)
            } else {
                ivFollowIcon.setInvisible()
                tvFollow.setText(R.string.user_follow)
            }
            rootView.isSelected = !itemData.isFollow
        }
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        // A bind without payloads goes down the full-bind path.
        convert(helper, item, emptyList())
    }
}

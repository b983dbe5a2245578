/*
 * Binds a timeline row for joining a topic or a circle. The texts, preview image and button
 * wording are chosen by the runtime type of the wrapped item. A full bind runs when there is no
 * string payload. The payload "circle_follow_change" or "topic_follow_change" only redoes the join
 * button. An item that is neither TopicsItemData nor CircleItemData still gets its avatar, time,
 * action and nickname, but its type-specific views keep whatever they showed before.
 */
package app.member.adapter

import android.widget.ImageView
import android.widget.TextView
import app.banner.ImageLoader
import app.banner.PostUtil
import app.util2.setGone
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import ui.member.item.TimelineItem as MemberDynamicWrapper
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.utils.dimenPx as dimenPixelSize
import com.meizu.myplusbase.widgets.ExtendedTextView
import com.cyderix.dreamcar.R
import store.item.model.ViewDataWrapper

class JoinAdapter : BaseItemProvider<ViewDataWrapper>()  {
    override val itemViewType: Int
        get() = 407

    override val layoutId: Int
        get() = R.layout.galtanor_item_member_dynamic_join

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        convert(helper, item, emptyList())
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper, payloads: List<Any>) {
        val data = item.data as MemberDynamicWrapper
        val ivPreview=helper.getView<ImageView>(R.id.iv_preview)
        val tvFollow=helper.getView<TextView>(R.id.tv_follow)
        val ivAvatar=helper.getView<ImageView>(R.id.iv_avatar)
        // Only a String first payload selects a partial update. Anything else counts as a full
        // bind.
        val type=payloads.firstOrNull() as? String
        if(type.isNullOrEmpty()) {
            val contentItem = data.item
            when (contentItem) {
                is TopicsItemData -> {
                    // An empty background URL falls back to a drawable resource id. imgRes is
                    // therefore either an Int resource or a String URL, and the loader receives it
                    // as Any?.
                    val imgRes: Any? =
                        if (contentItem.backgroundUrl.isNullOrEmpty()) R.drawable.galtanor_ic_topic_default_avatar else contentItem.backgroundUrl
                    helper.setText(
                        R.id.tv_follow_num,
                        "${PostUtil.formatCount((contentItem.contents.plus(contentItem.followers)))}人参与"
                    )
                    val tv_description = helper.getView<ExtendedTextView>(R.id.tv_description)
                    helper.setText(R.id.tv_description, "#" + contentItem.title)

                    // A missing tag image clears the drawables, so a recycled row does not keep an
                    // earlier topic's tag icon.
                    if (contentItem.tagImage.isNullOrEmpty()) {
                        tv_description.clearDrawables()
                    } else {
                        // The tag icon is loaded at the 48px dimension on both sides, with 18px
                        // padding, all read from dimension resources.
                        tv_description.loadImage(
                            model = contentItem.tagImage,
                            width = dimenPixelSize(R.dimen.convert_48px),
                            height = dimenPixelSize(R.dimen.convert_48px),
                            padding = dimenPixelSize(R.dimen.convert_18px)
                        )
                    }

                    ImageLoader.loadWithCallback(
                        ivPreview,
                        imgRes
                    )
                    updateJoinButton(tvFollow, contentItem.isFollow, data.item)
                }
                is CircleItemData -> {
                    // Circles use the square background, falling back to the circle default
                    // drawable when it is empty.
                    val imgRes: Any? =
                        if (contentItem.backgroundSquare.isNullOrEmpty()) R.drawable.galtanor_ic_circle_default_avatar else contentItem.backgroundSquare
                    helper.setText(
                        R.id.tv_follow_num,
                        "已有${PostUtil.formatCount((contentItem.followers))}人关注"
                    )
                    helper.setText(R.id.tv_description, contentItem.name)
                    ImageLoader.loadWithCallback(
                        ivPreview,
                        imgRes
                    )
                    updateJoinButton(tvFollow, contentItem.isFollow(), data.item)
                }
            }
            ImageLoader.loadAvatar(ivAvatar, data.member.avatar)
            helper.setText(R.id.tv_dynamic_time, data.eventTime)
            helper.setText(R.id.tv_action, data.action)
            helper.setText(R.id.tv_nickname, data.member.nickname)
        }else if(type == "circle_follow_change" || type == "topic_follow_change"){
            // The partial path checks the type again. An item of any other type leaves the button
            // unchanged.
            when (val contentItem = data.item) {
                is TopicsItemData -> updateJoinButton(tvFollow, contentItem.isFollow, data.item)
                is CircleItemData -> updateJoinButton(tvFollow, contentItem.isFollow(), data.item)
            }
        }

        setGone(tvFollow)
    }

    /**
     * A topic gets the follow or has-follow text, and any other item gets the partake texts.
     * isSelected is always the inverse of follow.
     */
    fun updateJoinButton(tvFollow: TextView, follow: Boolean,item: Any?) {
        if (follow) {
            if (item is TopicsItemData) {
                tvFollow.setText(R.string.user_has_follow)
            } else {
                tvFollow.setText(R.string.partake_already)
            }
            tvFollow.isSelected = false
        } else {
            if (item is TopicsItemData) {
                tvFollow.setText(R.string.user_follow)
            } else {
                tvFollow.setText(R.string.partake)
            }
            tvFollow.isSelected = true
        }
    }
}

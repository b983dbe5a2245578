/*
 * Binds the post-detail row for view type 254. It fills in a subtitle built from the post time, IP
 * location and product name, a view count, an optional location row and a tag list. Tapping a tag
 * hands the tag object to dispatchEvent, which posts a circle or topic event on the default
 * EventBus depending on the tag's runtime type.
 */
package ui.post.provider

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.widgets.label.PostDetailLabelLayout
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.utils.dimenPx
import com.cyderix.dreamcar.R
import app.banner.PostUtil
import app.banner.UserInfoBinder
import app.event2.CircleClickEvent
import app.event2.TopicDetailEvent
import app.util.getApplication
import org.greenrobot.eventbus.EventBus
import post.detail2.AssociateItems
import store.item.model.ViewDataWrapper

class AssociateItemProvider : BaseItemProvider<ViewDataWrapper>() {
    val largeSpacing = dimenPx(R.dimen.convert_72px)
    val smallSpacing = dimenPx(R.dimen.convert_9px)
    /**
     * Resolved once per provider instance from the application context, not from the row's
     * context.
     */
    val shadowColor = ContextCompat.getColor(getApplication(), R.color.bbs_auto_black_color_35)
    override val layoutId: Int
        get() = R.layout.galtanor_item_post_associate

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        // Unchecked cast: the wrapper for this view type must carry AssociateItems, otherwise
        // binding throws a ClassCastException.
        val data = item.data as AssociateItems
        helper.setText(
            R.id.tv_infos,
            UserInfoBinder.buildSubtitle(
                PostUtil.formatPostTime( data.detailItem.createTime, data.timestamp),
                data.ipLocation,
                data.detailItem.productName
            )
        )
        helper.setText(R.id.tv_reviews, PostUtil.formatCount(data.detailItem.viewCount).toString())
        // Both branches set visibility because the holder is reused and may still show the
        // previous row's state. A null or empty location makes the row gone, so it takes no space.
        if (data.location.isNullOrEmpty()) {
            helper.setGone(R.id.ll_location, true)
        } else {
            helper.setVisible(R.id.ll_location, true)
            helper.setText(R.id.tv_location, data.location)
        }
        val labelLayout = helper.getView<PostDetailLabelLayout>(R.id.sign_layout)
        labelLayout.setLabelList(data.tagCompact)
        // The listener is replaced on every bind, so a recycled label layout never fires for a
        // previous row's tags.
        labelLayout.setOnLabelClickListener(object : Function1<Any, Unit> {
            override fun invoke(item: Any) {
                dispatchEvent(item)
            }
        })
    }

    override val itemViewType: Int
        get() = 254

    /**
     * Only CircleItemData and TopicsItemData produce events. The when has no else branch, so any
     * other tag object is silently ignored.
     */
    private fun dispatchEvent(item: Any) {
        when (item) {
            is CircleItemData -> {
                EventBus.getDefault().post(CircleClickEvent(item))
            }
            is TopicsItemData -> {
                EventBus.getDefault().post(TopicDetailEvent(item))
            }
        }
    }
}

/*
 * Binds one draft row in a list adapter under view type 160. The wrapped item's PostDetailState
 * decides whether each part is shown or hidden: the cover image, the title, the content preview,
 * the creation time and the schedule label.
 */
package app.draft

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider as ItemProvider
import app.banner.ImageLoader
import app.image.ImageResizeFormat
import app.util2.setGone
import app.util2.setVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import post.detail.PostDetailState
import store.item.model.ViewDataWrapper

class DraftSelectProvider : ItemProvider<ViewDataWrapper>() {
    override val itemViewType: Int
        get() = 160
    override val layoutId: Int
        get() = R.layout.galtanor_item_edit_draft_select

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        // The cast throws if an item of this view type carries anything other than
        // PostDetailState.
        val rawData = item.data as PostDetailState
        val ivImage = helper.getView<ImageView>(R.id.iv_image)
        // With no cover, the image view is hidden entirely rather than left as an empty frame.
        if (rawData.postCoverItem == null) {
            ivImage.setGone()
        } else {
            ivImage.setVisible()
            ImageLoader.loadWithCallback(
                ivImage,
                rawData.postCoverItem.path,
                ImageResizeFormat.RESIZE_FORMAT_WEBP_BIG.value
            )
        }
        val tvContent = helper.getView<TextView>(R.id.tv_content)
        if (rawData.title.isNullOrEmpty()) {
            // setGone(id, true) hides the view and false shows it, so the title row disappears
            // when the title is null or "".
            helper.setGone(R.id.tv_title, true)
        } else {
            helper.setGone(R.id.tv_title, false)
            helper.setText(R.id.tv_title, rawData.title)
        }
        // maxLines is set in both branches below because a recycled row would otherwise keep the
        // limit from the previous draft.
        if (rawData.content.isEmpty()) {
            tvContent.setGone()
        } else {
            tvContent.setVisible()
            // Without a title the content may take two lines
            if (rawData.title.isNullOrEmpty()) {
                tvContent.maxLines = 2
            } else {
                tvContent.maxLines = 1
            }
            tvContent.text = rawData.content
        }
        helper.setText(R.id.tv_create_time, rawData.showTime)
        // Only a schedule above zero shows the label. It reads schedule_failure when scheduleFail
        // is set and send_schedule otherwise; zero or a negative value hides it.
        if (rawData.source.schedule > 0) {
            if (rawData.scheduleFail) {
                helper.setText(R.id.tv_draft_schedule, R.string.schedule_failure)
            } else {
                helper.setText(R.id.tv_draft_schedule, R.string.send_schedule)
            }
            helper.setGone(R.id.tv_draft_schedule, false)
        }else {
            helper.setGone(R.id.tv_draft_schedule, true)
        }
    }

}

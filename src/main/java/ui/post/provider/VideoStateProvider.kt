/*
 * Shows a video's review banner in the post detail list, choosing the text and icon from the
 * post's invisible code.
 */
package ui.post.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.PostDetailData
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper

class VideoStateProvider : BaseItemProvider<ViewDataWrapper>() {
    override val layoutId: Int get() {
        return R.layout.galtanor_item_post_detail_video_state
    }

    override val itemViewType: Int get() {
        return 260
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        // The row data must be a PostDetailData, or the cast throws.
        val postData = item.data as PostDetailData
        // Only invisible 3 shows not passed; every other value, 0 included, shows the reviewing
        // text and icon.
        if (postData.invisible == 3) {
            helper.setText(R.id.tv_state, R.string.video_verify_state_not_pass)
            helper.setImageResource(R.id.iv_state, R.drawable.galtanor_ic_video_state_not_pass)
        } else {
            helper.setText(R.id.tv_state, R.string.video_verify_state_reviewing)
            helper.setImageResource(R.id.iv_state, R.drawable.galtanor_ic_video_state_verifying)
        }
    }
}

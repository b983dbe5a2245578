/*
 * Binds a circle list row showing name, participant count, cover image and a join button, with a
 * partial-update path for the button alone. With no payload convert does a full bind; the string
 * payload circle_follow_change refreshes only the join state, and any other non-empty string
 * payload leaves the row untouched. The payload-free convert overload delegates to the payload one
 * with an empty list.
 */
package circlelist

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.banner.PostUtil
import app.util2.setGone
import app.util2.setVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.utils.loadImage
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper

class CircleFollowProvider : BaseItemProvider<ViewDataWrapper>() {
    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper, payloads: List<Any>) {
        // Only a String first payload counts; a payload of any other type becomes null and
        // triggers a full bind.
        val payload: String? = payloads.firstOrNull() as? String
        val ecircle = item.data as CircleItemData

        val tvFollow: TextView = helper.getView(R.id.tv_follow);
        val llFollow: LinearLayout = helper.getView(R.id.ll_follow);
        val ivFollowIcon: ImageView = helper.getView(R.id.iv_follow_icon);
        // The participant count is followers plus contents, formatted by PostUtil.formatCount; for
        // example 1200 followers and 300 contents pass 1500.
        if (payload.isNullOrEmpty()) {
            //参与人数
            val formatCount = PostUtil.formatCount(ecircle.followers + ecircle.contents)
            val partakePeople = helper.itemView.context.getString(R.string.people_participant, formatCount)
            val ivImage: ImageView = helper.getView(R.id.iv_image);

            helper.setText(R.id.tv_id_title, ecircle.name)
                .setText(R.id.tv_id_viewers, partakePeople);

            if (ecircle.isFollow()) {
                ivFollowIcon.setGone()
                tvFollow.setText(R.string.partake_already);
            } else {
                ivFollowIcon.setVisible()
                tvFollow.setText(R.string.partake);
            }
            // The container is selected exactly when the user has not joined the circle.
            llFollow.isSelected = !ecircle.isFollow()
            ivImage.loadImage(ecircle.backgroundSquare, R.drawable.galtanor_bg_placeholder);
        } else if ("circle_follow_change" == payload) {
            if (ecircle.isFollow()) {
                ivFollowIcon.setGone()
                tvFollow.setText(R.string.partake_already);
            } else {
                ivFollowIcon.setVisible()
                tvFollow.setText(R.string.partake);
            }
            llFollow.isSelected = !ecircle.isFollow()
        }
    }

    override val layoutId: Int get() {
        return R.layout.galtanor_item_circle_list_common
    }

    override val itemViewType: Int get() {
        // The adapter routes rows to this provider by this view type, so it must not clash with
        // other providers registered on the same adapter.
        return 364
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        convert(helper, item, emptyList())
    }
}

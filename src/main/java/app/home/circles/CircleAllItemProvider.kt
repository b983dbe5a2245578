/*
 * Binds one circle row in the full circle list (view type 379), showing its icon, its name, a
 * participation and member summary, and a follow button. Both convert overloads go through the
 * payload version. A full bind draws everything, while the "circle_follow_change" payload redraws
 * only the follow button, so the icon is not reloaded.
 */
package app.home.circles

import android.widget.ImageView
import android.widget.TextView
import app.banner.ImageLoader
import app.banner.PostUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.CircleItemData
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper

class CircleAllItemProvider : BaseItemProvider<ViewDataWrapper>() {
    override val layoutId: Int get() {
        return R.layout.galtanor_item_home_circle_all_item
    }

    // item view type
    override val itemViewType: Int get() {
        return 379
    }

    override fun convert(
        helper: BaseViewHolder,
        item: ViewDataWrapper,
        payloads: List<Any>
    ) {
        val data = item.data as CircleItemData
        val partakeView = helper.getView<TextView>(R.id.tv_follow)

        // Only the first payload is read. A non-String payload becomes null and gets a full bind,
        // while an unknown String matches no branch and changes nothing.
        when (payloads.firstOrNull() as? String) {
            "circle_follow_change" -> {
                if (data.isFollow()) {
                    partakeView.setText(R.string.partake_already)
                } else {
                    partakeView.setText(R.string.partake)
                }
                // Selected state is the inverse of follow state, so only a not-yet-followed circle
                // shows the selected style.
                partakeView.isSelected = !data.isFollow()
            }
            null, "" -> {
                // Participation adds followers and contents. For example, 10 followers and 5
                // contents gives formatCount(15).
                val members = PostUtil.formatCount(data.followers + data.contents)

                ImageLoader.loadWithCallback(helper.getView<ImageView>(R.id.iv_circle_icon), data.backgroundSquare)
                val desc = "参与$members  成员${PostUtil.formatCount(data.followers)}"
                helper.setText(R.id.tv_circle_name, data.name)
                helper.setText(R.id.tv_circle_desc, desc)

                if (data.isFollow()) {
                    partakeView.setText(R.string.partake_already)
                } else {
                    partakeView.setText(R.string.partake)
                }
                partakeView.isSelected = !data.isFollow()
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        // A plain bind passes an empty payload list, so firstOrNull gives null and the full-bind
        // branch runs.
        convert(helper, item, emptyList())
    }
}

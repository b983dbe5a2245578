/*
 * Binds a circle row for view type 4000. The full convert loads the image, name, counts and join
 * state. The payload convert redraws only the join button when the first payload is
 * "circle_follow_change", so a follow toggle can be shown without reloading the image.
 */
package square

import android.widget.ImageView
import android.widget.TextView
import app.banner.ImageLoader
import app.banner.PostUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.galtanor.widgets.TopicDoubleLineLayout
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper

/**
 * 圈子Item
 */
class CircleItemDelegate : BaseItemProvider<ViewDataWrapper>() {
    override val itemViewType: Int get() = 4000

    override val layoutId: Int get() = R.layout.galtanor_item_home_square_circle

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        // The cast throws if a wrapper for this view type holds anything other than
        // CircleItemData.
        val c = item.data as CircleItemData
        val circleIv = helper.getView<ImageView>(R.id.iv_circle)
        val followTv = helper.getView<TextView>(R.id.tv_follow)
        val topicsLayout = helper.getView<TopicDoubleLineLayout>(R.id.topics_layout)

        // 加载图片
        ImageLoader.loadWithCallback(circleIv, c.backgroundSquare)
        // 名字
        helper.setText(R.id.tv_circle, c.name)
        // 参与数+成员数
        helper.setText(
            R.id.tv_desc,
            "参与${PostUtil.formatCount(c.followers + c.contents)}  成员${PostUtil.formatCount(c.followers)}"
        )
        // 加入或已加入
        if(c.isFollow()) {
            followTv.setText(R.string.partake_already)
        } else {
            followTv.setText(R.string.partake)
        }
        // Selected is true only while not yet joined, the inverse of the text choice above.
        followTv.isSelected = c.isFollow().not()
    }

    // 关注状态根据payload动态设置
    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper, payloads: List<Any>) {
        super.convert(helper, item, payloads)

        // Only the first payload is checked; any other payload leaves the row as it was.
        if(payloads.firstOrNull() == "circle_follow_change") {
            val c = item.data as CircleItemData
            val followTv = helper.getView<TextView>(R.id.tv_follow)
            // 加入或已加入
            if(c.isFollow()) {
                followTv.setText(R.string.partake_already)
            } else {
                followTv.setText(R.string.partake)
            }
            followTv.isSelected = c.isFollow().not()
        }
    }
}

/*
 * Binds one row of a hot-topic ranking. The item's data is cast to TopHotestTopicItem, and its
 * zero-based position picks how the rank is shown. The title, an optional tag image and the
 * formatted participant count fill the rest of the row. The provider registers view type 504 with
 * its own layout, so the adapter sends items of that type here.
 */
package topic

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.TopHotestTopicItem
import com.meizu.myplusbase.utils.dimenPx as dimenPixelSize
import com.meizu.myplusbase.widgets.ExtendedTextView
import com.cyderix.dreamcar.R
import app.banner.PostUtil
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper
import app.util.getStringRes

class TopHotestTopicProvider : BaseItemProvider<ViewDataWrapper>() {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        // The cast throws if the wrapper holds another type, so only topic items may reach this
        // view type.
        val topic = item.data as TopHotestTopicItem
        val participateNum = PostUtil.formatCount(topic.participateNum)
        val partakeText = getStringRes(R.string.people_participant, participateNum)

        // Positions 0 to 2 show an image badge instead of the number text; for example, position 1
        // shows the second image and hides tv_number.
        if (topic.position == 0) {
            helper.setVisible(R.id.iv_number, true)
            helper.setVisible(R.id.tv_number, false)
            helper.setImageResource(R.id.iv_number, R.drawable.icon_hot_topic_num_one)
        } else if (topic.position == 1) {
            helper.setVisible(R.id.iv_number, true)
            helper.setVisible(R.id.tv_number, false)
            helper.setImageResource(R.id.iv_number, R.drawable.icon_hot_topic_num_two)
        } else if (topic.position == 2) {
            helper.setVisible(R.id.iv_number, true)
            helper.setVisible(R.id.tv_number, false)
            helper.setImageResource(R.id.iv_number, R.drawable.icon_hot_topic_num_three)
        } else {
            helper.setVisible(R.id.iv_number, false)
            helper.setVisible(R.id.tv_number, true)
        }

        val extended = helper.getView<ExtendedTextView>(R.id.tv_topic_name)

        val tagImage = topic.tagImage

        // Clearing the drawables when there is no tag keeps a recycled row from showing an earlier
        // topic's tag image.
        if (tagImage.isNullOrEmpty()) {
            extended.clearDrawables()
        } else {
            extended.loadImage(
                topic.tagImage,
                dimenPixelSize(R.dimen.convert_48px),
                dimenPixelSize(R.dimen.convert_48px),
                dimenPixelSize(R.dimen.convert_18px)
            )

        }

        val tvNum = helper.getView<TextView>(R.id.tv_number)
        // The rank shown counts from one, so position 3 displays "4".
        tvNum.text = (topic.position + 1).toString()

        // Positions up to 2 get bold text, and the rest are set back to the default so recycled
        // views do not stay bold.
        if (topic.position <= 2) {
            tvNum.typeface = Typeface.DEFAULT_BOLD
        } else {
            tvNum.typeface = Typeface.DEFAULT
        }

        helper.setText(R.id.tv_topic_name, "#${topic.title}")
        helper.setText(R.id.tv_partake_num, partakeText)
    }

    override val itemViewType: Int get() = 504

    override val layoutId: Int get() = R.layout.galtanor_item_top_hotest_topic
}

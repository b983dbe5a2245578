/*
 * Binds report records, view type 418, into the member report layout. For type 0, the image and
 * title are shown and the comment is hidden. Any other type does the reverse and shows the content
 * text. The creation time is normalised by PostUtil and then formatted as a date string.
 */
package app.member.adapter

import android.widget.ImageView
import app.banner.ImageLoader
import app.banner.PostUtil
import app.util2.setGone
import app.util2.setVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.MemberReportBlock
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MemberReportProvider : BaseItemProvider<ViewDataWrapper>() {
    override val layoutId: Int get() {
        return R.layout.galtanor_item_member_report
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        // The cast throws if the item holds something other than a MemberReportBlock.
        val any = item.data as MemberReportBlock
        val data = any.detail
        val ivImage = helper.getView<ImageView>(R.id.iv_image)
        helper.setText(R.id.tv_report_reason, data.reason)
        helper.setText(R.id.tv_report_result, data.desc)
        helper.setText(R.id.tv_report_date, formatTimestamp(data.createTime))
        // helper.setGone with false shows the view and with true hides it, so the two branches
        // swap which of tv_title and tv_comment is visible.
        if (data.type == 0) {
            ivImage.setVisible()
            helper.setGone(R.id.tv_title, false)
            helper.setGone(R.id.tv_comment, true)
            // imagePath 可能是资源 id，也可能是图片地址
            val imageRes = data.imagePath?.toIntOrNull() ?: 0
            if (imageRes != 0) {
                ImageLoader.loadWithCallback(ivImage, imageRes)
            } else {
                ImageLoader.loadWithCallback(ivImage, data.imagePath)
            }
            helper.setText(R.id.tv_title, data.title)
        } else {
            ivImage.setGone()
            helper.setGone(R.id.tv_title, true)
            helper.setGone(R.id.tv_comment, false)
            helper.setText(R.id.tv_comment, data.content)
        }
    }

    // 将时间戳转换为 yyyy/MM/dd HH:mm:ss 格式的方法
    private fun formatTimestamp(timestamp: Long): String {
        // 规范化时间戳
        val adjustedTimestamp = PostUtil.normalizeTime(timestamp);

        // A new formatter is created on each call. It uses a fixed pattern with Locale.CHINA and
        // formats in the device's default time zone.
        val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA)
        return dateFormat.format(Date(adjustedTimestamp))
    }

    override val itemViewType: Int get() {
        // The adapter's view types for report items must use this value for this provider to be
        // chosen.
        return 418
    }
}

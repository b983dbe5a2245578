/*
 * Binds the "view all replies" row for view type 257. The wrapped CommentData's secondCommentCount
 * is converted to text and inserted into the reply_all_check string resource. Any other data type
 * makes the unchecked cast throw.
 */
package ui.post.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.CommentData
import com.cyderix.dreamcar.R
import app.util.getStringRes
import store.item.model.ViewDataWrapper

class ReplyCheckItemProvider : BaseItemProvider<ViewDataWrapper>() {
    override val layoutId: Int
        get() = R.layout.galtanor_item_post_detail_all_reply_check

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        val data = item.data as CommentData
        helper.setText(
            R.id.tv_reply_expand,
            getStringRes(R.string.reply_all_check, data.secondCommentCount.toString())
        )
    }

    override val itemViewType: Int
        get() = 257
}

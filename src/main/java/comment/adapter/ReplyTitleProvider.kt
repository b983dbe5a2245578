/*
 * Shows a reply count heading. The wrapped CommentData's secondCommentCount is formatted into the
 * post_comment_reply_count string. The two-argument convert forwards to the payload version with
 * an empty list, so full binds and payload updates run the same code.
 */
package comment.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.CommentData
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper
import app.util.getStringRes

class ReplyTitleProvider : BaseItemProvider<ViewDataWrapper>() {
    override val layoutId: Int get() {
        return R.layout.galtanor_item_reply_title
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        convert(helper, item, emptyList())
    }

    override fun convert(
        helper: BaseViewHolder,
        item: ViewDataWrapper,
        payloads: List<Any>,
    ) {
        // This cast throws if the wrapper holds anything other than CommentData.
        val t = item.data as CommentData
        helper.setText(
            R.id.tv_reply_count, getStringRes(
                R.string.post_comment_reply_count,
                t.secondCommentCount.toString()
            )
        )
    }


    override val itemViewType: Int get() {
        return 302
    }
}

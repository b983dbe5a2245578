/*
 * Renders a reply comment through the shared comment provider with actions turned off. After the
 * base binding, it sets the row's vertical margins by the row's adapter position.
 */
package comment.adapter

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplus.ui.common.holder.BaseCommentProvider
import com.meizu.galtanor.ui.details.comment.CommentCommonViewModel
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.utils.updateVerticalMargin as setVerticalSpacing
import com.cyderix.dreamcar.R
import store.item.model.ViewDataWrapper
import java.lang.ref.WeakReference

class ReplyCommentProvider(viewModel: CommentCommonViewModel, lifecycle: WeakReference<LifecycleOwner>) :
    BaseCommentProvider("type_reply_comment", viewModel, lifecycle) {
    override val layoutId: Int get() {
        return R.layout.galtanor_item_reply_comment
    }

    /**
     * Always false, so reply rows are bound without actions.
     */
    override fun shouldShowActions(): Boolean {
        return false
    }


    override fun convert(
        helper: BaseViewHolder, item: ViewDataWrapper, payloads: List<Any>,
    ) {
        super.convert(helper, item, payloads)
        // Spacing is only adjusted on a full bind, not on a non-empty string payload update
        if ((payloads.firstOrNull() as? String).isNullOrEmpty()) {
            // The first row gets the convert_29px and convert_54px margins. Every later row gets a
            // zero first margin and convert_108px as the second.
            if (helper.adapterPosition == 0) {
                helper.itemView.setVerticalSpacing(
                    R.dimen.convert_29px.dimenPx(),
                    R.dimen.convert_54px.dimenPx()
                )
            } else {
                helper.itemView.setVerticalSpacing(
                    0,
                    R.dimen.convert_108px.dimenPx()
                )
            }
        }
    }


    /**
     * View type 301, next to 302 used by the reply title provider.
     */
    override val itemViewType: Int get() {
        return 301
    }
}

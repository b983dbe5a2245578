/*
 * Reuses the BaseCommentProvider binding for reply rows under view type 263, differing from the
 * top-level comment provider only in layout, view type and having actions turned off.
 */
package ui.post.provider

import androidx.lifecycle.LifecycleOwner
import com.meizu.myplus.ui.common.holder.BaseCommentProvider
import com.meizu.galtanor.ui.details.comment.CommentCommonViewModel
import com.cyderix.dreamcar.R
import java.lang.ref.WeakReference

class PostCommentReplyProvider(viewModel: CommentCommonViewModel, lifecycle: WeakReference<LifecycleOwner>) : BaseCommentProvider("type_post_detail", viewModel, lifecycle) {
    override val layoutId: Int get() {
        return R.layout.galtanor_item_post_comment_reply
    }

    override val itemViewType: Int get() {
        return 263
    }

    override fun shouldShowActions(): Boolean {
        return false
    }

}

package ui.post.provider

import androidx.lifecycle.LifecycleOwner
import com.meizu.galtanor.ui.common.holder.BaseCommentProvider
import com.meizu.galtanor.ui.details.comment.CommentCommonViewModel
import com.cyderix.dreamcar.R
import java.lang.ref.WeakReference

/**
 * Reply rows share the post detail base provider but use their own layout and view type, and hide
 * the action row.
 */
class PostCommentReplyProvider(viewModel: CommentCommonViewModel, lifecycle: WeakReference<LifecycleOwner>) : BaseCommentProvider("type_post_detail", viewModel, lifecycle) {
    override fun i(): Int {
        return R.layout.galtanor_item_post_comment_reply
    }

    override fun h(): Int {
        return 263
    }

    /**
     * Replies never show the action row.
     */
    override fun shouldShowActions(): Boolean {
        return false
    }

}

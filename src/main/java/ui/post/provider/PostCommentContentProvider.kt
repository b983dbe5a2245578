/*
 * Binds a top-level comment row in the post detail list on top of the shared BaseCommentProvider
 * binding, which runs first on every bind and, unlike the reply provider, has actions switched on.
 * A full bind, meaning no usable payload, sets the sticky label and the organize, medal and
 * verified badges from the comment's member data. A "comment_delete_change" payload only reapplies
 * the row's start and end padding, and any other payload string adds nothing beyond the base
 * binding.
 */
package ui.post.provider

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.banner.ImageLoader
import app.common.AppConfigCache
import app.media.CommentItem
import app.util.parseIntOrString
import app.util2.setGone
import app.util2.setVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplus.ui.common.holder.BaseCommentProvider
import com.meizu.galtanor.ui.details.comment.CommentCommonViewModel
import com.meizu.myplusbase.utils.setEndPadding as applyEndOffset
import com.meizu.myplusbase.utils.setStartPadding as applyStartOffset
import com.cyderix.dreamcar.R
import store.item.model.ViewDataWrapper
import java.lang.ref.WeakReference

class PostCommentContentProvider(viewModel: CommentCommonViewModel, lifecycle: WeakReference<LifecycleOwner>) : BaseCommentProvider("type_post_detail", viewModel, lifecycle) {
    override val layoutId: Int get() {
        return R.layout.galtanor_item_post_comment_content
    }

    override val itemViewType: Int get() {
        return 256
    }

    override fun shouldShowActions(): Boolean {
        return true
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        val comment = item.data as CommentItem
        val mCommentData = comment.commentData
        // Only the first payload decides the branch: an empty list or a non-String first payload
        // gives null and takes the full-bind path.
        when (payloads.firstOrNull() as? String) {
            null -> {
                val ivOrganize = helper.getView<ImageView>(R.id.iv_organize)
                val ivVerified = helper.getView<ImageView>(R.id.iv_verified)
                val ivWearingMedal = helper.getView<ImageView>(R.id.iv_wearing_medal)
                val tvSticky = helper.getView<TextView>(R.id.tv_sticky)
                // Any nonzero top value, not only 1, shows the sticky label.
                if (mCommentData.top == 0L) {
                    tvSticky.setGone()
                } else {
                    tvSticky.setVisible()
                }
                // A null member counts as empty, and every badge is set to gone or visible in both
                // branches, so a recycled row never keeps a previous comment's badge state.
                if (mCommentData.member?.organizeIcon.isNullOrEmpty()) {
                    ivOrganize.setGone()
                } else {
                    ivOrganize.setVisible()
                    ImageLoader.loadPlain(ivOrganize, mCommentData.member?.organizeIcon)
                }
                if (mCommentData.member?.medalIconSmall.isNullOrEmpty()) {
                    ivWearingMedal.setGone()
                } else {
                    ivWearingMedal.setVisible()
                    ImageLoader.loadPlain(ivWearingMedal, mCommentData.member?.medalIconSmall)
                }
                // Only identity status 3 shows the verified badge, and its image comes from the
                // app-wide sign image config rather than from the member.
                if (mCommentData.member?.memberIdentityStatus == 3) {
                    ivVerified.setVisible()
                    ImageLoader.loadPlain(ivVerified, AppConfigCache.getSignImage().memberIdentitySignImage.parseIntOrString())
                } else {
                    ivVerified.setGone()
                    ImageLoader.loadRaw(ivVerified, null)
                }
            }

            "comment_delete_change" -> {
                // The offsets are read from the CommentItem itself, so the padding can change
                // without a full rebind.
                helper.itemView.applyStartOffset(comment.startOffset)
                helper.itemView.applyEndOffset(comment.endOffset)
            }
        }
    }
}

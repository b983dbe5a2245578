/*
 * Renders a post's vote card in the detail list. A full bind either shows the card with a callback
 * wired in, or, when the item holds no VoteDetailModel, shows a not-passed placeholder sized to
 * the content width. A "user_vote_complete" payload only marks the card as voted. The nested
 * callback checks login before confirmation and forwards a confirmed selection as an EventBus
 * event, leaving the submission to the subscriber.
 */
package ui.post.provider

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.ui.edit.vote.model.VoteDetailModel
import com.meizu.galtanor.ui.edit.vote.model.VoteOptionItemState
import com.meizu.galtanor.widgets.VoteOptionChooseCardView
import com.meizu.myplusbase.utils.dimenPx as dimenPixelSize
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper
import app.util2.ScreenUtils
import account2.AccountManager
import org.greenrobot.eventbus.EventBus
import app.event2.LoginPageEvent
import app.event2.VoteSelectionEvent as VoteSubmitEvent

class VoteCardProvider : BaseItemProvider<ViewDataWrapper>() {
    
    override val layoutId: Int get() {
        return R.layout.galtanor_item_post_content_vote_card
    }

    override val itemViewType: Int get() {
        return 261
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        // Sends the no-payload bind through the payload overload with an empty list, so both paths
        // share one full bind.
        convert(helper, item, emptyList())
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper, payloads: List<Any>) {
        // as? turns any data that is not a VoteDetailModel, null included, into null, which
        // selects the placeholder branch.
        val voteData = item.data as? VoteDetailModel
        val voteCard = helper.getView<VoteOptionChooseCardView>(R.id.vote_card)

        when {
            payloads.isEmpty() -> {
                if (voteData == null) {
                    helper.setGone(R.id.vote_card, true)
                    helper.setGone(R.id.ll_vote_not_pass, false)
                    val backgroundIv = helper.getView<View>(R.id.iv_background_vote)
                    adjustCardRatio(backgroundIv)
                } else {
                    helper.setGone(R.id.vote_card, false)
                    helper.setGone(R.id.ll_vote_not_pass, true)
                    voteCard.setEventCallback(VoteEventCallback(helper, voteData))
                    voteCard.bind(voteData, true)
                }
            }
            (payloads.first() as String) == "user_vote_complete" -> {
                voteCard.markAsVoted()
            }
        }
    }

    /**
     * Computed once on first use, when the provider already has a context: screen width minus the
     * horizontal padding on both sides.
     */
    val contentWidth: Int by lazy {
        (ScreenUtils.screenWidth(context) - dimenPixelSize(R.dimen.galtanor_common_padding_horizon) * 2)
    }

    // Sizes the placeholder background to the content width, keeping a 670:706 aspect ratio.
    fun adjustCardRatio(voteCard: View) {
        val ratio = Pair(670, 706)
        val layoutParams = voteCard.layoutParams
        layoutParams.width = contentWidth
        // Integer math: with a 1080 px content width, the height is 706 * 1080 / 670 = 1138 px,
        // with the remainder dropped.
        layoutParams.height = ratio.second * contentWidth / ratio.first
        voteCard.layoutParams = layoutParams
    }

    class VoteEventCallback(
        private val holder: BaseViewHolder,
        private val model: VoteDetailModel
    ) : VoteOptionChooseCardView.SelectionCallback {
        
        override fun isConfirmEnabled(): Boolean {
            // The login check runs first, so isDraft is consulted only for a logged-in user; a
            // logged-out user gets a login page event and true.
            if (!AccountManager.instance.isLoggedIn()) {
                EventBus.getDefault().post(LoginPageEvent())
                return true
            }
            return model.isDraft
        }

        override fun onSelectionConfirmed(selection: List<VoteOptionItemState>) {
            // The position is read at confirmation time; a detached row drops the selection
            // without posting.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) {
                return
            }
            EventBus.getDefault().post(
                VoteSubmitEvent(
                    holder.itemView.context.hashCode().toLong(),
                    model.postId,
                    model,
                    selection,
                    pos
                )
            )
        }
    }
}

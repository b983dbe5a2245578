package ui.post.provider

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.ui.edit.vote.model.VoteDetailModel
import com.meizu.galtanor.ui.edit.vote.model.VoteOptionItemState
import com.meizu.galtanor.widgets.VoteOptionChooseCardView
import com.meizu.myplusbase.utils.dimenPixelSize
import com.cyderix.dreamcar.R
import e3.a_2
import store.item.model.ViewDataWrapper
import app.util2.ScreenUtils
import account2.AccountManager
import oj.c_2
import event.LoginPageEvent
import event.VoteSubmitEvent

class VoteCardProvider : a_2<ViewDataWrapper>() {
    
    override fun i(): Int {
        return R.layout.galtanor_item_post_content_vote_card
    }

    override fun h(): Int {
        return 261
    }

    /**
     * A plain bind goes through the payload path with an empty list, so both share one full-bind
     * branch.
     */
    override fun a(helper: BaseViewHolder, item: ViewDataWrapper) {
        b(helper, item, emptyList())
    }

    override fun b(helper: BaseViewHolder, item: ViewDataWrapper, payloads: List<Any>) {
        val voteData = item.data as? VoteDetailModel
        val voteCard = helper.getView<VoteOptionChooseCardView>(R.id.vote_card)

        when {
            payloads.isEmpty() -> {
                // Null data, or data that is not a VoteDetailModel, shows the not-passed
                // placeholder in place of the card.
                if (voteData == null) {
                    helper.setGone(R.id.vote_card, true)
                    helper.setGone(R.id.ll_vote_not_pass, false)
                    val backgroundIv = helper.getView<View>(R.id.iv_background_vote)
                    adjustCardRatio(backgroundIv)
                } else {
                    helper.setGone(R.id.vote_card, false)
                    helper.setGone(R.id.ll_vote_not_pass, true)
                    voteCard.eventCallback = VoteEventCallback(helper, voteData)
                    voteCard.bind(voteData, true)
                }
            }
            (payloads.first() as String) == "user_vote_complete" -> {
                voteCard.markAsVoted()
            }
        }
    }

    /**
     * Computed once per provider from the screen width minus the horizontal padding on both sides.
     */
    val contentWidth: Int by lazy {
        (ScreenUtils.screenWidth(g()) - dimenPixelSize(R.dimen.galtanor_common_padding_horizon) * 2)
    }

    // Sizes the placeholder background to the content width, keeping a 670:706 aspect ratio.
    fun adjustCardRatio(voteCard: View) {
        val ratio = Pair(670, 706)
        val layoutParams = voteCard.layoutParams
        layoutParams.width = contentWidth
        // Integer math keeps the 670:706 ratio. For example, a width of 1000 gives 706 * 1000 /
        // 670 = 1053.
        layoutParams.height = ratio.second * contentWidth / ratio.first
        voteCard.layoutParams = layoutParams
    }

    class VoteEventCallback(
        private val holder: BaseViewHolder,
        private val model: VoteDetailModel
    ) : VoteOptionChooseCardView.SelectionCallback {
        
        /**
         * When logged out, this posts a login-page event and still returns true. When logged in,
         * it returns the draft flag.
         */
        override fun isConfirmEnabled(): Boolean {
            if (!AccountManager.instance.isLoggedIn) {
                c_2.c().l(LoginPageEvent())
                return true
            }
            return model.isDraft
        }

        override fun onSelectionConfirmed(selection: List<VoteOptionItemState>) {
            // The position is read at confirm time, and a detached holder drops the submit.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) {
                return
            }
            c_2.c().l(
                VoteSubmitEvent(
                    holder.itemView.context.hashCode(),
                    model.postId,
                    model,
                    selection,
                    pos
                )
            )
        }
    }
}

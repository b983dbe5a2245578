/*
 * Binds a post-list row of view type 385 that shows a vote card for a post, and hides the card
 * when the post's detail state has no vote model.
 */
package app.post.list

import app.util2.setGone
import app.util2.setVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplus.ui.list.adapter.BasePostContentProvider
import post.detail.PostDetailState as PostListContent
import com.meizu.galtanor.widgets.VoteOptionChooseCardView
import com.cyderix.dreamcar.R
import store.item.model.ViewDataWrapper
import post.detail.PostPageParams

class VoteCardProvider(config: PostPageParams) : BasePostContentProvider(config) {

    override val itemViewType: Int get() = 385

    override val layoutId: Int get() = R.layout.galtanor_item_post_list_vote_card

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper, payloads: List<Any>) {
        super.convert(helper, item, payloads)

        val voteCardView = helper.getView<VoteOptionChooseCardView>(R.id.vote_card)
        val detailState = item.data as PostListContent
        val voteModel = detailState.voteModel
        if (voteModel == null) {
            setGone(voteCardView)
            return
        } else {
            setVisible(voteCardView)
        }
        // A full bind draws the card collapsed. A partial bind whose first payload is
        // "user_vote_complete" only marks the card as voted, and any other first payload leaves
        // the card as it was.
        if (payloads.isEmpty()) {
            voteCardView.bind(voteModel, collapsed = true)
        } else {
            val payloadsFirst = payloads.first() as String
            if (payloadsFirst == "user_vote_complete") {
                voteCardView.markAsVoted()
            }
        }

    }

}

/*
 * Adds the enrolment card on top of the common post content that the base provider binds.
 */
package app.post.list

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import com.meizu.galtanor.widgets.EnrollInfoCardView
import com.meizu.myplus.ui.list.adapter.BasePostContentProvider
import post.detail.PostDetailState
import post.detail.PostPageParams
import store.item.model.ViewDataWrapper

/**
 * A post carrying an event enrolment: the card with the event's details and its sign-up state.
 */
class EnrollCardProvider(config: PostPageParams) : BasePostContentProvider(config) {

    override val itemViewType: Int
        get() = 387

    override val layoutId: Int
        get() = R.layout.galtanor_item_post_list_enroll_card

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        // The base content is bound first, so a post without an enrolment model keeps only that.
        val model = (item.data as PostDetailState).enrollModel ?: return
        val card = helper.getView<EnrollInfoCardView>(R.id.enroll_card)
        // A full bind draws the whole card. A partial bind with payloads only refreshes the
        // confirm button and leaves the rest as drawn.
        if (payloads.isEmpty()) {
            card.showEnrollDetail(model, true)
        } else {
            card.updateConfirmButton(model)
        }
    }
}

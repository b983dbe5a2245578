package ui.post.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import e3.a_2
import store.item.model.ViewDataWrapper

/**
 * Renders the fixed empty-comments layout. There is nothing to bind from the item.
 */
class NoCommentProvider : a_2<ViewDataWrapper>() {

    override fun i(): Int {
        return R.layout.galtanor_item_post_no_comment
    }

    override fun h(): Int {
        return 258
    }

    override fun a(helper: BaseViewHolder, item: ViewDataWrapper) {
    }
}

/*
 * Registers a static layout under view type 258, and convert binds nothing from the item, so the
 * row looks the same for every item it is given.
 */
package ui.post.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper

class NoCommentProvider : BaseItemProvider<ViewDataWrapper>() {

    override val layoutId: Int get() {
        return R.layout.galtanor_item_post_no_comment
    }

    override val itemViewType: Int get() {
        return 258
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
    }
}

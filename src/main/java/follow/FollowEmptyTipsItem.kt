/*
 * Item provider for view type 506 that inflates a static tips layout. Convert binds nothing, and
 * FollowTitleItem checks for this view type on the row above it.
 */
package follow

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper

class FollowEmptyTipsItem : BaseItemProvider<ViewDataWrapper>() {
    override val itemViewType: Int get() {
        return 506
    }

    override val layoutId: Int get() {
        return R.layout.galtanor_item_home_follow_no_item_tips
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {

    }
}

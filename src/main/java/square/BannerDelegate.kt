/*
 * Registers view type 4001 with the banner layout. convert binds nothing, so the row appears as
 * inflated whatever the item holds.
 */
package square

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper

/**
 * 轮播图
 */
class BannerDelegate : BaseItemProvider<ViewDataWrapper>() {

    override val itemViewType: Int get() = 4001

    override val layoutId: Int get() = R.layout.galtanor_item_home_square_topic_banner

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {}

}

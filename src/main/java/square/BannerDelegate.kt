package square

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import e3.a_2
import store.item.model.ViewDataWrapper

/**
 * 轮播图
 */
class BannerDelegate : a_2<ViewDataWrapper>() {

    override fun h(): Int = 4001

    override fun i(): Int = R.layout.galtanor_item_home_square_topic_banner

    /**
     * There is nothing to bind; the layout is shown as inflated.
     */
    override fun a(helper: BaseViewHolder, item: ViewDataWrapper) {}

}

package app.home.circles

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import e3.a_2
import store.item.model.ViewDataWrapper

class CircleAllTitleProvider : a_2<ViewDataWrapper>() {
    override fun i(): Int {
        return R.layout.galtanor_item_home_circle_all_title
    }

    // item view type
    override fun h(): Int {
        return 380
    }

    /**
     * The title row's layout is static, so nothing is bound.
     */
    override fun a(helper: BaseViewHolder, item: ViewDataWrapper) {

    }
}

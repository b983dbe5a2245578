package app.city.select

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import e3.a_2
import store.item.model.ViewDataWrapper

class CitySelectLetterProvider : a_2<ViewDataWrapper>() {
    override fun i(): Int {
        return R.layout.galtanor_item_city_select_letter
    }

    // item view type
    override fun h(): Int {
        return 508
    }

    override fun a(helper: BaseViewHolder, item: ViewDataWrapper) {
        // Letter rows hold the index letter as a String, so the cast fails for any other payload.
        val data = item.data
        helper.setText(R.id.tv_city_letter, data as String)
    }
}

package app.city.select

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.StoreCityItemBean
import com.cyderix.dreamcar.R
import e3.a_2
import store.item.model.ViewDataWrapper

class CitySelectItemProvider : a_2<ViewDataWrapper>() {
    override fun i(): Int {
        return R.layout.galtanor_item_city_select_item
    }

    // item view type
    override fun h(): Int {
        return 507
    }

    override fun a(helper: BaseViewHolder, item: ViewDataWrapper) {
        // The cast throws ClassCastException if a row of this view type carries anything other
        // than a StoreCityItemBean.
        val data = item.data as StoreCityItemBean
        helper.setText(R.id.tv_city_name, data.cityName)
    }
}

/*
 * Binds a city row for view type 507, showing the wrapped city bean's name in the city item
 * layout.
 */
package app.city.select

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.StoreCityItemBean
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper

class CitySelectItemProvider : BaseItemProvider<ViewDataWrapper>() {
    override val layoutId: Int
        get() = R.layout.galtanor_item_city_select_item

    // item view type
    override val itemViewType: Int
        get() = 507

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        // The wrapper's data must be a StoreCityItemBean for this view type, or the cast throws
        // ClassCastException.
        val data = item.data as StoreCityItemBean
        helper.setText(R.id.tv_city_name, data.cityName)
    }
}

/*
 * Binds the location row for view type 509, showing the wrapped string in the location text view.
 */
package app.city.select

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper

class CitySelectLocationProvider : BaseItemProvider<ViewDataWrapper>() {
    override val layoutId: Int
        get() = R.layout.galtanor_item_city_select_location

    // item view type
    override val itemViewType: Int
        get() = 509

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        // A non-String payload wrapped under this view type fails this cast.
        val data = item.data as String
        helper.setText(R.id.tv_city_location, data)
    }
}

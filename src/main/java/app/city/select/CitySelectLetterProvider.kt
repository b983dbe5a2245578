/*
 * Binds a section-letter header row for view type 508 by showing the wrapped data as text.
 */
package app.city.select

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper

class CitySelectLetterProvider : BaseItemProvider<ViewDataWrapper>() {
    override val layoutId: Int
        get() = R.layout.galtanor_item_city_select_letter

    // item view type
    override val itemViewType: Int
        get() = 508

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        val data = item.data
        // The wrapped data must be a String; any other type, including null, makes this cast
        // throw.
        helper.setText(R.id.tv_city_letter, data as String)
    }
}

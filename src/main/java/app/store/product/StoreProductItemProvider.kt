/*
 * Renders a store product row in a multi-type list: each item's wrapped data is cast to
 * StoreProductItem and shown as an image, a title and a price.
 */
package app.store.product

import android.widget.ImageView
import app.banner.ImageLoader
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.StoreProductItem
import com.meizu.myplusbase.widgets.ExtendedTextView
import com.cyderix.dreamcar.R
import store.item.model.ViewDataWrapper

class StoreProductItemProvider: BaseItemProvider<ViewDataWrapper>() {

    override val layoutId: Int
        get() = R.layout.galtanor_item_store_product_select

    override val itemViewType: Int
        get() = 392

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        // Throws ClassCastException if a wrapper of this type carries any other data.
        val dataItem =  item.data as StoreProductItem
        val ivImage = helper.getView<ImageView>(R.id.iv_image)
        val tvTitle = helper.getView<ExtendedTextView>(R.id.tv_title)
        ImageLoader.loadWithCallback(ivImage, dataItem.imageUrl)
        tvTitle.setText(dataItem.title)
        // The price is prefixed with a yuan sign; for example, a price of 99 shows as ¥99.
        helper.setText(R.id.tv_price, "¥${dataItem.price}")
    }


}

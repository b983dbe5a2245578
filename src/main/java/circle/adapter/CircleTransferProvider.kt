/*
 * Binds a circle entry in a list of wrapped view data. It casts the wrapped data to
 * CircleItemData, shows its name as the title and loads its square background image into the icon
 * view.
 */
package circle.adapter

import android.widget.ImageView
import app.banner.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.CircleItemData
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper

class CircleTransferProvider : BaseItemProvider<ViewDataWrapper>() {


    override val itemViewType: Int get() {
        return 500
    }

    override val layoutId: Int get() {
        return R.layout.galtanor_item_post_transfer_circle
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        // The unchecked cast throws ClassCastException when the wrapper holds any type other than
        // CircleItemData.
        val data = item.data as CircleItemData
        val iconView = helper.getView<ImageView>(R.id.iv_circle)
        helper.setText(R.id.tv_title, data.name)
        ImageLoader.loadWithCallback(iconView, data.backgroundSquare)
    }
}

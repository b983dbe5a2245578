/*
 * Binds a two-column product grid cell of type 1600. Each cell's image height is fixed at
 * inflation to a column width computed once from the screen. Each bind fills in the name, selling
 * point, prices and cropped image from the feed block.
 */
package app.store.home

import android.view.LayoutInflater
import android.view.ViewGroup
import app.banner.ImageLoader
import app.util.orZero
import app.util2.ScreenUtils
import com.meizu.galtanor.databinding.StoreItemGridProductBinding
import com.meizu.myplusbase.net.bean.StoreHomeFeedBlock
import com.meizu.myplusbase.utils.dimenPx
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.store.base.ViewBindingItemProvider
import store.item.model.ViewDataWrapper

/**
 * 宫格商品
 */
class GridProductProvider : ViewBindingItemProvider<StoreItemGridProductBinding>() {

    /**
     * Column width is (screen width − 2 side margins − 1 gap) / 2. For example, a 1080 px screen
     * with 32 px margins and a 24 px gap gives (1080 − 64 − 24) / 2 = 496. Integer division drops
     * any odd pixel.
     */
    private val itemWidth by lazy {
        (ScreenUtils.screenWidth(context) - R.dimen.store_page_common_margin.dimenPx() * 2 - R.dimen.store_home_grid_gap.dimenPx()) / 2
    }

    override val itemViewType: Int
        get() = 1600

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): StoreItemGridProductBinding {
        return super.createBinding(inflater, parent).apply {
            // Sized once at inflation rather than on each bind, because every cell shares the same
            // column width.
            ivProductImage.layoutParams.height = getItemWidth()
        }
    }

    override fun convert(
        holder: ViewBindingViewHolder<StoreItemGridProductBinding>, item: ViewDataWrapper
    ) {
        val detail = (item.data as StoreHomeFeedBlock).detail
        holder.binding.apply {
            tvProductTitle.text = detail.goodsName
            tvProductDesc.text = detail.sellingPoint
            // A null price becomes zero through orZero, so the price layout always receives a
            // number.
            priceLayout.bindPrices(detail.exchangePoint, detail.price?.toBigDecimal().orZero())
            ImageLoader.loadCropped(ivProductImage, detail.itemImage)
        }
    }

    @JvmName("getItemWidthAlt")

    fun getItemWidth(): Int {
        return itemWidth
    }
}

/*
 * Mutable state for a store product detail screen: top banners, price and stock fields, detail
 * images, attribute categories, services, delivery types and the chosen quantity. Every collection
 * starts empty and is filled in place, so anyone who holds a reference sees later changes.
 */
package store.detail.state

import base.ResourceHolder
import com.meizu.myplusbase.net.bean.StoreProductDeliveryTypeBean
import com.meizu.myplusbase.net.bean.StoreProductDetailImage
import java.math.BigDecimal

class StoreProductState : ResourceHolder() {

    // region 顶部

    val topBanners = mutableListOf<StoreProductTopBannerState>()

    var inStock: Boolean = false
    var productName: String? = null
    var subtitle: String? = null
    /**
     * Prices default to BigDecimal.ZERO rather than null, so arithmetic on them never meets null.
     */
    var price: BigDecimal = BigDecimal.ZERO
    var originalPrice: BigDecimal = BigDecimal.ZERO
    var addedCount: Int = 0
    var unitCount = 1
    var isSoldOut = false

    var brand: String? = null
    var reviewCount: Int = 0
    var updateTime: Long = 0L
    var showPrice = true
    var imageLimit = 6

    // endregion

    // region底部

    val images = mutableListOf<StoreProductDetailImage>()

    // endregion

    // region 底部sheet属性和配送方式

    val categories = mutableListOf<AttributeCategory>()
    val serviceInfo = ServiceInfo()
     var selectedSku: String? = null //sku

     var shippingNote: String? = null
    val deliveryTypes = mutableListOf<StoreProductDeliveryTypeBean>()

    var maxPurchase = 999
    var stock = 0
    var description = ""
    var selected = false
    var isSkuPending = false
    var skuId: Long = 0L

    // endregion

    // region 数量

    var quantity: Int = 1

    // endregion

    var isEnabled = true
}

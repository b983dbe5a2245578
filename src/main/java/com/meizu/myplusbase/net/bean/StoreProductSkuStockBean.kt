package com.meizu.myplusbase.net.bean

import java.math.BigDecimal

/**
 *
 * desc   :sku库存
 */

class StoreProductSkuStockBean(
    val buyButton: String?,// 可用购买按钮文案
    val exchangePoint: Int, //可兑换积分
    val originPrice: BigDecimal?, // 原价
    val price: BigDecimal?, // 现价
    val skuId: Long, // skuid
    val skuImage: String?,
    val skuKey: String?,
    val skuStatus: Int,
    val stock: Boolean, // 有货
    val sufficientPoint: Boolean // 积分充足
)

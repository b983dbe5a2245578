/*
 * Request payload with item entries of count, SKU id and delivery type, plus a page source code.
 */
package com.meizu.myplusbase.net.bean

class StoreOrderConfirmDetailRequest(
    val itemInfo: List<ItemInfo>,
    val pageSource: Int
) {
    class ItemInfo(
        /**
         * 购买数量
         */
        val buyCount: Int,
        /**
         * 单品ID
         */
        val skuId: Long,
        /**
         * 下单方式
         */
        val deliveryType: Int
    )
}

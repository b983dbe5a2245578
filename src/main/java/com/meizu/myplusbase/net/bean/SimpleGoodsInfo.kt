/*
 * Holds one goods entry: its point cost, IDs, image, optional selling point and prices.
 */
package com.meizu.myplusbase.net.bean

class SimpleGoodsInfo(
    val exchangePoint: Int,
    val goodsId: Int,
    val goodsName: String,
    val itemImage: String,
    val sellingPoint: String?,
    val skuId: Int,
    val originPrice: String?,
    val price: String?,
) {


}

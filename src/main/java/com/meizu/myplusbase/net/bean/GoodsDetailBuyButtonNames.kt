/*
 * Pairs a buy-button label with its numeric type code.
 */
package com.meizu.myplusbase.net.bean

data class GoodsDetailBuyButtonNames(
    val buttonName: String,
    val type: Int
) {

    companion object {
        const val TYPE_POINT_NOT_ENOUGH = 4
    }
}

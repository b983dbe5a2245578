/*
 * Wraps a single OrderPageSkuInfo as the parameter for an order page.
 */
package com.meizu.myplusbase.net.bean

data class OrderPageParam(val skuInfo: OrderPageSkuInfo) {

}

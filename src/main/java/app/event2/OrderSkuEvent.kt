/*
 * Event identifying one SKU within an order, tagged with a type string.
 */
package app.event2

class OrderSkuEvent(val type: String, val orderSn: String, val skuId: String)

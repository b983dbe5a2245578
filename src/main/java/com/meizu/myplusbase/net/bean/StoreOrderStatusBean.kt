/*
 * Holds order counts per state; each count stays null until it is assigned.
 */
package com.meizu.myplusbase.net.bean

class StoreOrderStatusBean {
    var cartNum: Int? = null
    var refundingNum: Int? = null
    var shippedNum: Int? = null
    var unPayNum: Int? = null
    var unShipNum: Int? = null
}

package com.meizu.myplusbase.net.bean

//积分商城订单结算页面的来源
object StorePaymentPageFrom {
    /**
     * Source codes for the points-store checkout page. These are plain vals, not const.
     */
    val STORE_CHECK_OUT = 0 //商城下单
    val OTHER = 1 // 其他
}

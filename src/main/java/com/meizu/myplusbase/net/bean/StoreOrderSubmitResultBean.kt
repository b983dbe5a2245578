package com.meizu.myplusbase.net.bean

/**
 * Submission result holding the returned order number, which may be null.
 */
class StoreOrderSubmitResultBean(
    val orderSn: String?
)

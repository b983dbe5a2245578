package com.meizu.myplusbase.net.bean

/**
 * Carries only the non-null order number for the set-received request.
 */
class StoreOrderSetReceivedRequest(val orderSn: String)

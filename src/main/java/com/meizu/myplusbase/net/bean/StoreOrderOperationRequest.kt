/*
 * Carries optional orderSn, reason and refundSn values, each defaulting to null.
 */
package com.meizu.myplusbase.net.bean

class StoreOrderOperationRequest(val orderSn: String? = null, val reason: String? = null, val refundSn: String? = null)

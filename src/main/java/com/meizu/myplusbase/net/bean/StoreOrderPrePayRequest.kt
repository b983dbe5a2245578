/*
 * Carries the required appType, orderSn, payTool code and payType for a pre-pay call.
 */
package com.meizu.myplusbase.net.bean

class StoreOrderPrePayRequest(val appType: String, val orderSn: String, val payTool: Int, val payType: String)

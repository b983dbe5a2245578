/*
 * Sends chosen points with a token and an optional couponId, which defaults to null.
 */
package com.meizu.myplusbase.net.bean

class StoreOrderPointsRequest(
    val couponId: String? = null,
    val token: String?,
    val points: Int
)

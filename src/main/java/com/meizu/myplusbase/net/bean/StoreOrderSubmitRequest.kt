/*
 * Order submission body with a non-null address id and token and an optional user remark.
 */
package com.meizu.myplusbase.net.bean

class StoreOrderSubmitRequest(
    val addressId: Int,
    val token: String,
    val userRemark: String?
)

/*
 * Request body changing the store code and name attached to order orderSn.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

class PostModifyStoreRequest(
    @SerializedName("orderSn")
    val orderSn: String?,
    @SerializedName("storeCode")
    val storeCode: String?,
    @SerializedName("storeName")
    val storeName: String?
)

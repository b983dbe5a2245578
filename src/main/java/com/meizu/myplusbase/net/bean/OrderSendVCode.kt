/*
 * Request body carrying only an encrypted phone, which stays null unless given.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class OrderSendVCode(
    @SerializedName("encryptPhone")
    val encryptPhone: String? = null
)

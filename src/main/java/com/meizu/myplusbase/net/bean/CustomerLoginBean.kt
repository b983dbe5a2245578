/*
 * Gson body with a token; type is "LOGIN_BY_APP" when Kotlin code leaves it out.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class CustomerLoginBean(
    @SerializedName("token")
    val token :String,
    @SerializedName("type")
    val type :String = "LOGIN_BY_APP"
    )

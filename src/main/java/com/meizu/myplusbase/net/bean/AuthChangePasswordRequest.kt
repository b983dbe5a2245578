/*
 * Gson-serialized request sending a password under the JSON key pwd.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class AuthChangePasswordRequest(
    @SerializedName("pwd")
    val pwd: String
)

/*
 * Generic API envelope. msg is read from either a "msg" or a "message" JSON key, and timestamp may
 * be null.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(@SerializedName("code") val code: Int,
                        @SerializedName(value = "msg", alternate = ["message"]) val msg: String?,
                        @SerializedName("data") val data: T,
                        @SerializedName("timestamp") val timestamp: Long?
)

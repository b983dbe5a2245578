/*
 * Generic region API envelope. errorCode and errorMsg may be null, and success flags the outcome.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class BaseRegionResponse<T>(@SerializedName("data") val data: T,
                                 @SerializedName("errorCode") val errorCode: Int?,
                                 @SerializedName("errorMsg") val errorMsg: String?,
                                 @SerializedName("success") val success: Boolean
)

/*
 * Holds a nullable status string and a time string; Serializable, with data-class equality.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QueryBigTimeBean(
    @SerializedName("bigOrderStatus") val bigOrderStatus: String?,
    @SerializedName("toBigOrderTime") val toBigOrderTime: String?
): Serializable

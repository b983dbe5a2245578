/*
 * Both fields are nullable, so Gson leaves null for any key missing from the JSON.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class RainbowCommentBean(
    @SerializedName("count") val count: Int?,
    @SerializedName("list") val list: List<String>?
)

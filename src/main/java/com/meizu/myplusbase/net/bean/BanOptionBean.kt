/*
 * Gson model of a selectable ban option: a display name and a nullable integer type code.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class BanOptionBean(
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: Int?
)

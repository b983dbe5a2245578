/*
 * Gson-mapped record pairing a list of GiftAdContent entries with id, imageScale and type; the
 * JSON key "var" becomes varX, since var is a Kotlin keyword.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class GiftAd(
    @SerializedName("adContentList")
    val adContentList: List<GiftAdContent>?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("imageScale")
    val imageScale: Int?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("var")
    val varX: Int?
) {
}

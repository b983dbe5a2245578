/*
 * Gson model of one home floor: its name, type, background, image URL and the ItemList of its
 * items. Each String and items stay null when the key is missing.
 */
package com.meizu.myplusbase.net.bean.storehome

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import z5.ItemList

@Keep
class FloorBean {
    @SerializedName("background")
    var background: String? = null

    @SerializedName("floorName")
    var floorName: String? = null

    @SerializedName("floorType")
    var floorType = 0

    @SerializedName("imgUrl")
    var imgUrl: String? = null

    @SerializedName("items")
    var items: ItemList? = null
}

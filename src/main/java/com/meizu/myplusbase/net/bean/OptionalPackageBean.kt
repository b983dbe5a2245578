/*
 * A serializable package entry that holds a name, amount, original price and image URL as nullable
 * strings, built by Gson or by one of three constructors.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OptionalPackageBean : Serializable {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("amount")
    var amount: String? = null

    @SerializedName("originalPrice")
    var originalPrice: String? = null

    @SerializedName("imgUrl")
    var imgUrl: String?=null

    /**
     * Leaves imgUrl null.
     */
    constructor(
        name: String?,
        amount: String?,
        originalPrice: String?
    ) {
        this.name = name
        this.amount = amount
        this.originalPrice = originalPrice
    }

    /**
     * Like the three-argument constructor, but also sets imgUrl, which comes first in the argument
     * order.
     */
    constructor(imgUrl :String?,name :String?,amount: String?,originalPrice :String?){
        this.imgUrl = imgUrl
        this.name = name
        this.amount = amount
        this.originalPrice = originalPrice
    }

    /**
     * Leaves every field null, so callers can set fields one by one later.
     */
    constructor()

}

/*
 * Describes one price-breakdown entry whose kind is picked by constructor: a plain name/value
 * entry, an option entry with a display value, a title entry, or a line. The flag initializers run
 * before each constructor body, so the flags a constructor leaves alone stay false.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BuyingPriceItemBean: Serializable {
    @SerializedName("isOption")
    var isOption : Boolean?= false

    @SerializedName("isTitle")
    var isTitle : Boolean?= false

    @SerializedName("isLine")
    var isLine : Boolean?= false

    @SerializedName("typeName")
    var typeName : String?= null

    @SerializedName("typeValue")
    var typeValue : String?= null

    @SerializedName("typeValueShow")
    var typeValueShow : String?= null


    constructor(typeName: String?, typeValue: String?){
        this.typeName = typeName
        this.typeValue = typeValue
    }

    /**
     * This is the only constructor that sets isOption to true.
     */
    constructor(typeName: String?, typeValue: String?, typeValueShow: String?){
        this.isOption = true
        this.typeName = typeName
        this.typeValue = typeValue
        this.typeValueShow = typeValueShow
    }

    /**
     * isTitle comes from the caller, so passing false or null gives a non-title entry.
     */
    constructor(isTitle : Boolean?, typeName: String?, typeValue: String?){
        this.isTitle = isTitle
        this.typeName = typeName
        this.typeValue = typeValue
    }

    constructor(isLine : Boolean?){
        this.isLine = isLine
    }

}

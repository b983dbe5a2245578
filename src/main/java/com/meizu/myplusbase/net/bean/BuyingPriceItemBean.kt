package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

class BuyingPriceItemBean: Serializable {
    @c_2("isOption")
    var isOption : Boolean?= false

    @c_2("isTitle")
    var isTitle : Boolean?= false

    @c_2("isLine")
    var isLine : Boolean?= false

    @c_2("typeName")
    var typeName : String?= null

    @c_2("typeValue")
    var typeValue : String?= null

    @c_2("typeValueShow")
    var typeValueShow : String?= null


    /**
     * Plain row: isOption, isTitle and isLine all stay false and typeValueShow stays null.
     */
    constructor(typeName: String?, typeValue: String?){
        this.typeName = typeName
        this.typeValue = typeValue
    }

    /**
     * Passing a third string marks the row as an option row.
     */
    constructor(typeName: String?, typeValue: String?, typeValueShow: String?){
        this.isOption = true
        this.typeName = typeName
        this.typeValue = typeValue
        this.typeValueShow = typeValueShow
    }

    /**
     * The leading Boolean tells this overload apart from the two-string one.
     */
    constructor(isTitle : Boolean?, typeName: String?, typeValue: String?){
        this.isTitle = isTitle
        this.typeName = typeName
        this.typeValue = typeValue
    }

    /**
     * Separator row: only isLine is set, and typeName and typeValue stay null.
     */
    constructor(isLine : Boolean?){
        this.isLine = isLine
    }

}

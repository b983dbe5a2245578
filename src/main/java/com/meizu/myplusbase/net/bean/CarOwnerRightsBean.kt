/*
 * Holds a titles and content string pair for Gson and Java serialization; the empty constructor
 * leaves both null so they can be filled field by field.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as JsonKey

import java.io.Serializable

class CarOwnerRightsBean : Serializable {
    @JsonKey("titles")
    var titles: String? = null

    @JsonKey("content")
    var content: String? = null

    constructor(titles: String?, content: String?) {
        this.titles = titles
        this.content = content
    }

    constructor()

}

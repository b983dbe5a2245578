/*
 * A serializable option made of a display name and a numeric id, mapped by Gson from the
 * optionName and optionId keys.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OptionBean : Serializable {
    @SerializedName(value = "optionName")
    var optionName: String?
    @SerializedName(value = "optionId")
    var optionId: Int = 0

    constructor (optionName: String?, optionId: Int) {
        this.optionName = optionName
        this.optionId = optionId
    }
}

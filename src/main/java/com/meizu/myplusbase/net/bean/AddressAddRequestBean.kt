/*
 * Builds an address-creation body by setting properties one by one. Anything left unset stays
 * null, and Gson's default settings leave null fields out of the JSON. The class is open, so
 * subclasses can add fields.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

open class AddressAddRequestBean {
    @SerializedName("cityId")
    var cityId: Int? = null

    @SerializedName("defaultFlag")
    var defaultFlag: Int? = null

    @SerializedName("detail")
    var detail: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("provinceId")
    var provinceId: Int? = null

    @SerializedName("recipient")
    var recipient: String? = null

    @SerializedName("regionId")
    var regionId: Int? = null
}

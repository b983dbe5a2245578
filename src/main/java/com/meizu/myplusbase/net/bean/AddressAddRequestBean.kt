package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields are mutable and start as null, so the request can be filled in step by step. The
 * class is open so it can be subclassed.
 */
open class AddressAddRequestBean {
    @c_2("cityId")
    var cityId: Int? = null

    @c_2("defaultFlag")
    var defaultFlag: Int? = null

    @c_2("detail")
    var detail: String? = null

    @c_2("phone")
    var phone: String? = null

    @c_2("provinceId")
    var provinceId: Int? = null

    @c_2("recipient")
    var recipient: String? = null

    @c_2("regionId")
    var regionId: Int? = null
}

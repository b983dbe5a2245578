/*
 * Extends AddressAddRequestBean with an id and fills its fields either from another add request or
 * from a loaded AddressBean.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

class AddressUpdateRequestBean: AddressAddRequestBean() {
    @SerializedName("id")
    var id: Int? = null

    /**
     * Copies seven fields, and id keeps its current value, which is null if it was never set.
     */
    fun setRequest(data: AddressAddRequestBean){
        this.cityId = data.cityId
        this.defaultFlag = data.defaultFlag
        this.detail = data.detail
        this.phone = data.phone
        this.provinceId = data.provinceId
        this.recipient = data.recipient
        this.regionId = data.regionId
    }

    /**
     * Copies the same fields as setRequest, plus id.
     */
    fun setAddress(data: AddressBean){
        this.cityId = data.cityId
        this.defaultFlag = data.defaultFlag
        this.detail = data.detail
        this.id = data.id
        this.phone = data.phone
        this.provinceId = data.provinceId
        this.recipient = data.recipient
        this.regionId = data.regionId
    }
}

/*
 * Carries the fields of an address request; Gson serializes each one under the key in its
 * SerializedName annotation, and setDefault fills them from a UserAddressBean.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as JsonKey

class AddressRequestBean {
    @JsonKey("address")
    var address: String? = null

    @JsonKey("areaId")
    var areaId: Int? = null

    @JsonKey("cityId")
    var cityId: Int? = null

    @JsonKey("id")
    var id: Long? = null

    /**
     * isDefault and isOld are Int values rather than Boolean, copied unchanged from
     * UserAddressBean.
     */
    @JsonKey("isDefault")
    var isDefault: Int? = null

    @JsonKey("isOld")
    var isOld: Int? = null

    @JsonKey("provinceId")
    var provinceId: Int? = null

    @JsonKey("receiver")
    var receiver: String? = null

    @JsonKey("telNumber")
    var telNumber: String? = null

    @JsonKey("townId")
    var townId: Int? = null

    /**
     * Despite its name, this copies all ten fields from the UserAddressBean, including id, not only
     * isDefault.
     */
    fun setDefault(data: UserAddressBean) {
        id = data.id
        address = data.address
        areaId = data.areaId
        cityId = data.cityId
        isDefault = data.isDefault
        isOld = data.isOld
        provinceId = data.provinceId
        receiver = data.receiver
        telNumber = data.telNumber
        townId = data.townId
    }
}

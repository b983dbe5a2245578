/*
 * Gson writes the private imei and sn fields under their annotated keys.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

class ProductPhoneResgistBean(
    @SerializedName("imei") private var imei: String?,
    @SerializedName("sn") private var sn: String?
)

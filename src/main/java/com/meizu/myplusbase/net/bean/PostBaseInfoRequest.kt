/*
 * Request body with optional car model and series codes, serialized under those same names; each
 * defaults to null.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

class PostBaseInfoRequest(
        @SerializedName("carModelCode")
        val carModelCode: String? = null,

        @SerializedName("carSeriesCode")
        val carSeriesCode: String? = null
)

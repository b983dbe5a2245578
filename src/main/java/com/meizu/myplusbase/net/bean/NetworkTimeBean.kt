/*
 * Maps the datetime and utc_datetime JSON values as raw strings, with no date parsing.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as JsonKey

import java.io.Serializable

class NetworkTimeBean : Serializable {
    @JsonKey("datetime")
    var datetime: String? = null

    @JsonKey("utc_datetime")
    var utc_datetime: String? = null
}

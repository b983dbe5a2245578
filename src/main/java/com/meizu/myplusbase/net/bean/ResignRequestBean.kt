/*
 * Request body that carries the complementDay value, sent by Gson under that key.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class ResignRequestBean(

    @SerializedName("complementDay")
    val complementDay: Int?
)

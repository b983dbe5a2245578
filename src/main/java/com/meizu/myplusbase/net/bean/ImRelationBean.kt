/*
 * Gson-mapped IM relation result holding charType and a nullable friend flag.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class ImRelationBean(
        @SerializedName("charType")
        val charType: Int?,
        @SerializedName("isFriend")
        val isFriend: Boolean?
)

package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are nullable because the server may leave either one out.
 */
data class ImRelationBean(
        @c_2("charType")
        val charType: Int?,
        @c_2("isFriend")
        val isFriend: Boolean?
)

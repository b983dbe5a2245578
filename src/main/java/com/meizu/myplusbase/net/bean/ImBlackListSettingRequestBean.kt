package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields default to null, so an empty bean can be built and filled in later.
 */
data class ImBlackListSettingRequestBean(
        @c_2("imId")
        var imId:String? = null
        ,@c_2("isBlacklist")
        var isBlacklist:Boolean? = null
)

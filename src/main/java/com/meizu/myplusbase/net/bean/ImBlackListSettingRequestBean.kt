/*
 * Gson-serialized request body carrying an IM id and a nullable flag for whether to blacklist it.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class ImBlackListSettingRequestBean(
        @SerializedName("imId")
        var imId:String? = null
        ,@SerializedName("isBlacklist")
        var isBlacklist:Boolean? = null
)

/*
 * Gson writes these fields under the capitalized keys given in the SerializedName annotations.
 * activityId and mode must be supplied, while the five string fields default to null.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

class VLSdkTokenRequestBean (
    @SerializedName("ActivityId")
    var activityId:Long,
    @SerializedName("Mode")
    var mode:Int,
    @SerializedName("Nickname")
    var nickName:String? = null,
    @SerializedName("UserIdStr")
    var userIdStr:String? = null,
    @SerializedName("InviteToken")
    var inviteToken: String? = null,
    @SerializedName("AvatarUrl")
    var avatarUrl: String? = null,
    @SerializedName("CustomComment")
    var customComment: String? = null,
    )

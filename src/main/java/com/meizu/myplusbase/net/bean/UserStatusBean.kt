/*
 * Gson maps a JSON object onto these non-null fields: a ban flag, the allowed range of video
 * sizes, and permission flags for posting videos, votes and activities.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class UserStatusBean(
    @SerializedName("ban")
    val ban: Boolean,
    @SerializedName("maxVideoSize")
    val maxVideoSize: Long,
    @SerializedName("minVideoSize")
    val minVideoSize: Long,
    @SerializedName("postVideoPermission")
    val postVideoPermission: Boolean,
    @SerializedName("postVotePermission")
    val postVotePermission: Boolean,
    @SerializedName("postActivityPermission")
    val postActivityPermission: Boolean
)

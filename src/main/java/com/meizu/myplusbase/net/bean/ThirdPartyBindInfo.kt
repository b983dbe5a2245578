/*
 * Records whether one third-party account type is bound, plus its nickname and avatar.
 */
package com.meizu.myplusbase.net.bean

data class ThirdPartyBindInfo(
    @ThirdPartyType
    val thirdPartyUserType:String,
    val bind:Boolean,
    val nickname:String?,
    val avatar:String?
)

/*
 * Member home response: a profile read from the homeUserDto JSON key, followed by the ordered
 * column blocks.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class HomeMemberData(
    @SerializedName("homeUserDto")
    val profileDetail: MemberProfileDetail,
    val columnList: List<BaseItemBlock>
)

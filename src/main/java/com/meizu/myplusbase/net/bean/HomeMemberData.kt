package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * profileDetail is read from the "homeUserDto" key in the response.
 */
data class HomeMemberData(
    @c_2("homeUserDto")
    val profileDetail: MemberProfileDetail,
    val columnList: List<BaseItemBlock>
)

package com.meizu.myplusbase.net.bean

import a6.c_2

/**
 * profileDetail is read from the "homeUserDto" key in the response.
 */
data class HomeMemberData(
    @c_2("homeUserDto")
    val profileDetail: MemberProfileDetail,
    val columnList: List<BaseItemBlock>
)

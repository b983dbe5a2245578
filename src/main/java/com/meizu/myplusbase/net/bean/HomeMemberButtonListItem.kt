/*
 * Button entry of a member panel; statistics, url and badageNum can be reassigned, and badageNum
 * defaults to zero.
 */
package com.meizu.myplusbase.net.bean

class HomeMemberButtonListItem(
    val key: String?,
    val name: String,
    val logo: String? = null,
    val logoId: Int? = null,
    var statistics: String? = null,
    val unit: String? = null,
    var url: String? = null,
    var badageNum: Int=0
)

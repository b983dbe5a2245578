package com.meizu.myplusbase.net.bean

/**
 * Request body for editing a member profile: only mucUserId is required, and every other field
 * defaults to null.
 */
data class MemberModifyRequest(
    val mucUserId: Long,
    var avatar: String? = null,
    var background: String? = null,
    var birthdate: Int? = null,
    var city: String? = null,
    var gender: Int? = null,
    var nickname: String? = null,
    var signature: String? = null,
    var identityName: String? = null,
)

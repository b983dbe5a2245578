package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * lockUserExpirationTime is nullable, so a record may carry no expiration time.
 */
data class LockUserInfoVo(
    @c_2("lockUserExpirationTime")
    val lockUserExpirationTime: String?,
    @c_2("isLockUser")
    val isLockUser: Boolean,
    @c_2("uid")
    val uid: Long
) {
    override fun toString(): String {
        return "LockUserInfoVo(lockUserExpirationTime=$lockUserExpirationTime, isLockUser=$isLockUser, uid=$uid)"
    }
}

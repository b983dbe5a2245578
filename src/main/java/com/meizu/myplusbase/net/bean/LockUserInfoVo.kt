/*
 * Carries a user's lock state parsed by Gson: uid, lock flag and expiry time as text.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class LockUserInfoVo(
    @SerializedName("lockUserExpirationTime")
    val lockUserExpirationTime: String?,
    @SerializedName("isLockUser")
    val isLockUser: Boolean,
    @SerializedName("uid")
    val uid: Long
) {
    override fun toString(): String {
        return "LockUserInfoVo(lockUserExpirationTime=$lockUserExpirationTime, isLockUser=$isLockUser, uid=$uid)"
    }
}

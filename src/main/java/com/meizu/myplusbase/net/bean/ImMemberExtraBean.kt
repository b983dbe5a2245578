package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

data class ImMemberExtraBean(
        @c_2("avatar")
        val avatar: String?,
        @c_2("memberIdentityName")
        val memberIdentityName: String?,
        @c_2("memberIdentityStatus")
        val memberIdentityStatus: Int?,
        @c_2("nickname")
        val nickname: String?,
        @c_2("organizeIcon")
        val organizeIcon: String?,
        @c_2("organizeName")
        val organizeName: String?,
        @c_2("uid")
        val uid: Long?
){
    // Members are considered equal when their uid matches
    override fun equals(other: Any?): Boolean {
        // Any other type, including null, is never equal.
        if (other !is ImMemberExtraBean) return false
        // Equality rests on uid alone, so two members with different nicknames but the same uid
        // match, and two null uids also match.
        return (this.uid == other.uid)
    }

    override fun hashCode(): Int {
        return uid?.hashCode() ?: 0
    }
}

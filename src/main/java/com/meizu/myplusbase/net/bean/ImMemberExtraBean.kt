/*
 * Gson-mapped profile of an IM member whose equality and hash depend only on uid, so sets and
 * distinct calls keep one entry per uid.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class ImMemberExtraBean(
        @SerializedName("avatar")
        val avatar: String?,
        @SerializedName("memberIdentityName")
        val memberIdentityName: String?,
        @SerializedName("memberIdentityStatus")
        val memberIdentityStatus: Int?,
        @SerializedName("nickname")
        val nickname: String?,
        @SerializedName("organizeIcon")
        val organizeIcon: String?,
        @SerializedName("organizeName")
        val organizeName: String?,
        @SerializedName("uid")
        val uid: Long?
){
    // Members are considered equal when their uid matches
    override fun equals(other: Any?): Boolean {
        if (other !is ImMemberExtraBean) return false
        // Two members whose uid is null compare equal, so all uid-less entries collapse into one.
        return (this.uid == other.uid)
    }

    override fun hashCode(): Int {
        // A null uid hashes to 0, which keeps hashCode consistent with equals treating null uids
        // as equal.
        return uid?.hashCode() ?: 0
    }
}

/*
 * Holds a user's uid, names, account, and a session key and value, and carries them across
 * parcels; CREATOR rebuilds an instance through the parcel constructor.
 */
package com.meizu.myplusbase.net.bean

import android.os.Parcel
import android.os.Parcelable

class UserProfileData() : Parcelable {
    var uid: Long = 0
    var nickname: String? = null
    var avatar: String? = null
    var account: String? = null
    var sessionKey: String? = null
    var sessionValue: String? = null

    /**
     * Reads in the order writeToParcel writes, and a string written as null reads back as null.
     */
    constructor(parcel: Parcel) : this() {
        uid = parcel.readLong()
        nickname = parcel.readString()
        avatar = parcel.readString()
        account = parcel.readString()
        sessionKey = parcel.readString()
        sessionValue = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        parcel.writeString(nickname)
        parcel.writeString(avatar)
        parcel.writeString(account)
        parcel.writeString(sessionKey)
        parcel.writeString(sessionValue)
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return "uid:$uid, name:$nickname, avatar:$avatar, account:$account, key:$sessionKey, val:$sessionValue"
    }

    /**
     * Must keep the name CREATOR for the Android runtime to find it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<UserProfileData> {
        override fun createFromParcel(parcel: Parcel): UserProfileData = UserProfileData(parcel)
        override fun newArray(size: Int) :Array<UserProfileData?> = arrayOfNulls(size)
    }
}

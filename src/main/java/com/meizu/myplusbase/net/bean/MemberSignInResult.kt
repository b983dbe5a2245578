/*
 * Sign-in reward carrying the streak length, coins, experience and a message, and able to travel
 * in a Parcel.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * Sign-in reward. The SerializedName names map server fields mcoin and mexperience to coins and experiences.
 */
class MemberSignInResult(
    //连续签到天数
    val continuous: Int,
    //金币
    @SerializedName("mcoin")
    val coins: Int,
    //升级经验
    @SerializedName("mexperience")
    val experiences: Int,
    val msg: String?
) : Parcelable {
    /**
     * Writes continuous, coins, experiences, then msg. The Parcel constructor must read them in
     * this same order, or the values shift between fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(continuous)
        parcel.writeInt(coins)
        parcel.writeInt(experiences)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the Parcelable creator through the field named CREATOR, which the companion
     * name provides.
     */
    companion object CREATOR : Parcelable.Creator<MemberSignInResult> {
        override fun createFromParcel(parcel: Parcel): MemberSignInResult {
            return MemberSignInResult(parcel)
        }

        override fun newArray(size: Int): Array<MemberSignInResult?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the ints back in the order writeToParcel wrote them, then the nullable msg.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )


}

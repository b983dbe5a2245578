/*
 * Holds a nickname, a user id, and the id and type of a source post or reply, and parcels them so
 * instances can pass between Android components.
 */
package com.meizu.myplusbase.net.bean

import android.os.Parcel
import android.os.Parcelable

class AtsBean(
    val nickname: String,
    val srcId: Int, // 主题/主贴/回复
    val srcType: Int, // 主贴/回复
    val uid: Long // 用户id
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them, and turns a null nickname into an
     * empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickname)
        parcel.writeInt(srcId)
        parcel.writeInt(srcType)
        parcel.writeLong(uid)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR lets Android rebuild single instances and arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<AtsBean> {
        override fun createFromParcel(parcel: Parcel): AtsBean {
            return AtsBean(parcel)
        }

        override fun newArray(size: Int): Array<AtsBean?> {
            return arrayOfNulls(size)
        }
    }
}

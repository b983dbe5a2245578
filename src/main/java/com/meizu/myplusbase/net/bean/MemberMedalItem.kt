/*
 * Parcelable medal record; the secondary constructor reads fields back in the same order
 * writeToParcel writes them, and CREATOR lets Android rebuild single items and arrays.
 */
package com.meizu.myplusbase.net.bean

import android.os.Parcel
import android.os.Parcelable

class MemberMedalItem(
    val id: Long, val name: String?, val desc: String?,
    val icon: String?, val url: String?, val createTime: Long?, var distributeTime: String?,
    val iconNotExist: String?,
    val iconSmall: String?,
    var have: Boolean,
    var wear: Boolean?,
    val goingOnUid: Long = 0L
) : Parcelable {
    /**
     * Reads fields in writeToParcel's order; goingOnUid isn't parceled, so restored items get its
     * default 0L.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(desc)
        parcel.writeString(icon)
        parcel.writeString(url)
        // writeValue keeps null, so the nullable createTime and wear fields survive the round
        // trip.
        parcel.writeValue(createTime)
        parcel.writeString(distributeTime)
        parcel.writeString(iconNotExist)
        parcel.writeString(iconSmall)
        // have is stored as one byte: 1 for true, 0 for false.
        parcel.writeByte(if (have) 1 else 0)
        parcel.writeValue(wear)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberMedalItem> {
        override fun createFromParcel(parcel: Parcel): MemberMedalItem {
            return MemberMedalItem(parcel)
        }

        override fun newArray(size: Int): Array<MemberMedalItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * True once distributeTime is set to a non-empty string; null or empty gives false.
     */
    fun haveTargetAchieve() = !distributeTime.isNullOrEmpty()
}

/*
 * Member title with id, name, description, icon and grant time, able to travel in a Parcel.
 * writeToParcel writes id as a long, then the four strings in order. The Parcel constructor reads
 * them back in that order.
 */
package com.meizu.myplusbase.net.bean

import android.os.Parcel
import android.os.Parcelable

class MemberTitleItem(val id: Long, val name: String, val desc:String?, val icon: String?, val distributeTime: String?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(desc)
        parcel.writeString(icon)
        parcel.writeString(distributeTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberTitleItem> {
        override fun createFromParcel(parcel: Parcel): MemberTitleItem {
            return MemberTitleItem(parcel)
        }

        override fun newArray(size: Int): Array<MemberTitleItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null name read from the Parcel becomes an empty string, so name stays non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()?:"",
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )
}

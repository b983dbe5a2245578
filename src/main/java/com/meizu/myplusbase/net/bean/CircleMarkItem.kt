/*
 * Describes one circle mark by id, default flag, image and name, and parcels these four fields in
 * declaration order.
 */
package com.meizu.myplusbase.net.bean

import android.os.Parcel
import android.os.Parcelable

class CircleMarkItem(
    val id: Long,
    val isDefault: Int?,
    val image: String?,
    val name: String?
) :Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()) {
    }



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // A null isDefault is written as 0, so after a round trip through the Parcel constructor
        // it comes back as 0 rather than null.
        parcel.writeInt(isDefault?:0)
        parcel.writeString(image)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CircleMarkItem> {
        override fun createFromParcel(parcel: Parcel): CircleMarkItem {
            return CircleMarkItem(parcel)
        }

        override fun newArray(size: Int): Array<CircleMarkItem?> {
            return arrayOfNulls(size)
        }
    }

}

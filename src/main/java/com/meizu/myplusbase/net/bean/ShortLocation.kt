/*
 * Holds a nullable place name and address and moves them through an Android Parcel; CREATOR
 * rebuilds each instance through the Parcel constructor.
 */
package com.meizu.myplusbase.net.bean

import android.os.Parcel
import android.os.Parcelable

data class ShortLocation(
    val name: String?,
    val address: String?
) : Parcelable {
    /**
     * Reads name, then address, in the same order that writeToParcel writes them; swapping either
     * side would put each value into the other field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShortLocation> {
        override fun createFromParcel(parcel: Parcel): ShortLocation {
            return ShortLocation(parcel)
        }

        override fun newArray(size: Int): Array<ShortLocation?> {
            return arrayOfNulls(size)
        }
    }

}

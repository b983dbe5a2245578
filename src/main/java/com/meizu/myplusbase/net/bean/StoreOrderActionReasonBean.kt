/*
 * Parcelable pair of a nullable description and a numeric id; writeToParcel and createFromParcel
 * must keep the same order, string first and long second, or the id is read from the wrong bytes.
 */
package com.meizu.myplusbase.net.bean

import android.os.Parcel
import android.os.Parcelable

data class StoreOrderActionReasonBean(
    val desc: String?,
    val id: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
        parcel.writeLong(id)
    }

    companion object CREATOR : Parcelable.Creator<StoreOrderActionReasonBean> {
        override fun createFromParcel(parcel: Parcel) = StoreOrderActionReasonBean(
            parcel.readString(),
            parcel.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<StoreOrderActionReasonBean>(size)
    }
}

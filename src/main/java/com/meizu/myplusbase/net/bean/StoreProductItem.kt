/*
 * Holds a store product's id, image URL, item number, price, title and subtitle as nullable
 * strings. It is Parcelable, so it can be passed in a Bundle or an Intent.
 */
package com.meizu.myplusbase.net.bean

import android.os.Parcel
import android.os.Parcelable

class StoreProductItem(
    val id: String?,
    val imageUrl: String?,
    val itemNumber: String?,
    val price: String?,
    val title: String?,
    val subTitle: String?
) : Parcelable {
    /**
     * Reads the six strings in the same order that writeToParcel writes them. If only one of the
     * two orders changes, the fields come back swapped.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(itemNumber)
        parcel.writeString(price)
        parcel.writeString(title)
        parcel.writeString(subTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR when it rebuilds items from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<StoreProductItem> {
        override fun createFromParcel(parcel: Parcel): StoreProductItem {
            return StoreProductItem(parcel)
        }

        override fun newArray(size: Int): Array<StoreProductItem?> {
            return arrayOfNulls(size)
        }
    }
}

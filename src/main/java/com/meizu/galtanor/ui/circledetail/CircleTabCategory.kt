/*
 * Wraps a single tab label in a Parcelable so it can be carried in a Bundle or Intent; tabText is
 * the only field written and read.
 */
package com.meizu.galtanor.ui.circledetail

import android.os.Parcel
import android.os.Parcelable

class CircleTabCategory(
    val tabText: String
) : Parcelable {
    /**
     * A null string read back becomes empty text, so tabText is never null after unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tabText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CircleTabCategory> {
        override fun createFromParcel(parcel: Parcel): CircleTabCategory {
            return CircleTabCategory(parcel)
        }

        override fun newArray(size: Int): Array<CircleTabCategory?> {
            return arrayOfNulls(size)
        }
    }
}

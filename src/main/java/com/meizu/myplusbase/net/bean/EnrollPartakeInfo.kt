/*
 * Moves a participation record, made of an id, nullable field data and a status, through a Parcel.
 * writeToParcel and the Parcel constructor use the same field order.
 */
package com.meizu.myplusbase.net.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class EnrollPartakeInfo constructor(
    val id: Long,
    val fieldData: String?,
    val status: Int,
) : Parcelable {

    /**
     * Reads the long, string and int in the order writeToParcel wrote them.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString(),
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(fieldData)
        writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Java the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<EnrollPartakeInfo> {
        override fun createFromParcel(source: Parcel): EnrollPartakeInfo {
            return EnrollPartakeInfo(source)
        }

        override fun newArray(size: Int): Array<EnrollPartakeInfo?> {
            return arrayOfNulls(size)
        }

    }
}

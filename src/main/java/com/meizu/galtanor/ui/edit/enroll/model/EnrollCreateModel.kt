/*
 * Holds the fields of an enrollment activity being created and passes them between Android
 * components as a Parcelable. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.meizu.galtanor.ui.edit.enroll.model

import android.os.Parcel
import android.os.Parcelable

open class EnrollCreateModel(
    val activityTitle: String?,
    val activityTime: Long,
    val introduction: String?,
    val expectEnrollCount: Int,
    val expectPassCount: Int,
    val location: String?,
    val partakeEndDays: Int,
    val partakeEndTime: Long,
    val inputItems: List<IxnoRixItemState>?
) : Parcelable {
    /**
     * Not written to the parcel, so an unparceled copy always has -1 here, whatever the source
     * held.
     */
    var draftId = -1L

    /**
     * Reads in writeToParcel's order. Any change to either side must be mirrored in the other, and
     * in EnrollDetailModel's CREATOR, which reads these fields inline.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.createTypedArrayList(IxnoRixItemState.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityTitle)
        parcel.writeLong(activityTime)
        parcel.writeString(introduction)
        parcel.writeInt(expectEnrollCount)
        parcel.writeInt(expectPassCount)
        parcel.writeString(location)
        parcel.writeInt(partakeEndDays)
        parcel.writeLong(partakeEndTime)
        parcel.writeTypedList(inputItems)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnrollCreateModel> {
        override fun createFromParcel(parcel: Parcel): EnrollCreateModel {
            return EnrollCreateModel(parcel)
        }

        override fun newArray(size: Int): Array<EnrollCreateModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds the settings of a vote being created and carries them between Android components as a
 * Parcelable; CREATOR rebuilds an instance through the Parcel constructor.
 */
package com.meizu.galtanor.ui.edit.vote.model

import android.os.Parcel
import android.os.Parcelable

open class VoteCreateModel(
    val multiple: Int?,
    val voteTitle: String?,
    val voteOptions: List<VoteOptionItemState>?,
    val voteOverdue: Long,
    val voteDays: Int,
    val maxChoice: Int
) : Parcelable {

    /**
     * Not written to the parcel, so a rebuilt instance always starts again at -1.
     */
    var remainingTime = -1L

    /**
     * Reads must follow writeToParcel's order field for field; multiple uses readValue so a
     * written null comes back as null instead of 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.createTypedArrayList(VoteOptionItemState.CREATOR),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(multiple)
        parcel.writeString(voteTitle)
        parcel.writeTypedList(voteOptions)
        parcel.writeLong(voteOverdue)
        parcel.writeInt(voteDays)
        parcel.writeInt(maxChoice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoteCreateModel> {
        override fun createFromParcel(parcel: Parcel): VoteCreateModel {
            return VoteCreateModel(parcel)
        }

        override fun newArray(size: Int): Array<VoteCreateModel?> {
            return arrayOfNulls(size)
        }
    }
}

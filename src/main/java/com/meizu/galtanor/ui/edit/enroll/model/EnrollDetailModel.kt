/*
 * Extends the create model with the state of an enrollment post, such as join status, counts and
 * phase. writeToParcel first lets the base class write its nine fields, then appends the detail
 * fields. CREATOR reads both groups back in that same order itself rather than calling the base
 * parcel constructor, so the two layouts must stay in step.
 */
package com.meizu.galtanor.ui.edit.enroll.model

import android.os.Parcel
import android.os.Parcelable

class EnrollDetailModel(
    activityTitle: String?,
    activityTime: Long,
    introduction: String?,
    expectEnrollCount: Int,
    expectPassCount: Int,
    location: String?,
    partakeEndDays: Int,
    partakeEndTime: Long,
    inputItems: List<IxnoRixItemState>?,
    var postId: Long,
    var isAlreadyJoin: Boolean,
    var hasPassCount: Int,
    var hasEnrollCount: Int,
    var receiveTime: Long,
    var phaseState: String,
    var isEventOverdue: Boolean,
    var formattedDate: String,
    internal val isDraft: Boolean
) : EnrollCreateModel(
    activityTitle,
    activityTime,
    introduction,
    expectEnrollCount,
    expectPassCount,
    location,
    partakeEndDays,
    partakeEndTime,
    inputItems
) {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeLong(postId)
        // Booleans go through writeValue, which tags the value with its type, so they must be read
        // back with readValue and a cast, not with readByte.
        parcel.writeValue(isAlreadyJoin)
        parcel.writeInt(hasPassCount)
        parcel.writeInt(hasEnrollCount)
        parcel.writeLong(receiveTime)
        parcel.writeString(phaseState)
        parcel.writeValue(isEventOverdue)
        parcel.writeString(formattedDate)
        parcel.writeValue(isDraft)
    }

    /**
     * This CREATOR restores the detail fields as well as the base ones. draftId is not parceled,
     * so it comes back as -1.
     */
    companion object CREATOR : Parcelable.Creator<EnrollDetailModel> {
        override fun createFromParcel(parcel: Parcel): EnrollDetailModel {
            val activityTitle = parcel.readString()
            val activityTime = parcel.readLong()
            val introduction = parcel.readString()
            val expectEnrollCount = parcel.readInt()
            val expectPassCount = parcel.readInt()
            val location = parcel.readString()
            val partakeEndDays = parcel.readInt()
            val partakeEndTime = parcel.readLong()
            // This is the last base field. From here on, the reads match the detail fields
            // appended after super.writeToParcel.
            val inputItems = parcel.createTypedArrayList(IxnoRixItemState.CREATOR)
            val postId = parcel.readLong()
            val isAlreadyJoin = parcel.readValue(Boolean::class.java.classLoader) as Boolean
            val hasPassCount = parcel.readInt()
            val hasEnrollCount = parcel.readInt()
            val receiveTime = parcel.readLong()
            val phaseState = parcel.readString()!!
            val isEventOverdue = parcel.readValue(Boolean::class.java.classLoader) as Boolean
            // A null formattedDate becomes an empty string so the non-null property can still be
            // filled.
            val formattedDate = parcel.readString() ?: ""
            val isDraft = parcel.readValue(Boolean::class.java.classLoader) as Boolean
            return EnrollDetailModel(
                activityTitle, activityTime, introduction, expectEnrollCount, expectPassCount, location, partakeEndDays,
                partakeEndTime, inputItems, postId, isAlreadyJoin, hasPassCount, hasEnrollCount, receiveTime, phaseState,
                isEventOverdue, formattedDate, isDraft
            )
        }

        override fun newArray(size: Int): Array<EnrollDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}

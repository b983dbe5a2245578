/*
 * Enrollment details of a post, parcelled field by field and convertible into a
 * PostEnrollCreateRequest. writeToParcel and the Parcel constructor must keep the same order of
 * eleven values. The JSON field string is parsed only in toRequest.
 */
package com.meizu.myplusbase.net.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson

class PostEnrollBean(
        val title: String?,
        /** 报名截止时间 */
        val dateline: Long,
        val endTime: Long,
        val place: String?,
        /** 可报名人数*/
        val applyNumber: Int,
        /** 活动人数限制*/
        val number: Int,
        /** 审核通过人数*/
        val confirmNumber: Int,
        /** 当前报名人数*/
        val appliedNumber: Int,
        val description: String?,
        val field: String?,
        val status: Int
) : Parcelable {

    /**
     * Null title, place and description become empty strings, and days is always 0. confirmNumber,
     * appliedNumber and status are not carried into the request.
     */
    fun toRequest(): PostEnrollCreateRequest {
        // The anonymous TypeToken subclass keeps the generic List<PostEnrollField> type at
        // runtime, so Gson knows the element type.
        val typeToken = object : TypeToken<List<PostEnrollField>>() {}
        val type = typeToken.type
        // a field string that fails to parse yields an empty field list
        val list = try {
            // A null field string makes Gson return null, which the return statement also turns
            // into an empty list.
            Gson().fromJson<List<PostEnrollField>>(field, type)
        } catch (e: Throwable) {
            null
        }
        return PostEnrollCreateRequest(title ?: "", dateline, 0, endTime, place ?: "", applyNumber, number, description
                ?: "", list ?: emptyList())
    }

    /**
     * Lists all eleven values without the class name.
     */
    override fun toString(): String {
        return "(title=$title, dateline=$dateline, endTime=$endTime, place=$place, " +
                "applyNumber=${applyNumber}, number=${number}, confirmNumber=$confirmNumber, appliedNumber=$appliedNumber, description=${description}, field=$field, status=$status)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeLong(dateline)
        parcel.writeLong(endTime)
        parcel.writeString(place)
        parcel.writeInt(applyNumber)
        parcel.writeInt(number)
        parcel.writeInt(confirmNumber)
        parcel.writeInt(appliedNumber)
        parcel.writeString(description)
        parcel.writeString(field)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()
    )

    companion object CREATOR : Parcelable.Creator<PostEnrollBean> {
        override fun createFromParcel(parcel: Parcel): PostEnrollBean {
            return PostEnrollBean(parcel)
        }

        override fun newArray(size: Int): Array<PostEnrollBean?> {
            return arrayOfNulls(size)
        }
    }


}

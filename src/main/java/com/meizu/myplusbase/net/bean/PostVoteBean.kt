/*
 * Holds a poll with its options kept as a raw JSON string, and is Parcelable so it can pass
 * between Android components. The Parcel constructor reads fields in the same order that
 * writeToParcel writes them, so the two must change together. toRequest parses the options string
 * into a PostVoteCreateRequest and replaces nulls with empty defaults.
 */
package com.meizu.myplusbase.net.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

class PostVoteBean(
    @SerializedName("multiple") val multiple: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("options") val options: String?,
    @SerializedName("voters") val voters: Int,
    @SerializedName("endTime") val endTime: Long,
    @SerializedName("maxCount") val maxCount: Int,
    @SerializedName("status") val status: Int
) : Parcelable {

    /**
     * multiple is read with readValue because it is nullable; readInt could not restore null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt()
    )

    fun toRequest(): PostVoteCreateRequest {
        val type = object : TypeToken<List<PostVoteCreateRequest.Option>>() {}.type
        // A parse error is caught and turned into null, so bad options give an empty list instead
        // of an exception.
        val list = runCatching { Gson().fromJson<List<PostVoteCreateRequest.Option>>(this.options, type) }.getOrNull()
        // days is always 0 here; for example, a null title and a null multiple become "" and 0.
        return PostVoteCreateRequest(
            0,
            title ?: "",
            endTime,
            multiple ?: 0,
            maxCount,
            list ?: emptyList()
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(multiple)
        parcel.writeString(title)
        parcel.writeString(options)
        parcel.writeInt(voters)
        parcel.writeLong(endTime)
        parcel.writeInt(maxCount)
        parcel.writeInt(status)
    }

    companion object CREATOR : Parcelable.Creator<PostVoteBean> {

        override fun createFromParcel(parcel: Parcel): PostVoteBean {
            return PostVoteBean(parcel)
        }

        override fun newArray(size: Int): Array<PostVoteBean?> {
            return arrayOfNulls(size)
        }
    }
}

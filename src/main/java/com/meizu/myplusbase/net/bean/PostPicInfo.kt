/*
 * Describes a picture by width, height, name, path, size, status and optional video paths, and is
 * Parcelable so Android can pass it between components. writeToParcel and the Parcel constructor
 * must handle the eight fields in the same order and with the same types, or every later value is
 * read into the wrong field.
 */
package com.meizu.myplusbase.net.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 统一的图片信息类
 */
data class PostPicInfo(
        val width: Int,
        val height: Int,
        val name: String?,
        val path: String?,
        val size: Long,
        var status: Int = 0,
        val videoHdPath: String? = null,
        val videoCoverPath: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.width)
        dest.writeInt(this.height)
        dest.writeString(this.name)
        dest.writeString(this.path)
        dest.writeLong(this.size)
        dest.writeInt(this.status)
        dest.writeString(this.videoHdPath)
        dest.writeString(this.videoCoverPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostPicInfo> {
        override fun createFromParcel(parcel: Parcel): PostPicInfo {
            return PostPicInfo(parcel)
        }

        override fun newArray(size: Int): Array<PostPicInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null name or path comes back as an empty string, so after a round trip these two fields
     * are never null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()
    )
}

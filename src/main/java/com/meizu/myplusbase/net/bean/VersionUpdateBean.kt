/*
 * Carries version-update details decoded by Gson, where the JSON key "fileUrl" fills fileURL. It
 * can also travel through a Parcel. writeToParcel and the Parcel constructor must agree on the
 * field order: desc, fileSize, fileURL, versionCode, versionName, way.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

// **********************版本更新******************************************
data class VersionUpdateBean(
    val desc: String? = null,
    val fileSize: Long? = null,
    @SerializedName("fileUrl")
    val fileURL: String? = null,
    val versionCode: Long? = null,
    val versionName: String? = null,
    val way: Long? = null
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel wrote them. readValue with "as? Long" turns a
     * written null back into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    ) {
    }

    /**
     * writeValue is used for the Long? fields because, unlike writeLong, it can record null. Any
     * reordering here must also be made in the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
        parcel.writeValue(fileSize)
        parcel.writeString(fileURL)
        parcel.writeValue(versionCode)
        parcel.writeString(versionName)
        parcel.writeValue(way)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds Parcelable objects through this companion named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<VersionUpdateBean> {
        override fun createFromParcel(parcel: Parcel): VersionUpdateBean {
            return VersionUpdateBean(parcel)
        }

        override fun newArray(size: Int): Array<VersionUpdateBean?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds an upload response that Gson fills through @SerializedName and that can cross Android
 * components as a Parcelable. writeToParcel writes the eight fields in declaration order, and
 * Creator.createFromParcel reads them back in exactly that order, so both lists must change
 * together.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class StoreUploadResponseBean(
    @SerializedName("contentType")
    val contentType: String,
    @SerializedName("gmtCreate")
    val gmtCreate: Long,
    @SerializedName("gmtModified")
    val gmtModified: Long,
    @SerializedName("id")
    val id: Int,
    @SerializedName("key")
    val key: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("size")
    val size: Int,
    @SerializedName("url")
    val url: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(contentType)
            writeLong(gmtCreate)
            writeLong(gmtModified)
            writeInt(id)
            writeString(key)
            writeString(name)
            writeInt(size)
            writeString(url)
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because the parcel carries no file descriptors.
        return 0
    }

    class Creator : Parcelable.Creator<StoreUploadResponseBean> {
        override fun createFromParcel(parcel: Parcel): StoreUploadResponseBean {
            return with(parcel) {
                // Each string read uses !!, so a null string in the parcel throws
                // NullPointerException here.
                StoreUploadResponseBean(
                    readString()!!,
                    readLong(),
                    readLong(),
                    readInt(),
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<StoreUploadResponseBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreUploadResponseBean> = Creator()
    }
}

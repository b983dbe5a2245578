package com.meizu.myplusauth.model

import com.google.gson.annotations.SerializedName as c_2
import android.os.Parcel
import android.os.Parcelable

/**
 * Each property carries its JSON key through c_2, so renaming a Kotlin property does not change
 * the serialized name.
 */
data class FlymeAccountBean(
    @c_2("backgroundColor")
    val backgroundColor: String?,
    @c_2("backgroundImage")
    val backgroundImage: String?,
    @c_2("bakIcon")
    val bakIcon: String?,
    @c_2("defaultIcon")
    val defaultIcon: Boolean?,
    @c_2("email")
    val email: String?,
    @c_2("flyme")
    val flyme: String?,
    @c_2("icon")
    val icon: String?,
    @c_2("indexStatus")
    val indexStatus: Int?,
    @c_2("nickname")
    val nickname: String?,
    @c_2("phone")
    val phone: String?,
    @c_2("qmImage")
    val qmImage: String?,
    @c_2("qmStatus")
    val qmStatus: Boolean?
) : Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them, so adding or reordering a
     * property means changing both places together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)
        parcel.writeString(backgroundImage)
        parcel.writeString(bakIcon)
        // writeValue is used for the nullable Boolean and Int so a null survives the round trip;
        // writeInt or a plain boolean write would turn null into a value.
        parcel.writeValue(defaultIcon)
        parcel.writeString(email)
        parcel.writeString(flyme)
        parcel.writeString(icon)
        parcel.writeValue(indexStatus)
        parcel.writeString(nickname)
        parcel.writeString(phone)
        parcel.writeString(qmImage)
        parcel.writeValue(qmStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlymeAccountBean> {
        override fun createFromParcel(parcel: Parcel): FlymeAccountBean {
            return FlymeAccountBean(parcel)
        }

        override fun newArray(size: Int): Array<FlymeAccountBean?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds an account profile that Gson maps from JSON and that can be handed between Android
 * components as a Parcelable. The Parcel constructor reads the twelve fields back in exactly the
 * order writeToParcel writes them, so adding, removing or reordering a property means changing
 * both places the same way. Strings go through writeString/readString and the nullable Boolean and
 * Int go through writeValue/readValue, so a null in any property comes back as null.
 */
package com.meizu.myplusauth.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * Each property carries its JSON key through SerializedName, so renaming a Kotlin property does not change
 * the serialized name.
 */
data class FlymeAccountBean(
    @SerializedName("backgroundColor")
    val backgroundColor: String?,
    @SerializedName("backgroundImage")
    val backgroundImage: String?,
    @SerializedName("bakIcon")
    val bakIcon: String?,
    @SerializedName("defaultIcon")
    val defaultIcon: Boolean?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("flyme")
    val flyme: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("indexStatus")
    val indexStatus: Int?,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("qmImage")
    val qmImage: String?,
    @SerializedName("qmStatus")
    val qmStatus: Boolean?
) : Parcelable {
    /**
     * Rebuilds the bean in the same field order writeToParcel uses; the as? casts turn a value
     * written as null back into null.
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

    /**
     * Boolean and Int use writeValue because it writes a type tag and can write null, which
     * writeInt cannot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)
        parcel.writeString(backgroundImage)
        parcel.writeString(bakIcon)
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

    /**
     * Android looks up the static field named CREATOR to unparcel; naming the companion CREATOR
     * provides that field.
     */
    companion object CREATOR : Parcelable.Creator<FlymeAccountBean> {
        override fun createFromParcel(parcel: Parcel): FlymeAccountBean {
            return FlymeAccountBean(parcel)
        }

        /**
         * The array starts full of nulls; the caller fills the slots.
         */
        override fun newArray(size: Int): Array<FlymeAccountBean?> {
            return arrayOfNulls(size)
        }
    }

}

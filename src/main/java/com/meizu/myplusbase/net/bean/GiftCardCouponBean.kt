/*
 * Holds a gift card coupon's code, expiry, status and QR code data, mapped from JSON by Gson and
 * passed between Android components as a Parcelable, with CREATOR rebuilding it from a Parcel.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class GiftCardCouponBean(
    @SerializedName("showCode")
    val showCode: String? = null,
    @SerializedName("expireTime")
    val expireTime: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("statusDescription")
    val statusDescription: String? = null,
    @SerializedName("qrCodeInfo")
    val qrCodeInfo : String? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch would shift every
     * later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(showCode)
        parcel.writeString(expireTime)
        // writeValue stores a type tag, so a null status survives the round trip and readValue
        // returns it as Int or null.
        parcel.writeValue(status)
        parcel.writeString(statusDescription)
        parcel.writeString(qrCodeInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftCardCouponBean> {
        override fun createFromParcel(parcel: Parcel): GiftCardCouponBean {
            return GiftCardCouponBean(parcel)
        }

        override fun newArray(size: Int): Array<GiftCardCouponBean?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one goods line of a store order, read by Gson from the listed keys, and carries it between
 * screens as a Parcelable. writeToParcel and createFromParcel walk the ten fields in one fixed
 * order. Boxed numbers go through writeValue and readValue, and text goes through writeString and
 * readString, so nulls survive the trip.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * One goods line of a store order in the order list. itemId is an Int because the goods page
 * reads it back with getInt.
 */
data class StoreOrderChildBean(
    @SerializedName("itemId")
    val itemId: Int?,
    @SerializedName("itemImg")
    val itemImg: String?,
    @SerializedName("itemName")
    val itemName: String?,
    @SerializedName("itemSkuDesc")
    val itemSkuDesc: String?,
    @SerializedName("buyCount")
    val buyCount: Int?,
    @SerializedName("points")
    val points: Int?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("refundSn")
    val refundSn: String?,
    @SerializedName("express")
    val express: String?,
    @SerializedName("expressId")
    val expressId: String?
) : Parcelable {
    /**
     * Nothing here is a file descriptor, so there are no special contents to report.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel field for field; swapping two
     * lines shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(itemId)
        parcel.writeString(itemImg)
        parcel.writeString(itemName)
        parcel.writeString(itemSkuDesc)
        parcel.writeValue(buyCount)
        parcel.writeValue(points)
        parcel.writeString(price)
        parcel.writeString(refundSn)
        parcel.writeString(express)
        parcel.writeString(expressId)
    }

    /**
     * Parcelable needs a static field named CREATOR, which a companion object of that name
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<StoreOrderChildBean> {
        override fun createFromParcel(parcel: Parcel): StoreOrderChildBean {
            // readValue restores each boxed number by the type tag writeValue stored, and as?
            // turns an unexpected value into null instead of throwing.
            val loader = Int::class.javaObjectType.classLoader
            return StoreOrderChildBean(
                parcel.readValue(loader) as? Int,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as? Int,
                parcel.readValue(loader) as? Int,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Used when arrays of this type are read from a parcel.
         */
        override fun newArray(size: Int): Array<StoreOrderChildBean?> = arrayOfNulls(size)
    }
}

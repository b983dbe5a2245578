/*
 * Holds one refund's detail as Gson fills it from the SerializedName keys, and makes it Parcelable
 * so it can be passed between Android components. The private Parcel constructor must read fields
 * in exactly the order writeToParcel writes them. Nullable list and Int fields are written as a
 * 0/1 presence flag followed by the value. CREATOR.createFromParcel calls that constructor.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * Fields are bound by the SerializedName names; the parcel layout is independent of those names.
 */
data class StoreOrderRefundDetailBean(
    @SerializedName("gmtCreate")
    val gmtCreate: String?,
    @SerializedName("itemDetailList")
    val itemDetailList: MutableList<StoreOrderChildBean>?,
    @SerializedName("receiverAddress")
    val receiverAddress: String?,
    @SerializedName("receiverName")
    val receiverName: String?,
    @SerializedName("receiverTel")
    val receiverTel: String?,
    @SerializedName("refundCause")
    val refundCause: String?,
    @SerializedName("refundPoints")
    val refundPoints: Int?,
    @SerializedName("refundProof")
    val refundProof: String?,
    @SerializedName("refundStatusTidy")
    val refundStatusTidy: Int?,
    @SerializedName("userRemark")
    val userRemark: String?
) : Parcelable {
    /**
     * If one read is out of step with writeToParcel, every later field is shifted or misread.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        // presence flag, then size, then each item
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
            // Each child is rebuilt by StoreOrderChildBean's own creator, so its layout must match
            // the writeToParcel call made per item below.
            StoreOrderChildBean.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gmtCreate)
        // For example, a two-item list writes 1, 2 and then both items, while null writes only 0.
        // An empty list writes 1, 0 and reads back as empty, not null.
        if (itemDetailList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemDetailList.size)
            for (item in itemDetailList) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(receiverAddress)
        parcel.writeString(receiverName)
        parcel.writeString(receiverTel)
        parcel.writeString(refundCause)
        // The flag keeps null apart from a real 0: null writes just 0, and 5 writes 1 then 5.
        if (refundPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(refundPoints)
        }
        parcel.writeString(refundProof)
        if (refundStatusTidy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(refundStatusTidy)
        }
        parcel.writeString(userRemark)
    }

    override fun describeContents(): Int {
        // Returns 0, meaning no field holds special objects such as file descriptors.
        return 0
    }

    /**
     * Because the companion is named CREATOR, Kotlin emits a static CREATOR field, which Android's
     * Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<StoreOrderRefundDetailBean> {
        override fun createFromParcel(parcel: Parcel): StoreOrderRefundDetailBean {
            return StoreOrderRefundDetailBean(parcel)
        }

        /**
         * Returns an array of the requested length with every slot null.
         */
        override fun newArray(size: Int): Array<StoreOrderRefundDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a refund reply's refund number and reason, both nullable. It is parcelled as two strings,
 * refundSn first and then reason.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class StoreOrderRefundResponseBean(
    @SerializedName("refundSn")
    val refundSn: String?,
    //退款编号
    @SerializedName("reason")
    val reason: String?
    //原因
) : Parcelable {
    /**
     * Reads in the same order as writeToParcel; swapping the two reads would swap the values.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refundSn)
        parcel.writeString(reason)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Creator found by Android through the static CREATOR field; newArray gives an all-null array.
     */
    companion object CREATOR : Parcelable.Creator<StoreOrderRefundResponseBean> {
        override fun createFromParcel(parcel: Parcel): StoreOrderRefundResponseBean {
            return StoreOrderRefundResponseBean(parcel)
        }

        override fun newArray(size: Int): Array<StoreOrderRefundResponseBean?> {
            return arrayOfNulls(size)
        }
    }
}

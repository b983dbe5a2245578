/*
 * Parcelable holding order-confirmation data: a nullable goods list, point totals and a token. The
 * list is written as a presence flag, then its size, then each item's fields through
 * StoreOrderItemInfoBean, and the reader consumes that same sequence before the three scalar
 * fields, so both methods must change together.
 */
package com.meizu.myplusbase.net.bean

import android.os.Parcel
import android.os.Parcelable

class StoreOrderConfirmBean(
    val orderPageGoodList: MutableList<StoreOrderItemInfoBean>?,
    val totalPoints: Int,
    val token: String?,
    val userPoints: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0; a list of two items writes 1, 2, then both items in order.
        if (orderPageGoodList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderPageGoodList.size)
            for (detailBean in orderPageGoodList) {
                detailBean.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(totalPoints)
        parcel.writeString(token)
        parcel.writeInt(userPoints)
    }

    companion object CREATOR : Parcelable.Creator<StoreOrderConfirmBean> {
        override fun createFromParcel(parcel: Parcel): StoreOrderConfirmBean {
            val pageGoodList = if (parcel.readInt() == 0) {
                null
            } else {
                val totalSize = parcel.readInt()
                ArrayList<StoreOrderItemInfoBean>(totalSize).apply {
                    for (i in 0 until totalSize) {
                        add(StoreOrderItemInfoBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // These reads begin right after the last item, so each item must read exactly what it
            // wrote.
            val totalPoints = parcel.readInt()
            val token = parcel.readString()
            val userPoints = parcel.readInt()
            return StoreOrderConfirmBean(
                pageGoodList,
                totalPoints,
                token,
                userPoints
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<StoreOrderConfirmBean>(size)
    }
}

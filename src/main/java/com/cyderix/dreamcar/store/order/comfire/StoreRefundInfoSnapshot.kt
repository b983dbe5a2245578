/*
 * Carries the amounts of a refund for one order across a Parcel: product price, carriage, points
 * discount and refund amount, each possibly null.
 */
package com.cyderix.dreamcar.store.order.comfire

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class StoreRefundInfoSnapshot(
    val orderSn: String,
    val productPrice: BigDecimal?,
    val carriagePrice: BigDecimal?,
    val pointsDiscount: BigDecimal?,
    val refundAmount: BigDecimal?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The four amounts share one type, so nothing catches a swapped read; createFromParcel
        // must read them in this same order, or values land in the wrong fields.
        dest.writeString(orderSn)
        dest.writeSerializable(productPrice)
        dest.writeSerializable(carriagePrice)
        dest.writeSerializable(pointsDiscount)
        dest.writeSerializable(refundAmount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreRefundInfoSnapshot> {
            override fun createFromParcel(source: Parcel): StoreRefundInfoSnapshot {
                // Each readSerializable result is cast to BigDecimal?, so a written null comes
                // back as null, while the orderSn read uses !! and throws on a null string.
                return StoreRefundInfoSnapshot(
                    orderSn = source.readString()!!,
                    productPrice = source.readSerializable() as BigDecimal?,
                    carriagePrice = source.readSerializable() as BigDecimal?,
                    pointsDiscount = source.readSerializable() as BigDecimal?,
                    refundAmount = source.readSerializable() as BigDecimal?
                )
            }

            override fun newArray(size: Int): Array<StoreRefundInfoSnapshot?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Carries an order number with its point and money totals across a Parcel, writing and reading the
 * three fields in the same order.
 */
package com.cyderix.dreamcar.store.order.comfire

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class StoreOrderPaymentSnapshot(
    val orderSn: String,
    val totalPoints: Int,
    val totalPrice: BigDecimal?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderSn)
        dest.writeInt(totalPoints)
        // The price is written as a Serializable so that null survives the trip, and it comes back
        // cast to BigDecimal?.
        dest.writeSerializable(totalPrice)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreOrderPaymentSnapshot> {
            override fun createFromParcel(source: Parcel): StoreOrderPaymentSnapshot {
                // readString()!! throws if the parcel holds a null string; the non-null orderSn
                // type keeps the writer from producing one.
                return StoreOrderPaymentSnapshot(
                    orderSn = source.readString()!!,
                    totalPoints = source.readInt(),
                    totalPrice = source.readSerializable() as BigDecimal?
                )
            }

            override fun newArray(size: Int): Array<StoreOrderPaymentSnapshot?> {
                return arrayOfNulls(size)
            }

        }
    }
}

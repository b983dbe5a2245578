/*
 * Records one product line of an order (item id, sku id, quantity and delivery type) as a
 * Parcelable that StoreOrderInfoSnapshot embeds.
 */
package com.cyderix.dreamcar.store.order.comfire

import android.os.Parcel
import android.os.Parcelable

class StoreProductItemSnapshot(
    val itemId: Long,
    val skuId: Long,
    val quantity: Int,
    val deliveryType: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Two longs and then two ints; createFromParcel reads them back in this exact order, and
     * StoreOrderInfoSnapshot relies on this layout because it writes items inline with no length
     * for each one.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(itemId)
        dest.writeLong(skuId)
        dest.writeInt(quantity)
        dest.writeInt(deliveryType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreProductItemSnapshot> {
            override fun createFromParcel(source: Parcel): StoreProductItemSnapshot {
                return StoreProductItemSnapshot(
                    itemId = source.readLong(),
                    skuId = source.readLong(),
                    quantity = source.readInt(),
                    deliveryType = source.readInt()
                )
            }

            override fun newArray(size: Int): Array<StoreProductItemSnapshot?> {
                return arrayOfNulls(size)
            }
        }
    }
}

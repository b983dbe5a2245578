/*
 * Carries an order source and its product item snapshots across a Parcel. The list is written as a
 * count followed by each item's own fields. createFromParcel reads the count and builds that many
 * items with StoreProductItemSnapshot.CREATOR, so both sides must keep the same order.
 */
package com.cyderix.dreamcar.store.order.comfire

import android.os.Parcel
import android.os.Parcelable

class StoreOrderInfoSnapshot(
    val source: Int,
    val items: List<StoreProductItemSnapshot>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(source)
        // The count must come before the items so the reader knows how many to read; two items
        // write source, 2, and then two sets of long, long, int, int.
        dest.writeInt(items.size)
        items.forEach { item ->
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreOrderInfoSnapshot> {
            override fun createFromParcel(source: Parcel): StoreOrderInfoSnapshot {
                val orderSource = source.readInt()
                val itemCount = source.readInt()
                val items = ArrayList<StoreProductItemSnapshot>(itemCount)

                repeat(itemCount) {
                    items.add(StoreProductItemSnapshot.CREATOR.createFromParcel(source))
                }

                return StoreOrderInfoSnapshot(
                    source = orderSource,
                    items = items
                )
            }

            override fun newArray(size: Int): Array<StoreOrderInfoSnapshot?> = arrayOfNulls(size)
        }
    }
}

/*
 * Describes one coupon offered on a store order and lets it be passed between Android components
 * as a Parcel. writeToParcel writes the fields in a fixed order, and the nested Creator reads them
 * back in that same order, so the two sides must change together. The companion's CREATOR is what
 * the platform looks up to rebuild the object. The nullable map of allowed productions is written
 * as a presence flag, then an entry count, then for each entry a key, a list length and the longs.
 */
package com.meizu.myplusbase.net.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
class StoreOrderCouponInfoBean(
    val available: Boolean, val couponId: String, val couponName: String?,
    var couponPrice: BigDecimal?, val startDate: Long, val endDate: Long,
    val select: Boolean, val useableRangeDescription: String?,
    @StoreProductType val supportItemType: Int, val policyContent: String?,
    val deductionType: Int, val allowedProductions: Map<String, List<Long>>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // compareTo(false) gives 1 for true and 0 for false, and createFromParcel turns that back
        // into a Boolean with != 0.
        parcel.writeInt(available.compareTo(false))
        parcel.writeString(couponId)
        parcel.writeString(couponName)
        // BigDecimal goes through Java serialization, so a null price is carried and reads back as
        // null.
        parcel.writeSerializable(couponPrice)
        parcel.writeLong(startDate)
        parcel.writeLong(endDate)
        parcel.writeInt(select.compareTo(false))
        parcel.writeString(useableRangeDescription)
        parcel.writeInt(supportItemType)
        parcel.writeString(policyContent)
        parcel.writeInt(deductionType)
        // The leading 0 or 1 tells the reader whether a map follows. For example, {"a": [1, 2]} is
        // written as 1, 1, "a", 2, 1L, 2L.
        if (allowedProductions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(allowedProductions.size)
            for (entry in allowedProductions.entries) {
                parcel.writeString(entry.key)
                val value = entry.value
                parcel.writeInt(value.size)
                for (j in value) {
                    parcel.writeLong(j)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StoreOrderCouponInfoBean> {
        override fun createFromParcel(parcel: Parcel): StoreOrderCouponInfoBean {
            val available = parcel.readInt() != 0
            // couponId is non-null in the constructor, so a null string read here throws
            // NullPointerException instead of building a bean.
            val couponId = parcel.readString()!!
            val couponName = parcel.readString()
            val couponPrice = parcel.readSerializable() as BigDecimal?
            val startDate = parcel.readLong()
            val endDate = parcel.readLong()
            val select = parcel.readInt() != 0
            val useableRangeDescription = parcel.readString()
            val supportItemType = parcel.readInt()
            val policyContent = parcel.readString()
            val deductionType = parcel.readInt()
            // keys are stored as read, a null key included
            var allowedProductions: MutableMap<String?, List<Long>>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // LinkedHashMap keeps entries in the order they were written, and size only
                // presizes it.
                allowedProductions = LinkedHashMap<String?, List<Long>>(size)
                for (i in 0 until size) {
                    val key = parcel.readString()
                    val listSize = parcel.readInt()
                    val list = ArrayList<Long>(listSize)
                    for (j in 0 until listSize) {
                        list.add(parcel.readLong())
                    }
                    allowedProductions[key] = list
                }
            }
            // The cast is unchecked and does not look at the keys; it only relabels the map's
            // type.
            @Suppress("UNCHECKED_CAST")
            return StoreOrderCouponInfoBean(
                available,
                couponId,
                couponName,
                couponPrice,
                startDate,
                endDate,
                select,
                useableRangeDescription,
                supportItemType,
                policyContent,
                deductionType,
                allowedProductions as Map<String, List<Long>>?
            )
        }

        override fun newArray(size: Int): Array<StoreOrderCouponInfoBean?> {
            return arrayOfNulls<StoreOrderCouponInfoBean>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreOrderCouponInfoBean> = Creator()
    }
}

/*
 * Describes one item on a store order and makes it Parcelable. writeToParcel writes eight fields
 * in a fixed order, and Creator.createFromParcel reads them back in exactly that order, so
 * reordering one side without the other shifts every later value.
 */
package com.meizu.myplusbase.net.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
class StoreOrderItemInfoBean(
    val buyCount: Int, val itemId: Int, val itemImg: String?, val itemName: String?,
    val itemSkuDesc: String?, val itemSkuId: Long, val points: Int, val price: BigDecimal?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(buyCount)
        parcel.writeInt(itemId)
        parcel.writeString(itemImg)
        parcel.writeString(itemName)
        parcel.writeString(itemSkuDesc)
        parcel.writeLong(itemSkuId)
        parcel.writeInt(points)
        // price goes through Java serialization, so a null price is carried and read back as null.
        parcel.writeSerializable(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StoreOrderItemInfoBean> {
        override fun createFromParcel(parcel: Parcel): StoreOrderItemInfoBean {
            val buyCount = parcel.readInt()
            val itemId = parcel.readInt()
            val itemImg = parcel.readString()
            val itemName = parcel.readString()
            val itemSkuDesc = parcel.readString()
            val itemSkuId = parcel.readLong()
            val points = parcel.readInt()
            val price = parcel.readSerializable() as BigDecimal?
            return StoreOrderItemInfoBean(
                buyCount,
                itemId,
                itemImg,
                itemName,
                itemSkuDesc,
                itemSkuId,
                points,
                price
            )
        }

        override fun newArray(size: Int): Array<StoreOrderItemInfoBean?> {
            return arrayOfNulls<StoreOrderItemInfoBean>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreOrderItemInfoBean> = Creator()
    }
}

/*
 * A Parcelable record of quantity, SKU id and goods id, used to pass a chosen SKU between Android
 * components.
 */
package com.meizu.myplusbase.net.bean

import android.os.Parcel
import android.os.Parcelable

data class OrderPageSkuInfo(val num: Int, val skuId: Long, val goodsId: Int ): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The fields are written as int, long, int. createFromParcel must read them in exactly
        // that order and with the same types, or skuId and goodsId would be read from the wrong
        // bytes.
        out.writeInt(num)
        out.writeLong(skuId)
        out.writeInt(goodsId)
    }

    class Creator : Parcelable.Creator<OrderPageSkuInfo> {
        override fun createFromParcel(parcel: Parcel): OrderPageSkuInfo {
            return OrderPageSkuInfo(parcel.readInt(),parcel.readLong(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<OrderPageSkuInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPageSkuInfo> = Creator()
    }
}

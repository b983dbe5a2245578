/*
 * Carries an order number and a points value between Android components as a Parcelable.
 * writeToParcel writes orderSn and then points, and Creator reads them back in that same order.
 * CREATOR must stay a @JvmField static field so that the platform can find it.
 */
package com.meizu.myplusbase.net.bean

import android.os.Parcel
import android.os.Parcelable

class OrderInfo4Pay(val orderSn: String?, val points:Int) : Parcelable {
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderSn)
        out.writeInt(points)
    }

    class Creator : Parcelable.Creator<OrderInfo4Pay> {
        override fun createFromParcel(parcel: Parcel): OrderInfo4Pay {
            return OrderInfo4Pay(parcel.readString(),parcel.readInt())
        }

        override fun newArray(size: Int): Array<OrderInfo4Pay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderInfo4Pay> = Creator()
    }
}

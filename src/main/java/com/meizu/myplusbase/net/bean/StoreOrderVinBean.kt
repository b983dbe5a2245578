/*
 * Holds a vehicle's model name, display name and VIN, and is parcelled as three nullable strings
 * in declaration order. It is a plain class rather than a data class, so instances compare by
 * identity.
 */
package com.meizu.myplusbase.net.bean

import android.os.Parcel
import android.os.Parcelable

class StoreOrderVinBean(
    val modelName: String?,
    //名称
    val modelShowName: String?,
    //名称展示
    val vin: String?//车架号
) : Parcelable {
    /**
     * Reads must follow the order writeToParcel uses: modelName, then modelShowName, then vin.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(modelName)
        parcel.writeString(modelShowName)
        parcel.writeString(vin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreOrderVinBean> {
        override fun createFromParcel(parcel: Parcel): StoreOrderVinBean {
            return StoreOrderVinBean(parcel)
        }

        override fun newArray(size: Int): Array<StoreOrderVinBean?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries a circle's two mark switches and its mark list through a Parcel. The Parcel constructor
 * reads the two ints and the list in the same order that writeToParcel writes them.
 */
package com.meizu.myplusbase.net.bean

import android.os.Parcel
import android.os.Parcelable

class CircleMarkInfo(
    val markSwitch: Int,
    val markFrontDeskSwitch: Int,
    val forumMarkDetailList: List<CircleMarkItem>?
) :Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.createTypedArrayList(CircleMarkItem)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(markSwitch)
        parcel.writeInt(markFrontDeskSwitch)
        parcel.writeTypedList(forumMarkDetailList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Open only when both switches equal 1; markSwitch = 1 with markFrontDeskSwitch = 2 gives
     * false.
     */
    fun isSwitchOpen() :Boolean{
        return markSwitch == 1 && markFrontDeskSwitch == 1
    }
    companion object CREATOR : Parcelable.Creator<CircleMarkInfo> {
        override fun createFromParcel(parcel: Parcel): CircleMarkInfo {
            return CircleMarkInfo(parcel)
        }

        override fun newArray(size: Int): Array<CircleMarkInfo?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Order record that Gson fills from the JSON keys named in @SerializedName, and that Android
 * passes between components as a Parcelable. writeToParcel and createFromParcel mirror each other
 * field by field: nullable numbers and the child list get a leading 0/1 presence int, and strings
 * are written directly. Child entries are parcelled inline through StoreOrderChildBean's own
 * writer and reader, so that class's format is part of this one. Adding or reordering a field
 * means changing both methods at the same position.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class StoreOrderBean(
    @SerializedName("childList")
    val childList: MutableList<StoreOrderChildBean>?,
    @SerializedName("gmtCreate")
    val gmtCreate: String?,
    @SerializedName("nextTime")
    val nextTime: Long?,
    @SerializedName("orderSn")
    val orderSn: String?,
    @SerializedName("orderStatusTidy")
    val orderStatusTidy: Int?,
    @SerializedName("orderStatusTidyDesc")
    val orderStatusTidyDesc: String?,
    @SerializedName("orderStatusTidyStr")
    val orderStatusTidyStr: String?,
    @SerializedName("payTime")
    val payTime: String?,
    @SerializedName("points", alternate = ["totalPoints"])
    val points: Int?,
    @SerializedName("receiverAddress")
    val receiverAddress: String?,
    @SerializedName("receiverDetailAddress")
    val receiverDetailAddress: String?,
    @SerializedName("receiverName")
    val receiverName: String?,
    @SerializedName("receiverTel")
    val receiverTel: String?,
    @SerializedName("refundSn")
    val refundSn: String?,
    @SerializedName("userRemark")
    val userRemark: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 0 means a null list; 1 is followed by the size and then each child's fields,
        // so an empty list writes 1, 0 and comes back empty, not null.
        if (childList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(childList.size)
            for (child in childList) {
                child.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(gmtCreate)
        // A null Long? cannot go through writeLong, so a flag marks absence, and the reader checks
        // that flag before calling readLong.
        if (nextTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(nextTime)
        }
        parcel.writeString(orderSn)
        if (orderStatusTidy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderStatusTidy)
        }
        parcel.writeString(orderStatusTidyDesc)
        parcel.writeString(orderStatusTidyStr)
        parcel.writeString(payTime)
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(points)
        }
        parcel.writeString(receiverAddress)
        parcel.writeString(receiverDetailAddress)
        parcel.writeString(receiverName)
        parcel.writeString(receiverTel)
        parcel.writeString(refundSn)
        parcel.writeString(userRemark)
    }

    companion object CREATOR : Parcelable.Creator<StoreOrderBean> {
        override fun createFromParcel(parcel: Parcel): StoreOrderBean {
            // Reads must follow the writer's order exactly; one extra or missing read shifts every
            // later field.
            val childList =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // The size read from the parcel presizes the list, and each child reads its
                    // own fields from the current parcel position.
                    ArrayList<StoreOrderChildBean>(size).apply {
                        for (i in 0 until size) {
                            add(StoreOrderChildBean.createFromParcel(parcel))
                        }
                    }
                }
            val gmtCreate = parcel.readString()
            // Flag 0 gives null; otherwise the next long is read, e.g. ints 1 then long 5 restore
            // nextTime = 5.
            val nextTime = if (parcel.readInt() == 0) null else parcel.readLong()
            val orderSn = parcel.readString()
            val orderStatusTidy = if (parcel.readInt() == 0) null else parcel.readInt()
            val orderStatusTidyDesc = parcel.readString()
            val orderStatusTidyStr = parcel.readString()
            val payTime = parcel.readString()
            val points = if (parcel.readInt() == 0) null else parcel.readInt()
            val receiverAddress = parcel.readString()
            val receiverDetailAddress = parcel.readString()
            val receiverName = parcel.readString()
            val receiverTel = parcel.readString()
            val refundSn = parcel.readString()
            val userRemark = parcel.readString()
            return StoreOrderBean(
                childList,
                gmtCreate,
                nextTime,
                orderSn,
                orderStatusTidy,
                orderStatusTidyDesc,
                orderStatusTidyStr,
                payTime,
                points,
                receiverAddress,
                receiverDetailAddress,
                receiverName,
                receiverTel,
                refundSn,
                userRemark
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int) = arrayOfNulls<StoreOrderBean>(size)
    }
}

package com.meizu.galtanor.ui.edit.enroll.model

import android.os.Parcel
import android.os.Parcelable

class IxnoRixItemState(
    val identity: Long = System.nanoTime(),
    var isNecessary: Boolean = false,
    var isMultiLines: Boolean = false,
    var itemTitle: String? = null
) : Parcelable {
    /**
     * itemHint and isEnabled are neither parceled nor compared, so a parcel copy has a null hint
     * and is enabled.
     */
    var itemHint: String? = null
    var isEnabled: Boolean = true

    /**
     * Each Boolean is stored as one byte, 1 for true and 0 for false, in the order written below.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(identity)
        parcel.writeByte(if (isNecessary) 1 else 0)
        parcel.writeByte(if (isMultiLines) 1 else 0)
        parcel.writeString(itemTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * equals and hashCode use the same four fields, which keeps them consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IxnoRixItemState) return false

        if (identity != other.identity) return false
        if (isNecessary != other.isNecessary) return false
        if (isMultiLines != other.isMultiLines) return false
        if (itemTitle != other.itemTitle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = identity.hashCode()
        result = 31 * result + (if (isNecessary) 1 else 0)
        result = 31 * result + (if (isMultiLines) 1 else 0)
        result = 31 * result + (itemTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IxnoRixItemState(identity=$identity, necessary=$isNecessary, multiLines=$isMultiLines, itemTitle=$itemTitle)"
    }

    companion object CREATOR : Parcelable.Creator<IxnoRixItemState> {
        override fun createFromParcel(parcel: Parcel): IxnoRixItemState {
            return IxnoRixItemState(parcel)
        }

        override fun newArray(size: Int): Array<IxnoRixItemState?> {
            return arrayOfNulls(size)
        }
    }

}

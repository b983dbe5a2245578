/*
 * Describes one input field of an enrollment form: its title, whether it is required and whether
 * it takes multiple lines, plus the value the entrant fills in. Only identity, required, multiple
 * and title are parceled. equals and hashCode use those same four, so an item that goes through a
 * parcel round trip compares equal to the source.
 */
package com.meizu.galtanor.ui.edit.enroll.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Without an explicit identity, each item takes the current System.nanoTime(). equals and hashCode
 * then use this value to tell otherwise identical items apart.
 */
class IxnoRixItemState(
    val identity: Long = System.nanoTime(),
    var required: Boolean = false,
    var multiple: Boolean = false,
    var title: String? = null
) : Parcelable {
    /**
     * itemHint, editable and value are neither parceled nor compared, so a parcel copy has a null
     * hint and value and is editable.
     */
    var itemHint: String? = null
    var editable: Boolean = true

    /** 报名者填写的内容 */
    var value: String? = null

    val isRequired: Boolean get() = required
    val isMultiLine: Boolean get() = multiple
    val isEditable: Boolean get() = editable

    /**
     * Each boolean travels as one byte, with 1 for true. Any nonzero byte reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(identity)
        parcel.writeByte(if (required) 1 else 0)
        parcel.writeByte(if (multiple) 1 else 0)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IxnoRixItemState) return false

        if (identity != other.identity) return false
        if (required != other.required) return false
        if (multiple != other.multiple) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = identity.hashCode()
        // Uses the same fields as equals, so equal items always hash alike.
        result = 31 * result + (if (required) 1 else 0)
        result = 31 * result + (if (multiple) 1 else 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IxnoRixItemState(identity=$identity, necessary=$required, multiLines=$multiple, itemTitle=$title)"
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

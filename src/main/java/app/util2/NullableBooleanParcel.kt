/*
 * Writes a Boolean? to a Parcel as one int: 2 for true, 1 for false, 0 for null.
 */
package app.util2

import android.os.Parcel

object NullableBooleanParcel {
    /** Callers reach the helper as NullableBooleanParcel.instance. */
    val instance: NullableBooleanParcel
        get() = this

    fun writeNullableBoolean(parcel: Parcel, data: Boolean?) {
        if (data != null) {
            if (data) parcel.writeInt(2)
            else parcel.writeInt(1)
        } else parcel.writeInt(0)
    }

    /**
     * Any int other than 2 or 1 reads back as null.
     */
    fun readNullableBoolean(parcel: Parcel): Boolean? = when (parcel.readInt()) {
        2 -> true
        1 -> false
        else -> null
    }
}

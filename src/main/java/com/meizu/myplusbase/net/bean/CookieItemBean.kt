/*
 * A single cookie entry with expiry, key and value, filled by Gson from the JSON names, and passed
 * as a Parcel or serialized.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class CookieItemBean() : Parcelable, Serializable {

    @SerializedName("expire")
    var expire: Long? = null
    @SerializedName("key")
    var key: String? = null
    @SerializedName("value")
    var value: String? = null

    /**
     * Reads fields in the order writeToParcel writes them; a null expire comes back as 0, not
     * null.
     */
    constructor(parcel: Parcel) : this() {
        expire = parcel.readLong()
        key = parcel.readString()
        value = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // always write a long so the reading constructor stays aligned
        parcel.writeLong(expire ?: 0L)
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CookieItemBean> {
        override fun createFromParcel(parcel: Parcel): CookieItemBean {
            return CookieItemBean(parcel)
        }

        override fun newArray(size: Int): Array<CookieItemBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "CookieItemBean(expire=$expire, key=$key, value=$value)"
    }


}

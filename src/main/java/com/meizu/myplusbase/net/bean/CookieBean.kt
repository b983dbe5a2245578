/*
 * Holds a list of cookie items that can travel between Android components as a Parcel or through
 * Java serialization; the Parcel constructor reads back the list that writeToParcel wrote.
 */
package com.meizu.myplusbase.net.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class CookieBean() : Parcelable, Serializable {

    var cookies: ArrayList<CookieItemBean>? = ArrayList()

    constructor(parcel: Parcel) : this() {
        val list = mutableListOf<CookieItemBean>()
        parcel.readList(list, CookieItemBean::class.java.classLoader)
        cookies = list as ArrayList<CookieItemBean>?
    }

    /**
     * Returns the first item whose key matches ignoring case, so "TOKEN" finds "token"; items with
     * a null key never match, and a null list gives null.
     */
    fun getCookieByKey(key: String): CookieItemBean? {
        cookies?.run {
            this.forEach {
                if (it.key.equals(key, true)) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * Does nothing when the list is null.
     */
    fun addCookieItem(cookieItemBean: CookieItemBean) {
        cookies?.run {
            this.add(cookieItemBean)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(this.cookies)
    }

    companion object CREATOR : Parcelable.Creator<CookieBean> {
        override fun createFromParcel(parcel: Parcel): CookieBean {
            return CookieBean(parcel)
        }

        override fun newArray(size: Int): Array<CookieBean?> {
            return arrayOfNulls(size)
        }
    }

}

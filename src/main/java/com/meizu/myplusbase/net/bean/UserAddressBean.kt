/*
 * Holds a delivery address with its region names and ids, all nullable, and moves it between
 * screens as a Parcelable. writeToParcel and createFromParcel go through the fifteen fields in one
 * fixed order. Numbers are boxed through writeValue and readValue, and text goes through
 * writeString and readString, so nulls come back as nulls.
 */
package com.meizu.myplusbase.net.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The address chosen for a gift exchange, passed between the store pages as a parcelable.
 */
data class UserAddressBean(
    val id: Long?,
    val isOld: Int?,
    val isDefault: Int?,
    val receiver: String?,
    val telNumber: String?,
    val address: String?,
    val completeAddress: String?,
    val provinceId: Int?,
    val province: String?,
    val cityId: Int?,
    val city: String?,
    val areaId: Int?,
    val area: String?,
    val townId: Int?,
    val town: String?
) : Parcelable {
    /**
     * Nothing here is a file descriptor, so there are no special contents to report.
     */
    override fun describeContents(): Int = 0

    /**
     * An added field must be written here and read in createFromParcel at the same position, or
     * every later field is read from the wrong place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(isOld)
        parcel.writeValue(isDefault)
        parcel.writeString(receiver)
        parcel.writeString(telNumber)
        parcel.writeString(address)
        parcel.writeString(completeAddress)
        parcel.writeValue(provinceId)
        parcel.writeString(province)
        parcel.writeValue(cityId)
        parcel.writeString(city)
        parcel.writeValue(areaId)
        parcel.writeString(area)
        parcel.writeValue(townId)
        parcel.writeString(town)
    }

    companion object CREATOR : Parcelable.Creator<UserAddressBean> {
        override fun createFromParcel(parcel: Parcel): UserAddressBean {
            // readValue restores each boxed number by the type tag writeValue stored, so id comes
            // back as a Long and the numeric flags and region ids as Int.
            val loader = Int::class.javaObjectType.classLoader
            return UserAddressBean(
                parcel.readValue(loader) as? Long,
                parcel.readValue(loader) as? Int,
                parcel.readValue(loader) as? Int,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as? Int,
                parcel.readString(),
                parcel.readValue(loader) as? Int,
                parcel.readString(),
                parcel.readValue(loader) as? Int,
                parcel.readString(),
                parcel.readValue(loader) as? Int,
                parcel.readString()
            )
        }

        /**
         * Used when arrays of this type are read from a parcel.
         */
        override fun newArray(size: Int): Array<UserAddressBean?> = arrayOfNulls(size)
    }
}

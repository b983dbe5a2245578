/*
 * Maps a gift detail JSON object through Gson and carries it between Android components as a
 * Parcelable. Every field is nullable, so missing JSON keys stay null. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering a
 * property must change both methods in the same way, or values shift into the wrong fields.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class GiftDetailBean(
    @SerializedName("classifyId") val classifyId: Int?,
    @SerializedName("exchangeLimit")val exchangeLimit: Int?,
    @SerializedName("exchangeRule") val exchangeRule: String?,
    @SerializedName("exchangeStatus")val exchangeStatus: String?,
    @SerializedName("giftDetail")val giftDetail: String?,
    @SerializedName("headImag") val headImag: String?,
    @SerializedName("hiddenDisplay") val hiddenDisplay: Int?,
    @SerializedName("id") val id: Int?,
    @SerializedName("imgs") val imgs: List<String?>?,
    @SerializedName("marketPrice") val marketPrice: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("price") val price: Int?,
    @SerializedName("shelveState") val shelveState: String?,
    @SerializedName("sold") val sold: Int?,
    @SerializedName("sort") val sort: Int?,
    @SerializedName("stock")val stock: Int?,
    @SerializedName("giftItemType")val giftItemType: String?,
    @SerializedName("orderViewButtonClickUrl")val orderViewButtonClickUrl: String?,
    @SerializedName("orderViewButtonName")val orderViewButtonName: String?,
    @SerializedName("saleDate")val saleDate: String?,
    
    ) : Parcelable {
    
    /**
     * Rebuilds an instance argument by argument in writeToParcel's order. A stored null comes back
     * from readValue as null, and as? Int keeps it null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createStringArrayList(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    
    
    ) {
    }
    
    /**
     * Nullable Ints go through writeValue, which writes a type tag, so null and 0 stay distinct.
     * writeString also accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(classifyId)
        parcel.writeValue(exchangeLimit)
        parcel.writeString(exchangeRule)
        parcel.writeString(exchangeStatus)
        parcel.writeString(giftDetail)
        parcel.writeString(headImag)
        parcel.writeValue(hiddenDisplay)
        parcel.writeValue(id)
        // A null list is written as length -1, and createStringArrayList turns that back into
        // null.
        parcel.writeStringList(imgs)
        parcel.writeValue(marketPrice)
        parcel.writeString(name)
        parcel.writeValue(price)
        parcel.writeString(shelveState)
        parcel.writeValue(sold)
        parcel.writeValue(sort)
        parcel.writeValue(stock)
        parcel.writeString(giftItemType)
        parcel.writeString(orderViewButtonClickUrl)
        parcel.writeString(orderViewButtonName)
        parcel.writeString(saleDate)
    }
    
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
    
    /**
     * Android looks up a static field named CREATOR, which naming the companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<GiftDetailBean> {
        override fun createFromParcel(parcel: Parcel): GiftDetailBean {
            return GiftDetailBean(parcel)
        }
        
        /**
         * Returns an empty array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<GiftDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries one enrollment member record across Android Parcels. writeToParcel writes the fields in
 * a fixed order, and Creator.createFromParcel reads them back in that same order to rebuild the
 * item. The fieldInfo list is written as a count followed by each Pair as a Serializable, and the
 * reader relies on that count. CREATOR exposes the Creator to the framework.
 */
package com.meizu.myplusbase.net.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

@Keep
class EnrollMemberInfoItem constructor(
    val id: Long,
    val eid: Long,
    val cid: Long,
    val uid: Long,
    val nickname: String?,
    val avatar: String?,
    var status: Int,
    val createTime: Long,
    val fieldData: String?,
    var fieldInfo: MutableList<Pair<CharSequence, String>> = mutableListOf(),
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match the reads in createFromParcel exactly; swapping two writes shifts
        // every later read.
        parcel.writeLong(id)
        parcel.writeLong(eid)
        parcel.writeLong(cid)
        parcel.writeLong(uid)
        parcel.writeString(nickname)
        parcel.writeString(avatar)
        parcel.writeInt(status)
        parcel.writeLong(createTime)
        parcel.writeString(fieldData)
        // The size prefix tells the reader how many pairs follow. An empty list writes 0 and reads
        // back as an empty list.
        parcel.writeInt(fieldInfo.size)
        fieldInfo.forEach {
            // kotlin.Pair implements Serializable, so the cast holds for the pair itself.
            parcel.writeSerializable(it as Serializable)
        }
    }

    class Creator : Parcelable.Creator<EnrollMemberInfoItem> {
        override fun createFromParcel(parcel: Parcel): EnrollMemberInfoItem {
            val id = parcel.readLong()
            val eid = parcel.readLong()
            val cid = parcel.readLong()
            val uid = parcel.readLong()
            val nickname = parcel.readString()
            val avatar = parcel.readString()
            val status = parcel.readInt()
            val createTime = parcel.readLong()
            val fieldData = parcel.readString()
            val size = parcel.readInt()
            // The list is presized with the count written by writeToParcel.
            val dataList = ArrayList<Pair<CharSequence, String>>(size)
            for (i in 0 until size) {
                @Suppress("UNCHECKED_CAST")
                dataList.add(parcel.readSerializable() as Pair<CharSequence, String>)
            }
            return EnrollMemberInfoItem(
                id,
                eid,
                cid,
                uid,
                nickname,
                avatar,
                status,
                createTime,
                fieldData,
                dataList
            )
        }

        override fun newArray(size: Int): Array<EnrollMemberInfoItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnrollMemberInfoItem> = Creator()
    }
}

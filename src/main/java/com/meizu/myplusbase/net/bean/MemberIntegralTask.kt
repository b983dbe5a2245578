/*
 * Points task entry, hand-made Parcelable; the Parcel constructor and writeToParcel must keep one
 * field order.
 */
package com.meizu.myplusbase.net.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 积分任务的数据结构
 * @param complete 是否完成
 * @param remark 任务备注
 */
data class MemberIntegralTask(
        val complete: Boolean,//是否完成
        val detail: String?,//任务详情
        val jumpUrl: String?,//跳转的url
        val remark: String?,//任务备注
        val taskName: String?,//任务名
        val taskType: Int//任务类型
): Parcelable {

    /**
     * Reads fields in writeToParcel's order; any nonzero byte becomes complete = true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()
    )

    /**
     * Writes complete as byte 1 or 0; reordering either side shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (complete) 1 else 0)
        parcel.writeString(detail)
        parcel.writeString(jumpUrl)
        parcel.writeString(remark)
        parcel.writeString(taskName)
        parcel.writeInt(taskType)
    }

    override fun describeContents(): Int = 0

    /**
     * Companion named CREATOR is what Android looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<MemberIntegralTask> {
        override fun createFromParcel(parcel: Parcel): MemberIntegralTask = MemberIntegralTask(parcel)

        override fun newArray(size: Int): Array<MemberIntegralTask?> = arrayOfNulls(size)
    }
}

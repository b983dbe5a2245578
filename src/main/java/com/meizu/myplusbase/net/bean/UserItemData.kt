/*
 * Holds one user entry that Gson fills from JSON and that Android passes between components as a
 * Parcelable. The parcel constructor reads fields in the order writeToParcel writes them, and the
 * CREATOR companion calls that constructor. Follow state lives in the mutable followed field:
 * isFollow reads it and setFollow writes it. equals and hashCode use the same set of fields, so
 * equal objects hash alike.
 */
package com.meizu.myplusbase.net.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import user.follow.FollowListener

@SuppressLint("ParcelCreator")
open class UserItemData(
    val uid: Long,
    var nickname: String? = null,
    var avatar: String? = null,
    val background: String? = null,
    val signature: String? = null,
    var followed: Boolean? = null,
    var beFollowed: Boolean? = null, //对方是否关注了我
    @SerializedName(value = "memberIdentityName", alternate = ["identityName"])
    val memberIdentityName: String? = null,
    @MemberIdentifyStatus
    @SerializedName(value = "memberIdentityStatus", alternate = ["identityStatus"])
    val memberIdentityStatus: Int? = 1,
    val organizeIcon: String? = null,
    val createTime: Long? = null,
    var medalIconSmall: String? = null,
    val level: Int? = null,
    val showLevelTipStatus: Boolean? = null,
    val goingOnUid: Long = 0L,
    val phone: String? = null,
) : Parcelable, FollowListener {

    /**
     * Reads with the same order and types as writeToParcel, so moving or changing one read shifts
     * every later field. Nulls do not survive the trip: a null nickname comes back as "", and
     * followed=null comes back as false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() == 1,
        parcel.readLong(),
        parcel.readString(),

        )

    /**
     * Writes a null number as 0 and writes a Boolean? as 1 only when it is true, so the parcel
     * holds no null markers for these fields; for example, level=null writes 0 and is read back as
     * level=0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        parcel.writeString(nickname)
        parcel.writeString(avatar)
        parcel.writeString(background)
        parcel.writeString(signature)
        parcel.writeInt(if (followed == true) 1 else 0)
        parcel.writeInt(if (beFollowed == true) 1 else 0)
        parcel.writeString(memberIdentityName)
        parcel.writeInt(memberIdentityStatus ?: 0)
        parcel.writeString(organizeIcon)
        parcel.writeLong(createTime ?: 0)
        parcel.writeString(medalIconSmall)
        parcel.writeInt(level ?: 0)
        parcel.writeInt(if (showLevelTipStatus == true) 1 else 0)
        parcel.writeLong(goingOnUid)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Treats null the same as false.
     */
    open fun isFollow(): Boolean {
        return followed == true
    }


    /**
     * Overwrites followed, which isFollow, equals and hashCode all read.
     */
    override fun setFollow(heFollow: Boolean) {
        followed = heFollow

    }

    /**
     * Lists the fields from uid through createTime.
     */
    override fun toString(): String {
        return "UserItemData(uid=$uid, nickname=$nickname, avatar=$avatar, background=$background, signature=$signature, followed=$followed, beFollowed=$beFollowed," +
                "memberIdentityName=$memberIdentityName, memberIdentityStatus=$memberIdentityStatus, organizeIcon=$organizeIcon, createTime=$createTime)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so an instance of a subclass never equals a plain
        // UserItemData, even when its fields are identical.
        if (javaClass != other?.javaClass) return false

        other as UserItemData

        // Compares the fields from uid to showLevelTipStatus; goingOnUid and phone are not
        // compared, which matches hashCode.
        if (uid != other.uid) return false
        if (nickname != other.nickname) return false
        if (avatar != other.avatar) return false
        if (background != other.background) return false
        if (signature != other.signature) return false
        if (followed != other.followed) return false
        if (beFollowed != other.beFollowed) return false
        if (memberIdentityName != other.memberIdentityName) return false
        if (memberIdentityStatus != other.memberIdentityStatus) return false
        if (organizeIcon != other.organizeIcon) return false
        if (createTime != other.createTime) return false
        if (medalIconSmall != other.medalIconSmall) return false
        if (level != other.level) return false
        if (showLevelTipStatus != other.showLevelTipStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields as equals using the multiply-by-31 scheme, with a null field
        // adding 0; keeping both lists in step keeps equal objects hashing alike.
        var result = uid.hashCode()
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (background?.hashCode() ?: 0)
        result = 31 * result + (signature?.hashCode() ?: 0)
        result = 31 * result + (followed?.hashCode() ?: 0)
        result = 31 * result + (beFollowed?.hashCode() ?: 0)
        result = 31 * result + (memberIdentityName?.hashCode() ?: 0)
        result = 31 * result + (memberIdentityStatus?.hashCode() ?: 0)
        result = 31 * result + (organizeIcon?.hashCode() ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (medalIconSmall?.hashCode() ?: 0)
        result = 31 * result + (level?.hashCode() ?: 0)
        result = 31 * result + (showLevelTipStatus?.hashCode() ?: 0)
        return result
    }

    /**
     * Named CREATOR so the Android runtime finds it as the class's Parcelable.Creator; newArray
     * returns an array of nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<UserItemData> {
        override fun createFromParcel(parcel: Parcel): UserItemData {
            return UserItemData(parcel)
        }

        override fun newArray(size: Int): Array<UserItemData?> {
            return arrayOfNulls(size)
        }


    }
}

/*
 * Holds the signed-in user's profile and session values and passes them between Android components
 * as a Parcelable. Code in the same module can set the profile fields, but account, sessionKey and
 * sessionValue are set only inside this class, through the Parcel constructor. The Parcel
 * constructor reads fields in the same order writeToParcel writes them, with uid first, so both
 * must change together. toUserItemData and toUserWebView copy parts of the data into other beans
 * for display and web pages.
 */
package com.meizu.myplusauth.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.meizu.myplusbase.net.bean.MemberIdentifyStatus
import com.meizu.myplusbase.net.bean.UserItemData
import app.response.UserForWebView

/**
 * Keeps shrinking tools from removing or renaming the class.
 */
@Keep
class UserAccountData(var uid: Long) : Parcelable {

    /**
     * Defaults to 1 and goes through the parcel as a plain int.
     */
    @MemberIdentifyStatus
    var memberIdentityStatus = 1
        internal set

    var nickname: String? = null
        internal set

    var avatar: String? = null
        internal set

    var background: String? = null
        internal set

    var signature: String? = null
        internal set

    var memberIdentityName: String? = null
        internal set

    var organizeIcon: String? = null
        internal set

    /**
     * Private setters leave these three read-only from outside; only a Parcel can fill them.
     */
    var account: String? = null
        private set

    var sessionKey: String? = null
        private set

    var sessionValue: String? = null
        private set

    var wearingMedal: String? = null
        internal set

    var level: Int? = null
        internal set

    var showLevelTipStatus: Boolean? = null
        internal set

    var phone: String? = null
        internal set


    /**
     * uid is read first because the primary constructor needs it before the other fields are read.
     */
    constructor(parcel: Parcel) : this(parcel.readLong()) {
        nickname = parcel.readString()
        avatar = parcel.readString()
        background = parcel.readString();
        signature = parcel.readString()
        memberIdentityName = parcel.readString()
        memberIdentityStatus = parcel.readInt()
        organizeIcon = parcel.readString()
        account = parcel.readString()
        sessionKey = parcel.readString()
        sessionValue = parcel.readString()
        wearingMedal = parcel.readString()
        // A null level was written as 0, so it comes back as 0, not null.
        level = parcel.readInt()
        // Only the int 1 gives true: a null status is written as 0 and comes back as false.
        showLevelTipStatus = parcel.readInt() == 1
        phone = parcel.readString()
    }

    /**
     * A null nickname becomes "", both follow flags are set to false, and wearingMedal becomes
     * medalIconSmall; account and the session values are not copied.
     */
    fun toUserItemData(): UserItemData {
        return UserItemData(
            uid = uid,
            nickname = nickname ?: "",
            avatar = avatar,
            background = background,
            signature = signature,
            followed = false,
            beFollowed = false,
            memberIdentityName = memberIdentityName,
            memberIdentityStatus = memberIdentityStatus,
            organizeIcon = organizeIcon,
            medalIconSmall = wearingMedal,
            level = level,
            showLevelTipStatus = showLevelTipStatus,
            phone = phone
        )
    }

    /**
     * Keep this order in step with the Parcel constructor; level and showLevelTipStatus are
     * written as ints, so nulls are not kept.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        parcel.writeString(nickname)
        parcel.writeString(avatar)
        parcel.writeString(background)
        parcel.writeString(signature)
        parcel.writeString(memberIdentityName)
        parcel.writeInt(memberIdentityStatus)
        parcel.writeString(organizeIcon)
        parcel.writeString(account)
        parcel.writeString(sessionKey)
        parcel.writeString(sessionValue)
        parcel.writeString(wearingMedal)
        parcel.writeInt(level ?: 0)
        parcel.writeInt(if (showLevelTipStatus == true) 1 else 0)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "UserAccountData(uid=$uid, nickname=$nickname, avatar=$avatar, background=$background, " +
            "signature=$signature, memberIdentityName=$memberIdentityName, " +
            "memberIdentityStatus=$memberIdentityStatus, organizeIcon=$organizeIcon, account=$account, " +
            "sessionKey=$sessionKey, sessionValue=$sessionValue)"
    }

    /**
     * Passes avatar, null, sessionKey, uid and nickname in that order; sessionValue is not passed.
     */
    fun toUserWebView(): UserForWebView {
        return UserForWebView(avatar, null, sessionKey, uid, nickname)
    }

    /**
     * Android finds this creator through the static CREATOR field when it unparcels the class.
     */
    companion object CREATOR : Parcelable.Creator<UserAccountData> {
        override fun createFromParcel(parcel: Parcel): UserAccountData {
            return UserAccountData(parcel)
        }

        override fun newArray(size: Int): Array<UserAccountData?> {
            return arrayOfNulls(size)
        }
    }
}

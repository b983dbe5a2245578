/*
 * Holds one topic as returned by the topic endpoints; Gson fills the two follow flags from
 * differently named keys. It travels between screens as a Parcelable. writeToParcel writes the
 * constructor fields in order, plus tagImage, and the Parcel constructor reads them back in the
 * same order. The two nullable follow flags go through NullableBooleanParcel, and isFollow and
 * setFollow treat them as one follow state for FollowListener.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.util2.NullableBooleanParcel
import user.follow.FollowListener

/**
 * The lint check is suppressed; CREATOR is the named companion object at the end of the class.
 */
@SuppressLint("ParcelCreator")
open class TopicsItemData(
    var id: Long = 0,
    val title: String? = null,
    val authorUid: Long = 0,
    val status: Int = 0,
    val viewers: Int = 0,
    val topics: Int = 0,
    val followers: Int = 0,
    val remark: String? = null,
    val rule: String? = null,
    val backgroundUrl: String? = null,
    val createTime: Long = 0,
    val updateTime: Long = 0,
    val lastPostTime: Long = 0,
    val members: Int = 0,
    val contentId: Int = 0,
    val stick: Int = 0,
    val desc: String? = null,
    val contents: Int = 0,
    val member: UserItemData? = null,
    @SerializedName("isFollowed") var isFollowd: Boolean? = null,
    @SerializedName("followed") var memberFollow: Boolean? = null
) : Parcelable, FollowListener {

    /**
     * Not sent by the topic endpoints; the post builders fill it from the app config's tag images.
     */
    var tagImage: String? = null

    /**
     * The topic's aliases (other topics merged into this one), sent by the topic detail endpoint.
     */
    var topicChild: List<TopicsItemData>? = null

    /**
     * The user the topic's latest activity came from, as in CircleItemData; not parcelled.
     */
    val goingOnUid: Long = 0

    /**
     * Reads each field in the order writeToParcel wrote it, with tagImage last because it is not a
     * constructor parameter; topicChild is never written, so it comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readParcelable(UserItemData::class.java.classLoader),
        NullableBooleanParcel.instance.readNullableBoolean(parcel),
        NullableBooleanParcel.instance.readNullableBoolean(parcel)
    ) {
        tagImage = parcel.readString()
    }

    /**
     * isFollowd wins whenever it is non-null; memberFollow is consulted only when it is null.
     */
    open val isFollow: Boolean
        get() = isFollowd ?: (memberFollow ?: false)

    /**
     * Writes to the flag isFollow is reading. With isFollowd null and memberFollow set,
     * memberFollow changes: null and false, then setFollow(true), makes isFollow true. In every
     * other case isFollowd is set, and from then on it takes precedence.
     */
    override fun setFollow(follow: Boolean) {
        if (isFollowd == null && memberFollow != null) memberFollow = follow
        else isFollowd = follow
    }

    /**
     * Must stay in step with the Parcel constructor; member goes through its own Parcelable, and
     * the helper keeps the follow flags' null state.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeLong(authorUid)
        parcel.writeInt(status)
        parcel.writeInt(viewers)
        parcel.writeInt(topics)
        parcel.writeInt(followers)
        parcel.writeString(remark)
        parcel.writeString(rule)
        parcel.writeString(backgroundUrl)
        parcel.writeLong(createTime)
        parcel.writeLong(updateTime)
        parcel.writeLong(lastPostTime)
        parcel.writeInt(members)
        parcel.writeInt(contentId)
        parcel.writeInt(stick)
        parcel.writeString(desc)
        parcel.writeInt(contents)
        parcel.writeParcelable(member, flags)
        NullableBooleanParcel.instance.writeNullableBoolean(parcel, isFollowd)
        NullableBooleanParcel.instance.writeNullableBoolean(parcel, memberFollow)
        parcel.writeString(tagImage)
    }

    /**
     * Nothing here is a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TopicsItemData> {
        /**
         * Delegates to the Parcel constructor, so every object read here is a plain
         * TopicsItemData.
         */
        override fun createFromParcel(parcel: Parcel): TopicsItemData = TopicsItemData(parcel)

        override fun newArray(size: Int): Array<TopicsItemData?> = arrayOfNulls(size)
    }
}

/*
 * Holds one circle's data, parsed by Gson and passed between Android components as a Parcelable.
 * The Parcel constructor reads values in the exact order writeToParcel writes them. It uses
 * NullableBooleanParcel for the two nullable follow flags and each element type's CREATOR for
 * lists. Follow state sits in those two flags, which isFollow reads and setFollow writes, so
 * callers should use these methods rather than the flags.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.util2.NullableBooleanParcel
import user.follow.FollowListener

@SuppressLint("ParcelCreator")
open class CircleItemData(
    var id: Long = 0,
    val name: String? = null,
    val status:Int =0,
    val summary: String? = null,
    val members: Int = 0,
    val hot: Int = 0,
    val sort: Int = 0,
    val contents: Int = 0,
    val followers: Int = 0,
    val background: String? = null,
    val backgroundSquare: String? = null,
    val showAll: Int = 0,
    val showTop: Int = 0,
    val visitTime: Long = 0,
    val createUid: Long = 0,
    val createTime: Long = 0,

    val isModerator: Boolean = false,
    @Deprecated("不要使用该字段判断", ReplaceWith("isFollow()"))
    @SerializedName("isFollowed") var isFollowed: Boolean? = null,
    @Deprecated("不要使用该字段判断", ReplaceWith("isFollow()"))
    @SerializedName("followed") var memberFollow: Boolean? = null,
    val forumModeratorList:ArrayList<UserItemData>?=null,
    val markFrontDeskSwitch: Int = 0,//标记（印章）前台开关
    val markSwitch: Int = 0,// 标记功能开关
    var topicTagSimpleList:List<TopicsItemData>?=null,//话题列表
    val forumMarkDetailList: List<CircleMarkItem>?=null,//圈子所有印章
    val goingOnUid:Long=0//有更多用户和我发生连带关系
) : Parcelable,FollowListener{

    /**
     * Each read must match writeToParcel in type and position; a field inserted in only one of the
     * two places shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        NullableBooleanParcel.instance.readNullableBoolean(parcel),
        NullableBooleanParcel.instance.readNullableBoolean(parcel),
        parcel.createTypedArrayList(UserItemData.CREATOR),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createTypedArrayList(TopicsItemData.CREATOR),
        parcel.createTypedArrayList(CircleMarkItem.CREATOR)
    ) {

    }

    /**
     * Declared outside the constructor, so only Gson or direct assignment fills it.
     */
    @SerializedName("sticks")
    var sticks: List<PostDetailData>? = null


    /**
     * isFollowed wins when non-null, and memberFollow is read only when isFollowed is null;
     * isFollowed = false with memberFollow = true gives false, and both null gives false.
     */
    open fun isFollow(): Boolean {
        return isFollowed ?.let { it == true } ?: (memberFollow ?.let { it == true } ?: false)
    }

    /**
     * Writes the same flag that isFollow reads first, so isFollow then returns follow; with
     * isFollowed null and memberFollow false, setFollow(true) sets memberFollow.
     */
    override fun setFollow(follow: Boolean) {
        when {
            //isFollowed不为null时，优先设置isFollowed
            isFollowed != null -> {
                isFollowed = follow
            }
            //memberFollow不为null时，设置memberFollow
            memberFollow != null -> {
                memberFollow = follow
            }
            //否则两个都null,设置isFollowed
            else -> {
                isFollowed = follow
            }
        }
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(status)
        parcel.writeString(summary)
        parcel.writeInt(members)
        parcel.writeInt(hot)
        parcel.writeInt(sort)
        parcel.writeInt(contents)
        parcel.writeInt(followers)
        parcel.writeString(background)
        parcel.writeString(backgroundSquare)
        parcel.writeInt(showAll)
        parcel.writeInt(showTop)
        parcel.writeLong(visitTime)
        parcel.writeLong(createUid)
        parcel.writeLong(createTime)
        // Stored as 1 or 0, and the Parcel constructor treats any nonzero byte as true.
        parcel.writeByte(if (isModerator) 1 else 0)
        // Keeps null distinct from false, which isFollow and setFollow depend on to pick a flag.
        NullableBooleanParcel.instance.writeNullableBoolean(parcel,isFollowed)
        NullableBooleanParcel.instance.writeNullableBoolean(parcel,memberFollow)
        parcel.writeTypedList(forumModeratorList)
        parcel.writeInt(markFrontDeskSwitch)
        parcel.writeInt(markSwitch)
        parcel.writeTypedList(topicTagSimpleList)
        parcel.writeTypedList(forumMarkDetailList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both switches must equal exactly 1; markSwitch = 1 with markFrontDeskSwitch = 0 gives false.
     */
    fun isMarkSwitchOpen() :Boolean{
        return markSwitch == 1 && markFrontDeskSwitch == 1
    }
    /**
     * Android looks up the field named CREATOR when unparceling, and createFromParcel hands off to
     * the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<CircleItemData> {
        override fun createFromParcel(parcel: Parcel): CircleItemData {
            return CircleItemData(parcel)
        }

        override fun newArray(size: Int): Array<CircleItemData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries one comment across Android Parcel boundaries, together with its author, the replied-to
 * author, mentions, pictures and nested replies. writeToParcel writes the constructor fields first
 * and the three lists last. The Parcel constructor reads them back in that same order, so any
 * field that is added or moved must change in both places together. CREATOR builds instances from
 * a parcel, and it rebuilds replies recursively.
 */
package com.meizu.myplusbase.net.bean

import android.os.Parcel
import android.os.Parcelable

data class CommentData(
    val id: Long,
    val uid: Long = 0,
    //文章id
    val contentId: Long = 0,
    //回复内容
    val content: String? = null,
    //被回复的topreplyId
    val parentId: Long = 0,
    //topreplyId
    val replyId: Long = 0,
    val replyUid: Long = 0,
    var likeCount: Int = 0,
    var secondCommentCount: Int = 0,
    val status: String? = null,
    val textStatus: String? = null,
    val isChp: Int = 0,
    val createTime: Long = 0,
    val imageCount: Int = 0,
    val city: String? = null,
    var liked: Boolean? = null,
    // 评论作者信息
    var member: UserItemData? = null,
    //被回复作者信息
    val memberReply: UserItemData? = null,
    val invisibleDesc: String? = null,
    // 热回数量
    var top: Long = 0,
    // 倒赞数量
    var down: Int = 0,
    // 是否已经点击Block
    var block: Int = 0,
    // 商品名称
    val productName: String? = null
) : Parcelable {

    // @人
    var ats: ArrayList<AtsBean>? = null

    var pics: ArrayList<PostPicInfo>? = null

    // 回复列表
    var replies: ArrayList<CommentData>? = null

    /**
     * Reads fields in write order. A null content comes back as an empty string, and liked becomes
     * true only when the stored int is 1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() == 1,
        parcel.readParcelable(UserItemData::class.java.classLoader),
        parcel.readParcelable(UserItemData::class.java.classLoader),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    ) {
        // The lists are read after the primary constructor call because writeToParcel writes them
        // after every constructor field. A list written as null is read back as null.
        ats = parcel.createTypedArrayList(AtsBean.CREATOR)
        pics = parcel.createTypedArrayList(PostPicInfo.CREATOR)
        // Nested replies use this class's own CREATOR, so each reply restores its own lists in
        // turn.
        replies = parcel.createTypedArrayList(CREATOR)
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(uid)
        parcel.writeLong(contentId)
        parcel.writeString(content)
        parcel.writeLong(parentId)
        parcel.writeLong(replyId)
        parcel.writeLong(replyUid)
        parcel.writeInt(likeCount)
        parcel.writeInt(secondCommentCount)
        parcel.writeString(status)
        parcel.writeString(textStatus)
        parcel.writeInt(isChp)
        parcel.writeLong(createTime)
        parcel.writeInt(imageCount)
        parcel.writeString(city)
        // Null and false are both written as 0, so a null liked is read back as false.
        parcel.writeInt(if (liked == true) 1 else 0)
        parcel.writeParcelable(member, flags)
        parcel.writeParcelable(memberReply, flags)
        parcel.writeString(invisibleDesc)
        parcel.writeLong(top)
        parcel.writeInt(down)
        parcel.writeInt(block)
        parcel.writeString(productName)
        parcel.writeTypedList(ats)
        parcel.writeTypedList(pics)
        parcel.writeTypedList(replies)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<CommentData> {
        override fun createFromParcel(parcel: Parcel): CommentData {
            return CommentData(parcel)
        }

        override fun newArray(size: Int): Array<CommentData?> {
            return arrayOfNulls(size)
        }
    }
}

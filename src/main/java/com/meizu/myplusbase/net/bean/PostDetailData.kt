/*
 * Holds the full detail of one post as an Android Parcelable, so it can travel inside a Parcel
 * between components. The primary constructor assigns every property. writeToParcel writes them
 * one by one, and the Parcel constructor reads them back in the same sequence and hands them to
 * the primary constructor. CREATOR is the hook Android uses to rebuild an instance. Adding,
 * removing or reordering a property means changing writeToParcel and the Parcel constructor
 * together; otherwise every later value is read from the wrong slot.
 */
package com.meizu.myplusbase.net.bean

import android.os.Parcel
import android.os.Parcelable
import app.util2.NullableBooleanParcel

class PostDetailData : Parcelable {
    val id: Long
    val uid: Long
    val content: String
    /**
     * Expected to hold one of the PostFormatType constants (1 to 4), as the annotation on the
     * matching constructor parameter marks.
     */
    val format: Int
    val forumId: Long
    val forumTagId: Int
    val forumName: String?
    val location: ShortLocation?

    val locationId: Int

    val title: String?

    var comments: List<CommentData>?

    var liked: Boolean?

    val thumbs: List<UserItemData>?

    val status: Int

    val viewCount: Int

    var likeCount: Int

    var member: UserItemData?

    val createTime: Long
    val lastUpdate: Long
    val city: String?
    val chpCommentCount: Int
    val commentCount: Int
    /** 图文类型 */
    var pics: List<PostPicInfo>?
    /** 视频类型 */
    var videos: List<PostPicInfo>?
    val likedTime: Long?
    /**不可见帖子提示语*/
    val invisibleDesc: String?
    val invisible: Int
    val isForumOpen: Int?
    val poll: PostVoteBean?
    val polledIds: IntArray?
    val enter: PostEnrollBean?
    val enterApplied: Boolean?
    val productName: String?
    val topicTags: List<TopicsItemData>?
    val markId: Long
    /**
     * Used by detailId as the post key whenever id is not positive.
     */
    val domain: String?
    /** 定时发布时间 */
    val schedule: Long
    /** 是否有存草稿 */
    val isContentDraft: Int
    /**关联话题id*/
    val topicIds: LongArray?
    /**是否收藏过此帖子*/
    var collected: Boolean?
    /**收藏数*/
    var favCount: Int

    /**
     * Computed on every read and never parcelled itself. For id = 42 it returns "42"; for id = 0
     * it returns domain, or an empty string when domain is null.
     */
    val detailId: String
        get() = if (id > 0) "$id" else domain.orEmpty()

    /**
     * comments, pics and videos are taken as MutableList but stored as read-only List properties;
     * the Parcel constructor passes the ArrayList values that createTypedArrayList returns.
     */
    constructor(id: Long, uid: Long, content: String, @PostFormatType format: Int, forumId: Long, forumTagId: Int, forumName: String?,
                location: ShortLocation?, locationId: Int, title: String?,
                comments: MutableList<CommentData>?, liked: Boolean?, thumbs: List<UserItemData>?, status: Int, viewCount: Int, likeCount: Int,
                member: UserItemData?, createTime: Long, lastUpdate: Long, city: String?, chpCommentCount: Int, commentCount: Int,
                pics: MutableList<PostPicInfo>?, videos: MutableList<PostPicInfo>?, likedTime: Long?, invisibleDesc: String?, @PostVerifyState invisible: Int,
                isForumOpen: Int?, poll: PostVoteBean?, polledIds: IntArray?, enter: PostEnrollBean?, enterApplied: Boolean?,
                productName: String?, topicTags: List<TopicsItemData>?, markId: Long, domain: String?,
                schedule: Long, isContentDraft: Int, topicIds: LongArray?, collected: Boolean?, favCount: Int) {
        this.id = id
        this.uid = uid
        this.content = content
        this.format = format
        this.forumId = forumId
        this.forumTagId = forumTagId
        this.forumName = forumName
        this.location = location
        this.locationId = locationId
        this.title = title
        this.comments = comments
        this.liked = liked
        this.thumbs = thumbs
        this.status = status
        this.viewCount = viewCount
        this.likeCount = likeCount
        this.member = member
        this.createTime = createTime
        this.lastUpdate = lastUpdate
        this.city = city
        this.chpCommentCount = chpCommentCount
        this.commentCount = commentCount
        this.pics = pics
        this.videos = videos
        this.likedTime = likedTime
        this.invisibleDesc = invisibleDesc
        this.invisible = invisible
        this.isForumOpen = isForumOpen
        this.poll = poll
        this.polledIds = polledIds
        this.enter = enter
        this.enterApplied = enterApplied
        this.productName = productName
        this.topicTags = topicTags
        this.markId = markId
        this.domain = domain
        this.schedule = schedule
        this.isContentDraft = isContentDraft
        this.topicIds = topicIds
        this.collected = collected
        this.favCount = favCount
    }

    /**
     * The order of these writes is the wire format: each call must keep the same position as its
     * matching read in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(uid)
        parcel.writeString(content)
        parcel.writeInt(format)
        parcel.writeLong(forumId)
        parcel.writeInt(forumTagId)
        parcel.writeString(forumName)
        // writeParcelable and readParcelable both accept null, so location, member, poll and enter
        // may be null on either side.
        parcel.writeParcelable(location, flags)
        parcel.writeInt(locationId)
        parcel.writeString(title)
        // A null list is written as a null marker, and createTypedArrayList returns null for it,
        // so null comments, thumbs, pics, videos and topicTags stay null.
        parcel.writeTypedList(comments)
        // writeValue tags the value with its type, so a null liked comes back as null; the read
        // side casts with as? Boolean, and collected works the same way.
        parcel.writeValue(liked)
        parcel.writeTypedList(thumbs)
        parcel.writeInt(status)
        parcel.writeInt(viewCount)
        parcel.writeInt(likeCount)
        parcel.writeParcelable(member, flags)
        parcel.writeLong(createTime)
        parcel.writeLong(lastUpdate)
        parcel.writeString(city)
        parcel.writeInt(chpCommentCount)
        parcel.writeInt(commentCount)
        parcel.writeTypedList(pics)
        parcel.writeTypedList(videos)
        // A null likedTime is written as 0, so a copy rebuilt from the Parcel holds 0L rather than
        // null.
        parcel.writeLong(likedTime ?: 0)
        parcel.writeString(invisibleDesc)
        parcel.writeInt(invisible)
        // Same as likedTime: a null isForumOpen is written as 0 and is read back as 0.
        parcel.writeInt(isForumOpen ?: 0)
        parcel.writeParcelable(poll, flags)
        // polledIds and topicIds may be null; createIntArray and createLongArray return null for
        // arrays that were written as null.
        parcel.writeIntArray(polledIds)
        parcel.writeParcelable(enter, flags)
        // enterApplied uses NullableBooleanParcel rather than writeValue; the Parcel constructor
        // reads it with the same helper's readNullableBoolean, so the two calls must stay paired.
        NullableBooleanParcel.instance.writeNullableBoolean(parcel, enterApplied)
        parcel.writeString(productName)
        parcel.writeTypedList(topicTags)
        parcel.writeLong(markId)
        parcel.writeString(domain)
        parcel.writeLong(schedule)
        parcel.writeInt(isContentDraft)
        parcel.writeLongArray(topicIds)
        parcel.writeValue(collected)
        parcel.writeInt(favCount)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. A null content string is
     * replaced by an empty string, because content is non-null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readParcelable(ShortLocation::class.java.classLoader),
            parcel.readInt(),
            parcel.readString(),
            parcel.createTypedArrayList(CommentData.CREATOR),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.createTypedArrayList(UserItemData.CREATOR),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readParcelable(UserItemData::class.java.classLoader),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.createTypedArrayList(PostPicInfo.CREATOR),
            parcel.createTypedArrayList(PostPicInfo.CREATOR),
            parcel.readLong(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readParcelable(PostVoteBean::class.java.classLoader),
            parcel.createIntArray(),
            parcel.readParcelable(PostEnrollBean::class.java.classLoader),
            NullableBooleanParcel.instance.readNullableBoolean(parcel),
            parcel.readString(),
            parcel.createTypedArrayList(TopicsItemData.CREATOR),
            parcel.readLong(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.createLongArray(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readInt()
    )

    /**
     * Android looks for a static CREATOR field on each Parcelable; a companion object with this
     * name is exposed that way.
     */
    companion object CREATOR : Parcelable.Creator<PostDetailData> {
        override fun createFromParcel(parcel: Parcel): PostDetailData {
            return PostDetailData(parcel)
        }

        // Returns an array of nulls of the requested size for the framework to fill.
        override fun newArray(size: Int): Array<PostDetailData?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Groups the event blocks of a member's dynamic list as nested classes inside an empty holder.
 * Each event class shown extends CommonBlock, wraps a nullable detail and derives validity, event
 * time and related uid from it, with fixed fallbacks when detail is null. The like, comment,
 * content, collect, vote and enroll kinds share PostCommon and differ only in class, so the class
 * alone tells them apart. CommonBlock also carries a mutable member field.
 */
package com.meizu.myplusbase.net.bean

/**
 * 用户动态列表的数据块
 * */
class MemberDynamicBlock {
    /*----------------------   点赞/评论/发帖  ----------------------*/
    /**
     * 点赞/评论/发帖的公用解析数据
     * */
    open class PostCommon(type: String, val detail: MemberPostEvent?) : CommonBlock(type) {
        /**
         * An event is valid only when detail is non-null; the other two members fall back when it
         * is not.
         */
        override fun isValidEvent(): Boolean = detail != null
        /**
         * With no detail this returns the clock at call time, so two reads of the same empty event
         * can differ.
         */
        override fun happenTime(): Long = detail?.createTime ?: System.currentTimeMillis()
        /**
         * Getter recomputed on each read; yields 0L when detail is null.
         */
        override val goingOnUid: Long get() = detail?.goingOnUid ?: 0L
    }

    /**
     * 点赞
     * */
    class PostLike(type: String, detail: MemberPostEvent?) : PostCommon(type, detail)

    /**
     * 评论
     * */
    class PostComment(type: String, detail: MemberPostEvent?) : PostCommon(type, detail)

    /**
     * 发帖 & 投票 & 收藏
     * */
    class PostContent(type: String, detail: MemberPostEvent?) : PostCommon(type, detail)

    /**
     * Collect and vote reuse PostCommon unchanged, like the like, comment and content kinds.
     */
    class PostCollect(type: String, detail: MemberPostEvent?) : PostCommon(type, detail)

    class PostVote(type: String, detail: MemberPostEvent?) : PostCommon(type, detail)

    /**
     * 预约互动贴效果.
     */
    class PostEnroll(type: String, detail: MemberPostEvent?) : PostCommon(type, detail)

    /*----------------------   勋章  ----------------------*/
    /**
     * 获取勋章
     * */
    class GetMedal(type: String, val detail: MemberMedalItem?) : CommonBlock(type) {

        /**
         * Same rules as PostCommon, but reading a MemberMedalItem detail.
         */
        override fun isValidEvent(): Boolean = detail != null

        override fun happenTime(): Long = detail?.createTime ?: System.currentTimeMillis()

        override val goingOnUid: Long get() = detail?.goingOnUid ?: 0L

    }

    /*----------------------   关注  ----------------------*/
    /**
     * 关注圈子
     * */
    class FollowCircle(type: String, val detail: CircleItemData?) : CommonBlock(type) {

        /**
         * Circle follow: null detail gives invalid, current time and uid 0L.
         */
        override fun isValidEvent(): Boolean = detail != null

        override fun happenTime(): Long = detail?.createTime ?: System.currentTimeMillis()

        override val goingOnUid: Long get() = detail?.goingOnUid ?: 0L

    }

    /**
     * 关注话题
     * */
    class FollowTopic(type: String, val detail: TopicsItemData?) : CommonBlock(type) {

        override fun isValidEvent(): Boolean = detail != null

        override fun happenTime(): Long = detail?.createTime ?: System.currentTimeMillis()

        override val goingOnUid: Long get() = detail?.goingOnUid ?: 0L

    }

    /**
     * 关注用户
     * */
    class FollowMember(type: String, val detail: UserItemData?) : CommonBlock(type) {

        override fun isValidEvent(): Boolean = detail != null

        override fun happenTime(): Long = detail?.createTime ?: System.currentTimeMillis()

        override val goingOnUid: Long get() = detail?.goingOnUid ?: 0L

    }

    /*-----------------------  abstract class ------------------------------*/
    /**
     * 基础通用的class，所有MemberDynamicBlock中的事件内部类，
     * 都需要继承此class，都必须实现以下功能：
     *      ① isValidEvent：是否是有效事件
     *      ② happenTime：事件发生的时间
     *      ③ goingOnUid：事件相关的用户id
     * */
    abstract class CommonBlock(type: String) : BaseItemBlock(type) {

        /**
         * Starts null and no constructor sets it, so readers must allow null until it is assigned.
         */
        var member: UserItemData? = null

        /**
         * 事件是否有效，即是否带有detail数据
         * @return true是有效事件
         * */
        abstract fun isValidEvent(): Boolean

        /**
         * 事件发生的时间，没有数据时为当前时间
         * @return 事件发生时间的时间戳
         * */
        abstract fun happenTime(): Long

        /**
         * 事件相关的用户id
         * @return 用户id，没有数据时为0
         * */
        abstract val goingOnUid: Long
    }
}

/*
 * Defines the events that comment actions and comment lists exchange through the view model. Each
 * event is tagged with the entrance string so listeners can filter by page. Request events, such
 * as send, reply start and refresh, carry the data needed to act. Result events carry an
 * AdapterChange that says which row to update.
 */
package app.comment

import app.adapter.event.AdapterChange
import com.meizu.galtanor.entity.MediaItem
import com.meizu.myplusbase.net.bean.CommentData
import com.meizu.myplusbase.net.bean.UserItemData

/**
 * 评论Adapter事件
 */
sealed class CommentEvent(val entrance: String) {

    /**
     * The change is built from changeIndex at construction; for example, changeIndex 3 gives
     * ItemChanged(3).
     */
    class ItemChangeEvent(entrance: String, val changeIndex: Int) : CommentEvent(entrance) {
        val change = AdapterChange.ItemChanged(changeIndex)
    }

    class InsertEvent(entrance: String, val insertedIndex: Int, replacesRow: Boolean = false) : CommentEvent(entrance) {
        /**
         * Exactly one item is inserted at `insertedIndex`, or takes the place of the row that was
         * there (the "no comments" row) when `replacesRow`.
         */
        val change = if (replacesRow) AdapterChange.ItemChanged(insertedIndex) else AdapterChange.InsertRange(insertedIndex, 1)
    }

    /**
     * Unlike the other result events, the change here comes from the caller, and CommentActions
     * takes it from its listener.
     */
    class DeleteEvent(
        entrance: String,
        private val itemIndex: Int,
        val event: AdapterChange
    ) : CommentEvent(entrance)

    class ReplyStartEvent(
        entrance: String,
        val commentData: CommentData,
        val itemIndex: Int,
        private val fromOption: Boolean
    ) : CommentEvent(entrance)

    /**
     * The payload string lets a list rebind only the like part of the row rather than the whole
     * item.
     */
    class LikeChangeEvent(entrance: String, changeIndex: Int) : CommentEvent(entrance) {
        val change = AdapterChange.ItemChanged(changeIndex, "comment_like_change")
    }

    class ReplyChangeEvent(entrance: String, changeIndex: Int) : CommentEvent(entrance) {
        val change = AdapterChange.ItemChanged(changeIndex, "comment_reply_change")
    }

    class CommentRefreshEvent(
        entrance: String,
        val commentData: CommentData,
        val itemIndex: Int // 第几条
    ) : CommentEvent(entrance)

    /**
     * photos null or empty means a text-only post. replyTarget null means a top-level comment, and
     * replyIndex is then not used for a reply update.
     */
    class SendCommentEvent(
        entrance: String,
        val comment: String,
        val photos: List<MediaItem>?,
        val isRainbow: Boolean,
        val replyTarget: CommentData?,
        val replyIndex: Int,
        val atUsers: List<UserItemData>?,
    ) : CommentEvent(entrance)

}

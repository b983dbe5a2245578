/*
 * Keeps the post-detail item list, the same mutable list the adapter shows, in step with comment
 * loads, new comments, replies and deletions. Every method edits that shared list in place and
 * then reports the edit as an adapter change or comment event. The 255 header row is the anchor:
 * top-level comments sit right below it, and 257 and 263 rows follow their parent comment. A 258
 * placeholder fills the first slot while no 256 row exists.
 */
package app.detail.comment

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import app.comment.CommentEvent
import app.media.CommentItem
import app.adapter.event.AdapterChange
import com.meizu.myplusbase.net.bean.CommentData
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.utils.dimenPx as getDimenPx
import com.cyderix.dreamcar.R
import app.banner.PostUtil
import store.item.model.ViewDataWrapper
import store.item.model.ViewDataWrapper.Companion.indexOfViewType
import comment.page.CommentInterceptor
import service.ServiceHolder
import post.detail2.AssociateItems
import post.detail2.PostDetailEvent

class CommentListManager(
    private val items: MutableList<ViewDataWrapper>
) {

    /**
     * Asks the interceptor for comments in the given sort order. On success it replaces everything
     * below the 255 header with the loaded rows, then posts a PageLoadedEvent carrying the adapter
     * change. It sets LiveData.value, so it runs on the main thread.
     */
    @MainThread
    internal fun loadComments(
        dispatcher: MutableLiveData<PostDetailEvent>,
        commentSortType: Int,
        parentRepository: app.paging.PagingPresenter,
        commentsRepository: CommentInterceptor
    ) {
        commentsRepository.loadCommentsBySort(
            commentSortType,
            parentRepository
        ) { resource: Resource<List<ViewDataWrapper>>, justFirstPage: Boolean ->
            if (!resource.success) {
                // On failure the list is left untouched and the change is null, so the observer
                // can report the error without redrawing rows.
                dispatcher.value = PostDetailEvent.PageLoadedEvent(null, justFirstPage, resource)
                return@loadCommentsBySort
            }
            // lastIndex is taken before anything is removed, so lastIndex - firstIndex + 1 below
            // counts the old comment rows.
            val lastIndex = items.lastIndex
            var headIndex = -1
            var firstIndex = -1
            val itr = items.listIterator()
            while (itr.hasNext()) {
                val wrapper = itr.next()
                val viewType = wrapper.viewType
                // headIndex starts at -1 and is bumped once per row, so it always equals the
                // current row's position.
                headIndex++
                if (firstIndex != -1) {
                    // Every row after the header is dropped through the iterator, which avoids a
                    // ConcurrentModificationException while walking items.
                    itr.remove()
                } else if (viewType == 255) {
                    // firstIndex is the position right after the header. If no 255 exists nothing
                    // is removed and the comments go after the last row.
                    firstIndex = headIndex + 1
                }
            }
            if (firstIndex == -1) firstIndex = lastIndex + 1
            // Example: with 10 rows and the header at 3, lastIndex is 9, firstIndex is 4 and
            // oldFloorCount is 6. With no header, oldFloorCount is 0.
            val oldFloorCount = lastIndex - firstIndex + 1
            //做界面更新
            val loadedComments = resource.data
            val loadedCount = loadedComments?.size?:0
            if (loadedComments != null) {
                items.addAll(loadedComments)
            }
            // In the example above, loading 6 redraws rows 4..9 in place. Loading 8 changes those
            // 6 rows and inserts 2 at 10. Loading 4 removes 2 rows from 8 and changes 4 rows from
            // 4.
            val change = when {
                loadedCount == oldFloorCount -> {
                    AdapterChange.RangeChanged(firstIndex, loadedCount)
                }
                loadedCount > oldFloorCount -> {
                    AdapterChange.EventBatch(
                        listOf(
                            AdapterChange.RangeChanged(firstIndex, oldFloorCount),
                            AdapterChange.InsertRange(lastIndex + 1, loadedCount - oldFloorCount)
                        )
                    )
                }
                else -> {
                    AdapterChange.EventBatch(
                        listOf(
                            AdapterChange.RangeRemoved(firstIndex + loadedCount, oldFloorCount - loadedCount),
                            AdapterChange.RangeChanged(firstIndex, loadedCount)
                        )
                    )
                }
            }

            dispatcher.value = PostDetailEvent.PageLoadedEvent(change, justFirstPage, resource)
        }
    }

    /**
     * With no replyTarget, adds a top-level comment as a 256 row right under the header; otherwise
     * it inserts a 263 reply row right after the comment found. It returns the insert event, or
     * null after showing a message when the anchor row is missing.
     */
    internal fun addReply(
        replyComment: CommentData,
        replyTarget: CommentData?
    ): CommentEvent? {
        if (replyTarget == null) {//给帖子添加评论
            val dividerIndex = items.indexOfViewType(255)
            if (dividerIndex >= 0) {
                val nextIndex = dividerIndex + 1
                val nextWrapper = items.getOrNull(nextIndex)
                // A 258 row right under the header is the placeholder shown while there are no
                // comments. The new comment replaces it, so the row is redrawn rather than
                // inserted; it is still a new comment.
                val canJump = nextWrapper?.viewType == 258
                if ((canJump)) {
                    items.removeAt(nextIndex)
                }
                val commentItem =
                    PostUtil.buildCommentItem(System.currentTimeMillis(), replyComment)
                //构建一个虚假的间距来计算间距
                val floorData = (nextWrapper?.data as? CommentItem)
                val canJumpInt = floorData?.startOffset ?: 0
                commentItem.startOffset = getDimenPx(R.dimen.convert_96px)
                // endOffset is convert_108px less the startOffset of the row that sat under the
                // header before this insert, or less 0 if that row holds no CommentItem.
                // nextWrapper still points to that row even after the placeholder is removed.
                commentItem.endOffset = getDimenPx(R.dimen.convert_108px) - canJumpInt
                items.add(
                    nextIndex,
                    ViewDataWrapper.wrap(commentItem, 256)
                )
                // canJump tells the receiver whether the placeholder was replaced.
                return CommentEvent.InsertEvent("type_post_detail", nextIndex, canJump)
            } else {
                val messageService = ServiceHolder.getMessageService()
                messageService?.sendMessage("找不到评论标题!")
                return null
            }
        } else {//给评论添加评论
            var parentIndex = -1
            for ((i, wrapper) in items.withIndex()) {
                val data = (wrapper.data)
                if (data is CommentItem) {
                    val currentID = if (replyTarget.parentId != 0L) {
                        data.commentData.id
                    } else {
                        data.commentData.id
                    }
                    // A target with a nonzero parentId is itself a reply, so the search looks for
                    // its parent's id; otherwise it looks for the target's own id. The first
                    // matching CommentItem wins.
                    val isFoundParent = if (replyTarget.parentId != 0L) {
                        currentID == replyTarget.parentId
                    } else {
                        currentID == replyTarget.id
                    }
                    if (isFoundParent) {
                        parentIndex = i
                        break
                    }
                }
            }
            if (parentIndex < 0) {
                val messageService = ServiceHolder.getMessageService()
                messageService?.sendMessage("找不到父级评论!")
                return null
            }
            // The reply goes directly under the parent, ahead of any replies already shown.
            val newInserIndex = parentIndex + 1
            val commentItem =
                PostUtil.buildCommentItem(System.currentTimeMillis(), replyComment)
            //若有回复目标，则修改回复文字
            if (replyTarget.parentId != 0L) {
                // displayText becomes the nickname of the member being answered, which may be
                // null.
                commentItem.displayText = replyTarget.member?.nickname
            }
            items.add(newInserIndex, ViewDataWrapper.wrap(commentItem, 263))
            return CommentEvent.InsertEvent("type_post_detail",newInserIndex)
        }
    }

    /**
     * index must be the row of commentData in items. The returned change uses the positions the
     * rows held before removal.
     */
    fun DeleteComment(commentData: CommentData, index: Int): AdapterChange? {
        if (commentData.parentId != 0L) {//回复，不产生评论标题的改变
            items.removeAt(index)
            return AdapterChange.ItemRemoved(index)
        } else {//原始评论，需要回复和移除标题内容
            val list = mutableListOf<ViewDataWrapper>()
            list.add(items[index])
            // A top-level comment takes with it the unbroken run of 257 and 263 rows that follows
            // it, and the first row of any other type ends the run. Example: deleting at 5, where
            // rows 6 and 7 are 263 and row 8 is 256, removes 3 rows.
            for (i in index + 1 until items.size) {
                val wrapper = items[i]
                when (wrapper.viewType) {
                    257 -> {
                        list.add(wrapper)
                    }

                    263 -> {
                        list.add(wrapper)
                    }

                    else -> {
                        break
                    }
                }
            }
            items.removeAll(list)
            val headIndex = items.indexOfViewType(255)

            // When no 256 row is left, the 258 placeholder returns just under the header. With no
            // header, headIndex is -1 and it lands at position 0.
            if (!hasPostItem()) {
                val inserIndex = headIndex + 1
                items.add(inserIndex, ViewDataWrapper(null, 258))
                return AdapterChange.EventBatch(
                    listOf(
                        AdapterChange.RangeRemoved(index, list.size),
                        AdapterChange.InsertRange(inserIndex, 1)
                    )
                )
            } else {//删除的是第一层而且落评
                val removedIndex = index
                val firstIndex = headIndex + 1
                // If the deleted comment was first under the header, the row that moved into that
                // slot gets the top start offset and is redrawn with the comment_delete_change
                // payload. Otherwise only the removal is reported.
                val isFirstComment = removedIndex == firstIndex
                val firstCommentWrapper = items.getOrNull(firstIndex)
                val firstComment = firstCommentWrapper?.data as? CommentItem
                if (firstComment != null && isFirstComment) {
                    firstComment?.startOffset = getDimenPx(R.dimen.convert_96px)
                }
                if (isFirstComment) {
                    return AdapterChange.EventBatch(
                        listOf(
                            AdapterChange.RangeRemoved(index, list.size),
                            AdapterChange.ItemChanged(firstIndex, "comment_delete_change")
                        )
                    )
                } else {
                    return AdapterChange.RangeRemoved(index, list.size)
                }
            }
        }
    }

    /**
     * Bumps the second-level count of the comment at itemIndex in place and reports no change, so
     * the row is not redrawn here. Non-256 rows and out-of-range indexes are ignored.
     */
    fun increaseReplyCount(data: CommentData, itemIndex: Int) {
        val wrapper = items.getOrNull(itemIndex)
        if (wrapper != null && wrapper.viewType == 256) {
            val data = wrapper.data as CommentItem
            data.commentData.secondCommentCount = data.commentData.secondCommentCount + 1
        }
    }

    /**
     * True while at least one 256 row remains; DeleteComment uses it to decide whether the
     * placeholder comes back.
     */
    fun hasPostItem(): Boolean = items.any { it.viewType == 256 }
    /**
     * Reads topics from the first row whose data is AssociateItems, and returns null when no such
     * row exists.
     */
    fun getAssociateTopics(): List<TopicsItemData>? {
        val associateItem = items.firstOrNull { it.data is AssociateItems }
        return (associateItem?.data as? AssociateItems)?.topicItems
    }

}

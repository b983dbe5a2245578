/*
 * Converts between post detail beans and stored watch-history rows, and reads and writes that
 * history off the main thread. toRecord and toDetailData map fields each way. saveDetail and
 * updateCollected hand database writes to BackgroundExecutor. loadPage queries a page there and
 * posts the result back through ThreadUtil.runOnMain. Because the shared executor runs one task at
 * a time in submission order, a save queued before a page load is written before that load
 * queries.
 */
package app.galtanor.postrecord

import androidx.annotation.MainThread
import app.util2.ThreadUtil
import app.util2.logDebug
import com.meizu.galtanor.repo.database.GaltaNorDatabase
import com.meizu.myplusbase.net.bean.PagingData
import com.meizu.myplusbase.net.bean.PostDetailData
import data.history.WatchPostHistory

object WatchPostRecordManager {

    /**
     * Fields the history does not keep (thumbs, tags, schedule ...) come back empty.
     */
    fun toDetailData(record: WatchPostHistory): PostDetailData {
        // The comments, pics and videos lists are rebuilt with toMutableList, so adding to or
        // removing from them on the returned detail leaves the record's lists unchanged.
        // forumTagId, schedule and isContentDraft are fixed at 0.
        return PostDetailData(
            id = record.id,
            uid = record.uid,
            content = record.content,
            format = record.format,
            forumId = record.forumId,
            forumTagId = 0,
            forumName = record.forumName,
            location = record.location,
            locationId = record.locationId,
            title = record.title,
            comments = record.comments?.toMutableList(),
            liked = record.liked,
            thumbs = null,
            status = record.status,
            viewCount = record.viewCount,
            likeCount = record.likeCount,
            favCount = record.favCount,
            member = record.member,
            createTime = record.createTime,
            lastUpdate = record.lastUpdate,
            city = record.city,
            chpCommentCount = record.chpCommentCount,
            commentCount = record.commentCount,
            pics = record.pics?.toMutableList(),
            videos = record.videos?.toMutableList(),
            likedTime = null,
            invisibleDesc = null,
            isForumOpen = null,
            poll = record.poll,
            polledIds = record.polledIds,
            enter = record.enter,
            enterApplied = null,
            productName = record.deviceName,
            topicTags = null,
            markId = record.markId,
            domain = null,
            schedule = 0,
            isContentDraft = 0,
            invisible = record.invisible,
            topicIds = record.topicIds,
            collected = record.collected,
        )
    }

    /**
     * A null content becomes an empty string. All other fields are copied as they stand, and
     * productName is kept as deviceName; watchTime is the time of the call.
     */
    fun toRecord(detail: PostDetailData): WatchPostHistory {
        // Unlike toDetailData, the comments, pics and videos lists are passed through without
        // copying, so the record and the detail share those list objects.
        return WatchPostHistory(
            id = detail.id,
            uid = detail.uid,
            content = detail.content.orEmpty(),
            format = detail.format,
            forumId = detail.forumId,
            forumName = detail.forumName,
            location = detail.location,
            locationId = detail.locationId,
            title = detail.title,
            comments = detail.comments,
            liked = detail.liked,
            status = detail.status,
            viewCount = detail.viewCount,
            likeCount = detail.likeCount,
            favCount = detail.favCount,
            member = detail.member,
            createTime = detail.createTime,
            lastUpdate = detail.lastUpdate,
            city = detail.city,
            chpCommentCount = detail.chpCommentCount,
            commentCount = detail.commentCount,
            pics = detail.pics,
            videos = detail.videos,
            poll = detail.poll,
            polledIds = detail.polledIds,
            enter = detail.enter,
            deviceName = detail.productName,
            markId = detail.markId,
            invisible = detail.invisible,
            topicIds = detail.topicIds,
            collected = detail.collected,
            watchTime = System.currentTimeMillis(),
        )
    }

    /**
     * The callback receives the page number, whether more records exist beyond this page, and this
     * page's records, and it is invoked on the main thread.
     */
    fun loadPage(page: Int, @MainThread callback: (PagingData<List<WatchPostHistory>>) -> Unit) {
        BackgroundExecutor.execute {
            val dao = GaltaNorDatabase.database.getPostHistoryDao()
            // This result is compared with the number of records covered through this page to
            // decide whether another page follows.
            val count = dao.count2()
            val list = dao.queryPage(page)
            // pages hold 10 records each
            val next = list.size + 10 * page
            val paging =
                PagingData(page, count > next, list)
            logDebug(this, "WatchPostRecordManager",
                "page=$page, recordSize:${list.size}, count:$next, totalSize:$count")
            ThreadUtil.runOnMain {
                callback(paging)
            }
        }
    }

    fun saveDetail(detail: PostDetailData) {
        val record = toRecord(detail)
        // The record is built on the caller's thread, so watchTime marks when the call was
        // made, not when the insert runs.
        BackgroundExecutor.execute {
            GaltaNorDatabase.database.getPostHistoryDao().insert(record)
        }
    }

    /**
     * Unlike saveDetail, detail.id and detail.collected are read only when the task runs, so
     * changes made to detail before then are what gets stored. A null collected is written as
     * false.
     */
    fun updateCollected(detail: PostDetailData) {
        BackgroundExecutor.execute {
            GaltaNorDatabase.database.getPostHistoryDao().updateCollected(detail.id, detail.collected ?: false)
        }
    }

}

/*
 * Loads images and videos from the separate MediaStore Images and Video tables of the external
 * volume, with no SQL filter, into one shared BucketRegistry. fetch moves queryAll onto the
 * executor. queryAll runs queryMedia once for each table that chooseMode asks for, with each pass
 * filling the same registry through parseCursor, and then calls complete once. A failed pass is
 * only logged, so complete receives whatever the other pass collected, possibly nothing.
 */
package app.album.fetch

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import app.banner.VideoUtils
import app.gallery.AlbumBucket
import app.gallery.BucketRegistry
import app.gallery.MediaType2
import app.util.getApplication
import app.util2.AppLogger
import app.util2.FileUtils
import app.util2.ThreadUtil
import app.util2.logDebug
import com.meizu.galtanor.func.album.entity.AlbumItem
import media.MediaUris
import java.util.concurrent.Executor

/**
 * Requires API 34, and AlbumFetcher only constructs it on that level.
 */
@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
class PartialMediaFetcher(private val chooseMode: String) : MediaFetcher {

    override fun fetch(
        context: Context,
        executor: Executor,
        complete: (BucketRegistry) -> Unit
    ) {
        executor.execute { queryAll(context, complete) }
    }

    private fun queryAll(
        context: Context,
        complete: (BucketRegistry) -> Unit
    ) {
        val result = BucketRegistry()
        // When both types are chosen, images are queried before videos. allBucket therefore holds
        // every image newest first, followed by every video newest first, rather than one merged
        // order.
        if (chooseMode == "image") {
            queryMedia(context, result, imageUri, MediaType2.IMAGE)
        } else if (chooseMode == "video") {
            queryMedia(context, result, videoUri, MediaType2.VIDEO)
        } else {
            queryMedia(context, result, imageUri, MediaType2.IMAGE)
            queryMedia(context, result, videoUri, MediaType2.VIDEO)
        }
        complete(result)
    }

    private fun queryMedia(
        context: Context,
        albumData: BucketRegistry,
        queryUri: Uri,
        dstMedia: MediaType2
    ) {
        var curSor: Cursor? = null
        try {
            // With no selection, size and type filtering happen only in parseCursor, and the !!
            // turns a null cursor into an exception handled below.
            curSor = context.contentResolver.query(
                queryUri,
                projection,
                null,
                null,
                MediaStore.MediaColumns.DATE_MODIFIED + " desc"
            )!!
            parseCursor(curSor, albumData, dstMedia)
        } catch (e: Exception) {
            // The failure is only logged. The registry keeps what earlier passes added, and
            // queryAll goes on to the next pass and then to complete.
            AppLogger.instance.errorWithThrowable("PartialMediaFetcher", "error", e)
        } finally {
            // The cursor is closed whatever happened, and a failing close is ignored.
            curSor?.let {
                if (!it.isClosed) {
                    try {
                        it.close()
                    } catch (e: Exception) {
                        // 关闭失败时忽略
                    }
                }
            }
        }
    }

    /**
     * Fills width, height and duration from the file when durationMillis, width or height is not
     * positive, by handing the read to ThreadUtil.runInBackground. A null result keeps the cursor
     * values.
     */
    private fun fillVideoInfo(uri: String, item: AlbumItem) {

        if (item.durationMillis > 0 && item.width > 0 && item.height > 0) {
            return
        }

        val fileUri = FileUtils.instance.parseUri(getApplication(), uri)

        ThreadUtil.runInBackground {
            val start = System.currentTimeMillis()
            val videoInfo = VideoUtils.instance.readVideoInfo(getApplication(), fileUri)
            videoInfo?.let {
                item.width = it.width
                item.height = it.height
                item.duration = it.duration
            }
            logDebug(
                "PartialMediaFetcher",
                "get video info cost:${System.currentTimeMillis() - start}"
            )
        }
    }

    /**
     * Appends each kept row to albumData rather than returning a new registry, so the image and
     * video passes share one result. The media type is the fixed mediaType of the queried table,
     * not the MIME prefix, so a row's MIME type is never checked for an image or video prefix.
     */
    private fun parseCursor(
        curSor: Cursor,
        albumData: BucketRegistry,
        mediaType: MediaType2
    ) {
        // Returning on an empty cursor keeps the do-while from reading a row that does not exist.
        if (curSor.count == 0) {
            return
        }

        // Column indices depend on the position of each entry in projection.
        val idColumn = curSor.getColumnIndex(projection[0])
        val mineTypeColumn = curSor.getColumnIndex(projection[1])
        val pathColumn = curSor.getColumnIndex(projection[2])
        val bucketColumn = curSor.getColumnIndex(projection[3])
        val addTimeColumn = curSor.getColumnIndex(projection[4])
        val sizeColumn = curSor.getColumnIndex(projection[5])
        val widthColumn = curSor.getColumnIndex(projection[6])
        val heightColumn = curSor.getColumnIndex(projection[7])
        val durationColumn = curSor.getColumnIndex(projection[8])
        val orientationColumn = curSor.getColumnIndex(projection[9])
        var itemId: Long
        var itemUri: String?
        var itemMimeType: String?
        var itemSize: Long
        var itemAddTime: Long
        var itemWidth: Int
        var itemHeight: Int
        var duration: Long
        var orientation: Int

        curSor.moveToFirst()
        // A continue here moves to the moveToNext condition, so skipped rows still advance the
        // cursor.
        do {
            itemMimeType = curSor.getString(mineTypeColumn)
            if (itemMimeType == null) {
                continue
            }

            if (itemMimeType.contains("gif") || itemMimeType == "image/webp") {
                continue // 不显示动图
            }

            itemSize = curSor.getLong(sizeColumn)

            // Rows under 1024 bytes are dropped: 1023 bytes is skipped and 1024 is kept.
            if (itemSize < 1024) {
                continue
            }

            val needSkip = if (chooseMode == "image") {
                mediaType == MediaType2.VIDEO
            } else if (chooseMode == "video") {
                mediaType == MediaType2.IMAGE
            } else {
                false
            }

            if (needSkip) {
                continue
            }

            itemId = curSor.getLong(idColumn)
            itemUri = curSor.getString(pathColumn)
            if (itemUri == null || itemUri.isEmpty()) {
                continue
            }

            // The gif suffix test runs on the raw DATA value. From Android Q on, that value is
            // replaced by the MediaUris.toContentUri string built from the id and MIME type.
            if (itemUri.endsWith("gif")) {
                continue //不展示gif动图
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                itemUri = MediaUris.toContentUri(itemId, itemMimeType)
            }
            itemWidth = curSor.getInt(widthColumn)
            itemHeight = curSor.getInt(heightColumn)
            orientation = curSor.getInt(orientationColumn)
            duration = curSor.getLong(durationColumn)
            itemAddTime = curSor.getLong(addTimeColumn)
            var bucketName = curSor.getString(bucketColumn)
            // Rows with no bucket name all share one bucket under a fixed fallback label.
            if (bucketName == null) {
                bucketName = "未知文件夹"
            }

            if (mediaType == MediaType2.VIDEO) {
                if (itemSize <= 0L) {
                    logDebug(
                        "PartialMediaFetcher",
                        "invalid video:$itemUri, fileSize = 0"
                    )
                    continue
                } else {
                    logDebug(
                        "PartialMediaFetcher",
                        "video size:[${itemWidth} * $itemHeight]"
                    )
                }
            }

            // Quarter-turn orientations swap the size, so 1920 by 1080 at 270 degrees is stored as
            // 1080 by 1920.
            if (orientation == 90 || orientation == 270) {
                val temp = itemWidth
                itemWidth = itemHeight
                itemHeight = temp
            }

            val item = AlbumItem(
                itemId,
                itemUri,
                bucketName,
                itemSize,
                itemAddTime,
                mediaType,
                itemMimeType,
                itemWidth,
                itemHeight,
                orientation,
                duration
            )

            if (mediaType == MediaType2.VIDEO) {
                // 补全视频信息
                fillVideoInfo(itemUri, item)
            }

            // Buckets are looked up by display name, so the video pass reuses any bucket the image
            // pass created for the same name.
            var bucket = albumData.buckets.get(bucketName)
            if (bucket == null) {
                bucket = AlbumBucket(bucketName)
                albumData.buckets.put(bucketName, bucket)
            }

            // 分桶添加
            bucket.items.add(item)
            // 统一添加
            albumData.allBucket.items.add(item)
        } while (curSor.moveToNext())
    }

    companion object {

        val imageUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)

        val videoUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)

        /**
         * Same columns in the same order as the FilesFetcher projection, and parseCursor reads
         * them by index 0 to 9.
         */
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.ORIENTATION,
        )
    }

}

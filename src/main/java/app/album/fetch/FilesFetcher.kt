/*
 * Loads images and videos from the external MediaStore Files table and groups them into a
 * BucketRegistry by bucket display name. fetch moves the work onto the given executor. queryFiles
 * runs one query, filtered by selection and selectionArgs and sorted by DATE_MODIFIED descending.
 * parseCursor then turns each kept row into an AlbumItem. A chooseMode of "image" or "video"
 * narrows both the SQL filter and the row checks to that type, and any other value takes both. A
 * failed or null query still calls complete, with an empty registry.
 */
package app.album.fetch

import android.content.Context
import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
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

class FilesFetcher(
    private val chooseMode: String
) : MediaFetcher {

    /**
     * Builds the WHERE clause, whose placeholder count must match selectionArgs: one placeholder
     * for a single type, two for both.
     */
    private fun selection(): String {
        val query = chooseMode == "image" || chooseMode == "video"

        return if (query) {
            if (FilesFetcher.checkLegacyStorage()) {
                "media_type=? AND _size>0"
            } else {
                "media_type=? AND _size>0"
            }
        } else {
            if (FilesFetcher.checkLegacyStorage()) {
                "(media_type=? OR media_type=?) AND _size>0"
            } else {
                "(media_type=? OR media_type=?) AND _size>0"
            }
        }
    }

    /**
     * Gives one media_type argument for "image" or "video", and both companion values otherwise,
     * to fill the placeholders from selection.
     */
    private fun selectionArgs(): Array<out String> {
        return if (chooseMode == "image") {
            FilesFetcher.mediaTypeArgs(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        } else if (chooseMode == "video") {
            FilesFetcher.mediaTypeArgs(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
        } else {
            mediaTypes
        }
    }

    private fun queryFiles(
        context: Context,
        complete: (BucketRegistry) -> Unit
    ) {
        var curSor: Cursor? = null
        try {
            // The !! turns a null cursor into an exception, so that case lands in the catch below
            // like any other query failure.
            curSor = context.contentResolver.query(
                bucketInfoUri,
                projection,
                selection(),
                selectionArgs(),
                MediaStore.MediaColumns.DATE_MODIFIED + " desc"
            )!!
            val registry = parseCursor(curSor)
            complete.invoke(registry)
        } catch (e: Exception) {
            AppLogger.instance.errorWithThrowable("Fetcher", "error", e)
            val result = BucketRegistry()
            complete.invoke(result)
        } finally {
            // The cursor is closed whatever the outcome, and a close that throws is swallowed
            // after complete has already been called.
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
     * Reads width, height and duration from the video file only when durationMillis, width or
     * height is not positive. The read is handed to ThreadUtil.runInBackground. A non-null result
     * overwrites the item's fields in place, and a null one leaves the values read from the
     * cursor.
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
                "AlbumFetcher",
                "get video info cost:${System.currentTimeMillis() - start}"
            )
        }
    }

    /**
     * Walks the cursor once, dropping rows through a fixed order of checks. Each kept item goes
     * both to the bucket named by its BUCKET_DISPLAY_NAME and to allBucket. Rows arrive newest
     * DATE_MODIFIED first, so every list keeps that order.
     */
    private fun parseCursor(
        curSor: Cursor
    ): BucketRegistry {
        val result = BucketRegistry()

        // An empty cursor must return here, because the do-while below reads the first row without
        // checking the result of moveToFirst.
        if (curSor.count == 0) {
            return result
        }

        // Indices are looked up by position in projection, so the order of the companion's
        // projection entries must not change.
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
        var itemId = 0L
        var itemUri: String?
        var itemMimeType: String?
        var itemMediaType: MediaType2
        var itemSize: Long
        var itemAddTime: Long
        var itemWidth: Int
        var itemHeight: Int
        var duration: Long
        var orientation: Int

        // Every continue in this do-while jumps to the moveToNext condition, so a skipped row
        // still advances the cursor.
        curSor.moveToFirst()
        do {
            itemMimeType = curSor.getString(mineTypeColumn)
            if (itemMimeType == null) {
                continue
            }

            if (itemMimeType.contains("gif") || itemMimeType == "image/webp") {
                continue // 不显示动图
            }

            // The type comes from the MIME prefix, and a MIME type starting with neither image nor
            // video skips the row.
            itemMediaType = if (itemMimeType.startsWith("image")) {
                MediaType2.IMAGE
            } else if (itemMimeType.startsWith("video")) {
                MediaType2.VIDEO
            } else {
                continue
            }

            itemSize = curSor.getLong(sizeColumn)

            // Files under 1024 bytes are dropped, which is stricter than the SQL _size>0 filter:
            // 1023 bytes is skipped and 1024 is kept.
            if (itemSize < 1024) {
                continue
            }

            // The parsed type is checked against chooseMode once more, on top of the SQL filter;
            // when both types are chosen, nothing is skipped here.
            val needSkip = if (chooseMode == "image") {
                itemMediaType == MediaType2.VIDEO
            } else if (chooseMode == "video") {
                itemMediaType == MediaType2.IMAGE
            } else {
                false
            }

            if (needSkip) {
                continue
            }

            itemId = curSor.getLong(idColumn)
            itemUri = curSor.getString(pathColumn)
            // Rows without a DATA value are skipped, and the gif suffix test below runs on that
            // raw value before it may be replaced.
            if (itemUri == null || itemUri.isEmpty()) {
                continue
            }

            if (itemUri.endsWith("gif")) {
                continue //不展示gif动图
            }
            // From Android Q on, the stored string becomes the one MediaUris.toContentUri builds
            // from the id and MIME type, so items carry that string instead of the DATA path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                itemUri = MediaUris.toContentUri(itemId, itemMimeType)
            }
            itemWidth = curSor.getInt(widthColumn)
            itemHeight = curSor.getInt(heightColumn)
            orientation = curSor.getInt(orientationColumn)
            duration = curSor.getLong(durationColumn)
            itemAddTime = curSor.getLong(addTimeColumn)
            var bucketName = curSor.getString(bucketColumn)
            if (bucketName == null) {
                bucketName = "未知文件夹"
            }

            if (itemMediaType == MediaType2.VIDEO) {
                if (itemSize <= 0L) {
                    logDebug(
                        "AlbumFetcher",
                        "invalid video:$itemUri, fileSize = 0"
                    )
                    continue
                } else {
                    logDebug(
                        "AlbumFetcher",
                        "video size:[${itemWidth} * $itemHeight]"
                    )
                }
            }

            // For 90 or 270 degrees the stored size is swapped, so 1920 wide by 1080 high becomes
            // 1080 by 1920. The orientation value itself is kept on the item.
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
                itemMediaType,
                itemMimeType,
                itemWidth,
                itemHeight,
                orientation,
                duration
            )
            if (itemMediaType == MediaType2.VIDEO) {
                // 补全视频信息
                fillVideoInfo(itemUri, item)
            }

            // Buckets are keyed by display name alone, so different folders with the same name end
            // up in one bucket.
            var bucket = result.buckets.get(bucketName)
            if (bucket == null) {
                bucket = AlbumBucket(bucketName)
                result.buckets.put(bucketName, bucket)
            }
            // 分桶添加
            bucket.items.add(item)
            // 统一添加
            result.allBucket.items.add(item)
        } while (curSor.moveToNext())

        return result
    }

    /**
     * queryFiles runs on the given executor, so complete is invoked on that executor's thread, not
     * on the caller's.
     */
    override fun fetch(
        context: Context,
        executor: Executor,
        complete: (BucketRegistry) -> Unit
    ) {
        executor.execute {
            queryFiles(context, complete)
        }
    }

    companion object {

        // 外部存储的 Files 表
        private val bucketInfoUri = MediaStore.Files.getContentUri("external")

        private val projection = arrayOf(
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

        fun checkLegacyStorage() = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

        // 图片、视频的 media_type
        val mediaTypes = arrayOf(
            "1",
            "3"
        )

        fun mediaTypeArgs(mediaType: Int): Array<String> = arrayOf(mediaType.toString())


    }


}

/*
 * Compresses album images on a background thread and reports, through LiveData, one output Uri per
 * input in input order. compressAlbum rejects videos and builds the Uri list and a Uri-to-item
 * map, then passes both to compressUris. compressUris reads cacheMap, asks shouldSkipCompression
 * about each remaining Uri, runs Compressor on the rest and stores those results in cacheMap.
 * cacheMap is a single map shared by every caller.
 */
package app.media.compress

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.gallery.MediaType2
import app.util2.FileUtils
import app.util2.ThreadUtil
import app.util2.logDebug
import com.meizu.galtanor.entity.MediaItem
import compressor.Compressor
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * 【压缩+缓存器】
 *
 * 功能：
 * - 接收 album 输入，输出压缩图的 Uri（无需压缩或输出即原文件时返回原 Uri，否则返回 file://）
 * - 缓存 inputUri -> outputUri
 */

object ImageCompressor {

    /**
     * 对 album 列表执行图片压缩并返回压缩结果列表。
     * - 按输入顺序返回结果，跳过压缩的条目返回原 Uri
     * - 成功压缩的条目返回生成的 file:// Uri
     * - 包含视频或任一条目压缩出错时整体返回失败
     */
    fun compressAlbum(context: Context, albumItems: List<MediaItem>, enableCache: Boolean = true): LiveData<Result<List<Uri>>> {
        val list = mutableListOf<Uri>()
        // Two items that parse to the same Uri both stay in list, but this map keeps only the
        // later item.
        val dataList = mutableMapOf<Uri, MediaItem>()
        albumItems.forEach {
            if (it.kind == MediaType2.VIDEO) {
                // This non-local return leaves compressAlbum at the first video, before any
                // compression is scheduled.
                return MutableLiveData(Result.failure(Throwable("不能包含视频文件资源")))
            }
            val uri = FileUtils.parseUri(context, it.thumbPath)
            list.add(uri)
            dataList[uri] = it
        }
        return compressUris(context, list, dataList, enableCache)
    }

    fun compressUris(
        context: Context,
        uris: List<Uri>,
        items: Map<Uri, MediaItem>,
        enableCache: Boolean
    ): LiveData<Result<List<Uri>>> {
        val liveData = MutableLiveData<Result<List<Uri>>>()
        // Empty input succeeds at once with an empty list and starts no background work.
        if (uris.isEmpty()) {
            liveData.postValue(Result.success(emptyList()))
            return liveData
        }
        ThreadUtil.runInBackgroundDelayed({
            val outputMap = mutableMapOf<Uri, Uri>()
            val needProcessUris = mutableListOf<Uri>()
            // With caching off every Uri is processed again, yet compressed results are still
            // written to cacheMap below.
            if (!enableCache) {
                needProcessUris.addAll(uris)
            } else {
                uris.forEach {
                    val cachedUri = getCachedUri(it)
                    if (cachedUri != null) {
                        outputMap[it] = cachedUri
                        logDebug(this, "CompressUtils", "compress use cache => $cachedUri")
                    } else {
                        needProcessUris.add(it)
                    }
                }
            }
            try {
                needProcessUris.forEach { uri ->
                    val item = items[uri]!!
                    if (ImageCompressor.shouldSkipCompression(uri, item)) {
                        logDebug(this, "CompressUtils", "文件跳过压缩 => $uri")
                        // Skipped Uris map to themselves and are not cached, so they are checked
                        // again on later calls.
                        outputMap[uri] = uri
                    } else {
                        val outputFiles = Compressor.with(context).threshold(3000).load(uri).keepAlpha(true).get()
                        // 获取第一个输出文件
                        val outputFile = outputFiles.first()
                        val outputUri = resolveOutputUri(uri, outputFile) // 如果输出文件未变化，用原 uri，否则用 file://
                        outputMap[uri] = outputUri
                        ImageCompressor.cacheMap[uri] = outputUri
                        logDebug(this, "CompressUtils", "文件压缩输出, output:$outputFile")
                    }
                }
                // By now every input Uri has an entry from the cache or from processing, so order
                // is kept and repeated inputs share one output.
                val outputData = uris.map { outputMap[it]!! }
                liveData.postValue(Result.success(outputData))
                logDebug(this, "CompressUtils", "压缩成功, size=${outputData.size}")
            } catch (e: Exception) {
                e.printStackTrace()
                liveData.postValue(Result.failure(e))
            }
        })
        return liveData
    }

    fun getCachedUri(originUrl: Uri): Uri? {
        val cachedUri = cacheMap[originUrl]
        if (cachedUri == null) return null
        if (cachedUri.scheme == "file") {
            if (!File(cachedUri.path.toString()).exists()) return null // 验证文件存在性
        }
        return cachedUri
    }

    /**
     * Returns src only for a content Uri whose path equals the output's absolute path; any
     * non-content source always yields Uri.fromFile(dst).
     */
    fun resolveOutputUri(src: Uri, dst: File): Uri {
        // 如果输出文件未变化，用原 uri，否则用 file://
        return if (!FileUtils.isContentUri(src) || !isSameFile(src, dst)) Uri.fromFile(dst) else src
    }

    fun isSameFile(src: Uri, dst: File): Boolean {
        return src.path == dst.absolutePath
    }

    // 压缩决策的记录入口（空实现）
    fun logDecision(src: Uri, item: MediaItem, reason: String) {
    }

    /**
     * 判断是否应该跳过压缩：已知大小或本地文件长度小于阈值时跳过
     */
    fun shouldSkipCompression(src: Uri, item: MediaItem): Boolean {
        // 3 * 1000 * 1024 = 3,072,000 bytes, so a known size of 2,500,000 skips compression and
        // 3,500,000 compresses.
        val skipThreshold = 3 * 1000 * 1024 // 近似 3MB
        // A size of 0 or less counts as unknown and falls through to the file-length branch.
        val hasTotal = item.size > 0L
        return when {
            // 优先使用 item 的已缓存大小信息
            hasTotal -> {
                val isBelowThreshold = item.size < skipThreshold
                logDecision(src, item, if (isBelowThreshold) "known size, 不压缩" else "known size, 压缩")
                isBelowThreshold
            }
            // 否则读取文件长度后比较
            else -> {
                // 仅当不是 content scheme 时才比较文件系统长度；content scheme 无法直接读取长度则直接判定为不跳过
                if (!FileUtils.isContentUri(src)) {
                    // A missing file or null path gives length 0, which is below the threshold and
                    // skips compression.
                    val fileLength = File(src.path ?: "").length()
                    val isBelowThreshold = fileLength < skipThreshold
                    logDecision(src, item, "Get file size=${item.size}, ${if (isBelowThreshold) "不压缩" else "压缩"}")
                    isBelowThreshold
                } else {
                    logDecision(src, item, "获取不到文件大小信息, 压缩")
                    false
                }
            }
        }
    }

    /**
     * Written from background work, hence the concurrent map; nothing in this object removes
     * entries.
     */
    val cacheMap: ConcurrentHashMap<Uri, Uri> = ConcurrentHashMap()
}

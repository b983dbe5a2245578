/*
 * Uploads local media in two stages and returns a copy of sourceMedias in which each uploaded
 * entry is replaced by a ServerPicItem holding its remote URL. execute first uploads uploadImages,
 * if there are any, and writes each URL to the position given by the matching uploadIndex entry.
 * uploadMedia then scans sourceMedias for local videos and uploads them the same way. Each stage
 * either calls the next or reports failure. uploadImages and uploadIndex must be parallel lists,
 * as in ImageCompressLoader.CompressResult.
 */
package app.task

import android.content.Context
import android.net.Uri
import app.gallery.MediaType2
import app.media.compress.OssUploadUtils
import app.util.application
import app.util2.FileUtils
import app.util2.logDebug
import app.callback.BackgroundTask
import app.callback.Callback2
import app.callback.PollResult
import com.meizu.galtanor.entity.MediaItem
import com.meizu.galtanor.entity.ServerPicItem
import com.meizu.myplusbase.net.bean.PostPicInfo
import com.meizu.myplusbase.net.bean.Resource

class MediaUploader(
    private val uploadImages: List<Uri>,
    private val uploadIndex: List<Int>,
    private val sourceMedias: List<MediaItem>,
) : BackgroundTask {

    class UploadedMedia(val remoteItems: List<MediaItem>) : PollResult

    override fun execute(context: Context, callback: Callback2) {
        // 上传图片
        if (uploadImages.isEmpty()) {
            // With no images, the video stage starts from an unchanged copy of sourceMedias.
            uploadMedia(ArrayList(sourceMedias), callback)
        } else {
            OssUploadUtils.FileBatchUploader(uploadImages, true) { success, ossUrls, err ->
                if (success) {
                    //执行后续流程
                    if (uploadIndex.size != ossUrls.size) {
                        // A count mismatch is thrown inside the upload callback instead of being
                        // sent to callback.
                        throw IllegalStateException("url size is unexpected!")
                    }
                    // Example: uploadIndex [2,0] with ossUrls [a,b] puts a at position 2 and b at
                    // position 0 of the copy.
                    val newMediaResult = ArrayList(sourceMedias)
                    for (i in uploadIndex.indices) {
                        val sourceIndex = uploadIndex[i]
                        val sourceMedia = sourceMedias[sourceIndex]
                        // Width and height come from the source item, and its kind is kept.
                        newMediaResult[sourceIndex] = ServerPicItem(
                            PostPicInfo(sourceMedia.mediaWidth, sourceMedia.mediaHeight, null, ossUrls[i], 0L), sourceMedia.kind
                        )
                    }
                    uploadMedia(newMediaResult, callback)
                } else {
                    // If the image upload fails, the video stage never runs.
                    callback.onResult(Resource(success = false, message = "资源上传失败", throwable = err))
                }
            }.uploadAllFiles()
        }
    }

    /**
     * 上传媒体
     */
    private fun uploadMedia(convert: ArrayList<MediaItem>, callback: Callback2) {
        // 上传视频
        val videoUris = mutableListOf<Uri>()
        val videoIndex = mutableListOf<Int>()
        // Videos are chosen from sourceMedias, not from convert, so image replacements never
        // affect which videos are picked.
        sourceMedias.forEachIndexed { index, mediaItem ->
            if (!mediaItem.isRemote && mediaItem.kind == MediaType2.VIDEO) {
                // The video URI is parsed from thumbPath.
                videoUris.add(FileUtils.parseUri(application, mediaItem.thumbPath))
                videoIndex.add(index)
            }
        }
        if (videoUris.isEmpty()) {
            logDebug(this, TAG, "没有需要上传的视频")
            // With no local videos, the list from the image stage is delivered as is.
            callback.onResult(Resource(success = true, data = UploadedMedia(convert)))
        } else {
            logDebug(this, TAG, "待上传的视频:$videoUris, 索引:$videoIndex")
            OssUploadUtils.UriBatchUploader(videoUris, true) { success, uris, err ->
                if (success) {
                    for (i in videoIndex.indices) {
                        val sourceIndex = videoIndex[i]
                        val sourceMedia = sourceMedias[sourceIndex]
                        // Replaced video entries are always given the VIDEO kind.
                        convert[sourceIndex] = ServerPicItem(
                            PostPicInfo(sourceMedia.mediaWidth, sourceMedia.mediaHeight, null, uris[i], 0L), MediaType2.VIDEO
                        )
                    }
                    logDebug(this, TAG, "视频上传成功:$uris")
                    callback.onResult(Resource(success = true, data = UploadedMedia(convert)))
                } else {
                    // If the video upload fails, the already uploaded image results are discarded.
                    callback.onResult(Resource(success = false, message = "视频上传失败, 请重试", throwable = err))
                }
            }.uploadAllFiles()
        }
    }

    companion object {
        private const val TAG = "EditUploader"
    }

}

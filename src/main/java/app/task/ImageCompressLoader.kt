/*
 * Compresses the local images in a media list and records where each one sits. Only non-remote
 * IMAGE items are sent to ImageCompressor. compressIndex holds their positions in the original
 * list, so a later step can map each compressed file back to its slot. The outcome is reported
 * through the callback.
 */
package app.task

import android.content.Context
import android.net.Uri
import app.gallery.MediaType2
import app.media.compress.ImageCompressor
import app.callback.BackgroundTask
import app.callback.Callback2
import app.callback.PollResult
import com.meizu.galtanor.entity.MediaItem
import com.meizu.myplusbase.net.bean.Resource

class ImageCompressLoader(private val mediaItems: List<MediaItem>) : BackgroundTask {

    class CompressResult(val compressFiles: List<Uri>, val compressIndex: List<Int>) : PollResult

    override fun execute(context: Context, callback: Callback2) {
        // 压缩图片
        val inputList = mutableListOf<MediaItem>()
        val compressIndex = mutableListOf<Int>()
        // Example: for [remote image, local video, local image], inputList holds only the third
        // item and compressIndex is [2].
        mediaItems.forEachIndexed { index, mediaItem ->
            if (!mediaItem.isRemote && mediaItem.kind == MediaType2.IMAGE) {
                inputList.add(mediaItem)
                compressIndex.add(index)
            }
        }
        if (inputList.isEmpty()) {
            // With nothing to compress, success is reported with an empty file list.
            callback.onResult(Resource(success = true, data = CompressResult(emptyList(), compressIndex)))
        } else {
            val liveData = ImageCompressor.compressAlbum(context, inputList)
            // The observer stays registered and runs once for every value the LiveData emits.
            liveData.observeForever { result ->
                if (result.isSuccess) {
                    // A success result holding null is treated as an empty file list.
                    val compressFiles = result.getOrNull() ?: emptyList()
                    callback.onResult(Resource(success = true, data = CompressResult(compressFiles, compressIndex)))
                } else {
                    val err = result.exceptionOrNull()
                    callback.onResult(Resource(success = false, message = err?.message, throwable = err))
                }
            }
        }
    }

}

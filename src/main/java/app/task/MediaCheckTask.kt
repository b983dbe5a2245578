/*
 * Fills in width and height for album items whose recorded width or height is zero or negative.
 * Video sizes are read from the file through its parsed URI, and image sizes are read from the
 * thumbnail path. The work runs on a background thread through ThreadUtil, and items are changed
 * in place. The callback then gets a plain success Resource with no result for each item.
 */
package app.task

import android.content.Context
import app.banner.VideoUtils
import app.callback.BackgroundTask
import app.callback.Callback2
import app.callback.PollResult
import app.gallery.MediaType2
import app.util.ImageSizeHelper
import app.util2.FileUtils
import app.util2.ThreadUtil
import app.util2.logDebug
import com.meizu.galtanor.entity.MediaItem
import com.meizu.galtanor.func.album.entity.AlbumItem
import com.meizu.myplusbase.net.bean.Resource

/**
 * 对于MediaStore取不到具体宽高的内容，使用该Task进行补全
 *
 */
class MediaCheckTask(private val mediaItems: List<MediaItem>) : BackgroundTask {
    override fun execute(context: Context, callback: Callback2) {
        ThreadUtil.runInBackground {
            mediaItems.forEach { mediaItem ->
                if (mediaItem is AlbumItem && (mediaItem.mediaWidth <= 0 || mediaItem.mediaHeight <= 0)) {
                    val item = mediaItem
                    if (item.mediaType == MediaType2.VIDEO) {
                        //video size
                        val uri = FileUtils.parseUri(context, item.filePath)
                        val size = VideoUtils.readVideoSize(context, uri)
                        // If the video size cannot be read, the item keeps its old dimensions.
                        if (size != null) {
                            item.width = size.width
                            item.height = size.height
                            logDebug(this, "MediaCheckInfoTask", "fix video size:" + size)
                        }
                    } else {
                        // Images are measured from thumbPath, whereas videos use filePath.
                        val size = ImageSizeHelper.readImageSize(item.thumbPath)
                        if (size != null) {
                            item.width = size.width
                            item.height = size.height
                            logDebug(this, "MediaCheckInfoTask", "fix image size:" + size)
                        }
                    }
                }
            }
            // Success is reported even when no size could be fixed, so callers must read the items
            // themselves to see what changed.
            callback.onResult(Resource<PollResult>(true))
        }
    }

}

package app.banner

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Turns a video address into a playable Uri and tells local files from network streams, so that
 * local videos skip the HTTP cache.
 */
object MzVideoUtil {

    /**
     * A plain file path becomes a file:// Uri; content://, file:// and network addresses are
     * parsed as they are.
     */
    fun resolveUri(context: Context, videoUrl: String): Uri {
        if (videoUrl.startsWith("/")) {
            return Uri.fromFile(File(videoUrl))
        }
        return Uri.parse(videoUrl)
    }

    fun isLocalVideo(videoUrl: String): Boolean {
        return videoUrl.startsWith("/")
                || videoUrl.startsWith("file://")
                || videoUrl.startsWith("content://")
                || videoUrl.startsWith("android.resource://")
    }
}

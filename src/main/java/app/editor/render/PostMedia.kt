/*
 * Holds an image or video entry with its URL, size, optional link, cover and video paths.
 */
package app.editor.render

import app.gallery.MediaType2
import com.meizu.myplusbase.net.bean.PostPicInfo

/**
 * 帖子媒体条目：图片或视频。
 */
class PostMedia(val mediaType: MediaType2, val mediaUrl: String,
                val width: Int, val height: Int,
                @JvmField val link: String? = null, val coverUrl: String? = null,
                val isCover: Boolean = false,
                val videoHdPath: String? = null, val videoCoverPath: String? = null) : PostItem {

    /**
     * VIDEO gives 203; every other media type gives 202.
     */
    override fun getViewType(): Int = if (mediaType == MediaType2.VIDEO) 203 else 202

    fun toPostPicInfo(): PostPicInfo {
        // Only width, height and mediaUrl are carried over; the other arguments are fixed at null
        // or 0.
        return PostPicInfo(width, height, null, mediaUrl, 0L, 0)
    }
}

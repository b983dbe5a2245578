/*
 * Binds the video banner for view type 251. The player view is sized to the full screen width,
 * with a height from the media's clamped aspect ratio. Its cover loads immediately, and playback
 * is handed to the injected VideoPlayerController only when the play control is tapped.
 */
package ui.post.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.widgets.CommonVideoPlayerView
import com.cyderix.dreamcar.R
import app.banner.VideoPlayerController
import app.banner.VideoUtils
import app.editor.render.PostMedia
import app.util2.ScreenUtils
import store.item.model.ViewDataWrapper

class VideoBannerItemProvider(
    private val playerManager: VideoPlayerController
) : BaseItemProvider<ViewDataWrapper>() {

    override val layoutId: Int
        get() = R.layout.galtanor_item_post_detail_banner_video

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {

        val media = item.data as PostMedia
        val videoPlayerView = helper.getView<CommonVideoPlayerView>(R.id.common_video_player_view)
        // 计算宽高
        val screenWidth = ScreenUtils.getScreenWidth(helper.itemView.context)
        val ratio = clampVideoRatio(media)
        // Example on a 1080 px screen: 1920x1080 media is clamped to 16:9, giving a height of 607
        // after truncation. A 1080x1920 portrait clip is clamped to 0.75, giving 1440.
        val height = screenWidth / ratio

        // Uses videoCoverPath when it is non-empty, otherwise a snapshot name derived from
        // coverUrl. The same value is used for the initial cover and for playback.
        val coverImg =
            media.videoCoverPath.takeIf { !it.isNullOrEmpty() }
                ?: VideoUtils.toSnapshotName(media.coverUrl)

        videoPlayerView.layoutParams = videoPlayerView.layoutParams.apply {
            width = screenWidth
            this.height = height.toInt()
        }

        videoPlayerView.setOnPlayClick {
            // Chosen on each tap: the HD path when it is non-empty, else mediaUrl. If both are
            // null, the controller receives an empty string.
            val playHdVideo =
                media.videoHdPath.takeIf { !it.isNullOrEmpty() }
                    ?: media.mediaUrl

            playerManager.playVideoUrl(
                videoPlayerView = videoPlayerView,
                videoUrl = playHdVideo.orEmpty(),
                videoCover = coverImg
            )
        }

        videoPlayerView.loadCover(coverImg)
    }

    private fun clampVideoRatio(media: PostMedia): Float {
        // A zero width or height means the size is unknown, so the player falls back to a square
        // ratio of 1.
        if (media.width == 0 || media.height == 0) return 1f

        val ratio = media.width.toFloat() / media.height

        val max = 16f / 9f   // 1.777
        val min = 3f / 4f    // 0.75

        // Ratios are kept between 3:4 and 16:9; for example, 21:9 footage (2.33) becomes 1.777.
        return when {
            ratio > max -> max
            ratio < min -> min
            else -> ratio
        }
    }

    override val itemViewType: Int
        get() = 251
}

package store.detail.state

/**
 * 详情页顶部轮播图的状态。
 *
 * @param imageUrl 图片的地址。
 * @param videoUrl 视频的地址。
 * @param isVideo 是否为视频。
 * @param videoPosition 若 [isVideo] 为 true, 则播放的进度。
 *
 */
data class StoreProductTopBannerState(
        var imageUrl: String? = null,
        var videoUrl: String? = null,
        val isVideo: Boolean = false,
        var videoPosition: Long = 0L,
)

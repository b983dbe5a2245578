/*
 * Renders single-video post rows in the post list. The content width is computed once from the
 * screen width minus twice the horizontal padding. Each bind sizes the video area to a portrait or
 * landscape box, loads a cover, and sets a play click that passes the view, the URL, the cover and
 * the adapter position to the shared VideoPlayerController. When preloading is on in the config,
 * holders may reuse a view from config.viewProvider instead of inflating one.
 */
package com.meizu.galtanor.ui.list.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.banner.VideoPlayerController
import app.banner.VideoUtils
import app.util.getApplication
import app.util2.ScreenUtils
import app.util2.logDebug
import app.viewutil.ViewUtils
import com.meizu.myplus.ui.list.adapter.BasePostContentProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.PlayerView
import com.meizu.galtanor.widgets.CommonVideoPlayerView
import com.meizu.myplusbase.utils.dimenPx as dimenToPx
import com.cyderix.dreamcar.R
import store.item.model.ViewDataWrapper
import post.detail.PostDetailState
import post.detail.PostPageParams

/**
 * playerManager can be null (the fragment's lazy value is null without a context); play clicks
 * then do nothing.
 */
class PostListSingleVideoProvider(
    config: PostPageParams,
    private val playerManager: VideoPlayerController?
) : BasePostContentProvider(config) {
    class VideoControllerViewHolder(
        itemView: View, hostUniqueId: Long
    ) : PostContentViewHolder(itemView, hostUniqueId) {
        /**
         * These views are looked up as nullable, so a layout without them still yields a holder.
         */
        val coverFrame: FrameLayout? = getViewOrNull(R.id.fl_cover)
        val soundIcon: ImageView? = getViewOrNull(R.id.exo_sound)
        val playerView: PlayerView? = getViewOrNull(R.id.player_view)
    }

    /**
     * Fixed at construction: a screen 1080 px wide with 48 px padding gives 1080 - 96 = 984.
     */
    private val width = computeWidth()

    fun computeWidth(): Int {
        val padding = dimenToPx(R.dimen.galtanor_common_padding_horizon)
        val totalPadding = padding * 2
        return ScreenUtils.getScreenWidth(getApplication()) - totalPadding
    }

    /**
     * Must differ from the view type of every other provider on the same adapter.
     */
    override val itemViewType: Int
        get() = 372

    override val layoutId: Int
        get() = R.layout.galtanor_item_post_list_video_single_content

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (!config.preloadSwitchOpen) {
            return VideoControllerViewHolder(ViewUtils.inflate(parent, layoutId), config.hostUniqueId)
        }

        val contentView = config.viewProvider?.createView(parent.context, layoutId)
        // A preloaded view is rejected only when its context is an Activity other than the
        // parent's; a non-Activity context is accepted.
        return if (contentView != null && (contentView.context !is Activity || contentView.context == parent.context)) {
            logDebug("PostContent", "use preload view for type:${viewType}")
            VideoControllerViewHolder(contentView, config.hostUniqueId)
        } else {
            logDebug("PostContent", "create new view for type:${viewType}")
            VideoControllerViewHolder(ViewUtils.inflate(parent, layoutId), config.hostUniqueId)
        }
    }

    // Portrait videos get a narrower, taller area; everything else uses the landscape size.
    fun applyVideoSize(clVideoArea: ConstraintLayout, videoSize: Pair<Int, Int>?) {
        // With width 984 the landscape box is 984 by 560 (984 × 0.57 = 560.88, truncated to 560)
        // and the portrait box is 649 by 846.
        val horizontalLayout = {
            clVideoArea.layoutParams.width = width
            clVideoArea.layoutParams.height = (width * 0.57f).toInt()
        }
        val verticalLayout = {
            clVideoArea.layoutParams.width = (width * 0.66f).toInt()
            clVideoArea.layoutParams.height = (width * 0.86f).toInt()
        }

        if (videoSize == null){
            horizontalLayout.invoke()
        } else {
            // The comparison is strict, so square videos take the landscape box.
            if (videoSize.second > videoSize.first) {
                verticalLayout.invoke()
            } else {
                horizontalLayout.invoke()
            }
        }

        // The layout params are mutated in place, so a layout pass has to be requested.
        clVideoArea.requestLayout()
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        super.convert(helper, item)
        // Assumes the wrapper holds a PostDetailState; any other data throws ClassCastException.
        val content = item.data as PostDetailState
        val post = content.post
        // The view is passed to applyVideoSize as a ConstraintLayout, so CommonVideoPlayerView
        // must be one.
        val videoView = helper.getView<CommonVideoPlayerView>(R.id.comment_video_playerview)
        // Only the first video of the post is shown.
        val videoInfo = post.videos?.firstOrNull()
        if (videoInfo != null) {
            if (videoInfo.width == 0 || videoInfo.height == 0) {
                applyVideoSize(videoView,null)
            }else{
                applyVideoSize(videoView,videoInfo.width to videoInfo.height)
            }
            // Without a stored cover, a snapshot name derived from the video path is used.
            val coverPath = videoInfo.videoCoverPath ?: VideoUtils.toSnapshotName(videoInfo.path)
            videoView.loadCover(coverPath)
            videoView.setOnPlayClick {
                // The HD path is preferred, and absoluteAdapterPosition is read when the click
                // happens, not when the row is bound.
                val videoPath = videoInfo.videoHdPath ?: videoInfo.path
                if (videoPath != null) {
                    playerManager?.playVideoUrl(videoView, videoPath, coverPath, helper.absoluteAdapterPosition)
                }
            }
        }else if (content.videoReview){
            applyVideoSize(videoView,null)
            videoView.loadCover(R.drawable.galtanor_ic_empty_default)
            videoView.releasePlayer()
        }
    }
}

/*
 * Plays one video at a time inside list item views with a single ExoPlayer that is created lazily
 * and reused. playVideo or playVideoUrl binds the player to a view and remembers its list
 * position; stopPlayback detaches the listener and view but keeps the player, while releasePlayer
 * frees it. Fullscreen goes through FullScreenPlayerActivity, passing position and mute as extras
 * and applying the returned ones, and finishWithResult sends the same keys back from the
 * fullscreen side. State changes and video size are forwarded to an optional PlaybackListener.
 */
package app.banner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.launch.ResultLauncher
import com.meizu.myplus.ui.video.FullScreenPlayerActivity
import com.meizu.galtanor.widgets.CommonVideoPlayerView
import java.lang.ref.WeakReference
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.video.VideoSize

class VideoPlayerController(private val context: Context) {
    private var player: ExoPlayer? = null
    /**
     * Source of truth for mute, copied into the fullscreen extras and flipped by toggleMute.
     */
    private var isMuted: Boolean = false
    /**
     * -1 means nothing is bound; otherwise it is the adapter position of the item now playing.
     */
    private var listPosition: Int = -1
    private var playerView: CommonVideoPlayerView? = null
    private val contextRef = WeakReference(context)
    private var listener: PlaybackListener? = null

    private val mediaSourceFactoryProvider = MediaSourceFactoryProvider(context)

    fun pausePlayback() {
        player?.setPlayWhenReady(false)
    }

    fun playVideoUrl(
        videoPlayerView: CommonVideoPlayerView,
        videoUrl: String,
        videoCover: String? = null,
        listPosition: Int = 0,
        playingPosition: Long = 0L,
        isMute: Boolean = true,
    ) {
        val uri = MzVideoUtil.resolveUri(context, videoUrl)
        playVideo(videoPlayerView, uri, videoCover, listPosition, playingPosition, isMute)
    }

    fun playVideo(
        videoPlayerView: CommonVideoPlayerView,
        videoUrl: Uri,
        videoCover: String?,
        listPosition: Int,
        playingPosition: Long,
        isMute: Boolean,
    ) {
        // Asking again for the item already playing does nothing, so rebinding on scroll does not
        // restart it; a different position first unbinds the old view.
        if (listPosition == this.listPosition && this.listPosition != -1) return
        stopPlayback()

        if (player == null) {
            player = ExoPlayer.Builder(context).build()
        }

        this.isMuted = isMute

        val mediaItem: MediaItem = MediaItem.fromUri(videoUrl)
        // Local files go through the default factory without caching; everything else streams
        // through the cached HTTP factory, which needs VideoCache initialised.
        val mediaSource: MediaSource = if (MzVideoUtil.isLocalVideo(videoUrl.toString())) {
            DefaultMediaSourceFactory(context).createMediaSource(mediaItem)
        } else {
            ProgressiveMediaSource.Factory(mediaSourceFactoryProvider.createDataSourceFactory()).createMediaSource(mediaItem)
        }

        player?.setMediaSource(mediaSource)
        player?.prepare()
        player?.setPlayWhenReady(true)
        player?.setVolume(if (isMuted) 0f else 1f)
        // playingPosition is in milliseconds, so passing a saved value resumes playback there.
        player?.seekTo(playingPosition)

        videoPlayerView.setUpPlayer(player, isMute, object : CommonVideoPlayerView.ClickListener {
            override fun onMuteClick() {
                toggleMute()
            }
            override fun onFullscreenToggle(isFullscreen: Boolean) {
                if (isFullscreen) {
                    openFullScreen(contextRef.get(), videoUrl.toString(), videoCover, getCurrentPosition() ?: 0L)
                } else {
                    finishWithResult()
                }
            }
        })

        this.listPosition = listPosition
        this.playerView = videoPlayerView
        // stopPlayback removed the listener, so adding it here keeps a single registration per
        // bound video.
        player?.addListener(playerListener)
    }

    private val playerListener = object : Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            listener?.onPlaybackStateChanged(playWhenReady, playbackState)

            // 4: playback ended
            if (playbackState == 4) {
                stopPlayback()
            }
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            super.onVideoSizeChanged(videoSize)
            listener?.onVideoSizeChanged(videoSize)
        }
    }

    fun setListener(videoPlayerListener: PlaybackListener) {
        this.listener = videoPlayerListener
    }

    fun openFullScreen(
        currentContext: Context?,
        videoUrl: String,
        videoCover: String?,
        currentPosition: Long
    ) {

        // Without a context, as when the weak reference has cleared, nothing is opened.
        currentContext ?: return
        (currentContext as? Activity)?.let {
            ActivityOptionsCompat.makeSceneTransitionAnimation(it, playerView!!, "player_transition")
        }

        val intent = Intent(currentContext, FullScreenPlayerActivity::class.java).apply {
            putExtra("video_path", videoUrl)
            putExtra("current_position", currentPosition)
            putExtra("video_cover", videoCover)
            putExtra("is_mute", isMuted)
        }

        (currentContext as? ResultLauncher)?.launchActivityForResult(intent) { result ->
            val updatedPosition = result.data?.getLongExtra("current_position", 0L) ?: 0L
            // A missing result intent leaves position 0 and the current mute setting, so playback
            // resumes from the start.
            val updatedMute = result.data?.getBooleanExtra("is_mute", isMuted) ?: isMuted

            player?.seekTo(updatedPosition)
            player?.setVolume(if (updatedMute) 0f else 1f)
            playerView?.setMute(updatedMute)
            player?.setPlayWhenReady(true)
        }
    }

    /**
     * Used on the fullscreen side: it returns position and mute under the keys openFullScreen
     * reads, then closes the activity.
     */
    private fun finishWithResult() {
        val intent = Intent().apply {
            putExtra("current_position", getCurrentPosition())
            putExtra("is_mute", isMuted)
        }
        (context as? Activity)?.let {
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
        }
    }

    /**
     * Keeps the ExoPlayer for the next playVideo; only the view binding and position are cleared.
     */
    fun stopPlayback() {
        player?.removeListener(playerListener)
        playerView?.releasePlayer()
        playerView = null
        listPosition = -1
    }

    /**
     * Frees the player itself, so the next playVideo builds a new one.
     */
    fun releasePlayer() {
        player?.release()
        player = null
        listPosition = -1
        playerView = null
    }

    fun toggleMute() {
        isMuted = !isMuted
        player?.setVolume(if (isMuted) 0f else 1f)
        playerView?.setMute(isMuted)
    }

    fun autoStopIfScrolledOff(recyclerView: RecyclerView) {
        if (playerView == null) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        val first = layoutManager?.findFirstVisibleItemPosition() ?: -1
        val last = layoutManager?.findLastVisibleItemPosition() ?: -1
        // With item 7 bound and items 2 to 5 visible, 7 is outside and playback stops; a
        // non-linear layout manager gives the range -1..-1, which stops any bound item.
        if (listPosition != -1 && !(listPosition in first..last)) {
            stopPlayback()
        }
    }

    fun getCurrentPosition(): Long? = player?.currentPosition
    fun isMuted(): Boolean = isMuted

    interface PlaybackListener {
        fun onPlaybackStateChanged(playWhenReady: Boolean, playbackState: Int)
        fun onVideoSizeChanged(videoSize: VideoSize)
    }
}

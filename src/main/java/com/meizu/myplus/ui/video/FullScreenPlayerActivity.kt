/*
 * Full-screen video page that builds its own ExoPlayer from intent extras and hands back the
 * playback position and mute state as its result. onCreate reads the path, start position, mute
 * flag and cover, then prepares and starts the player and wires the player view's mute and
 * fullscreen buttons. Leaving through back or through the fullscreen toggle both go through
 * finishWithResult.
 */
package com.meizu.myplus.ui.video

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.meizu.galtanor.databinding.GaltanorActivityFullScreenPlayerBinding
import com.meizu.galtanor.widgets.CommonVideoPlayerView
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity

/**
 * 全屏播放视频：从传入的位置与静音状态继续播放，退出时把播放位置与静音状态带回
 */
class FullScreenPlayerActivity : BaseUiComponentBindingActivity<GaltanorActivityFullScreenPlayerBinding>() {

    private var player: ExoPlayer? = null
    private var isMute = false

    override fun inflateBinding(inflater: LayoutInflater): GaltanorActivityFullScreenPlayerBinding {
        return GaltanorActivityFullScreenPlayerBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val videoPath = intent.getStringExtra("video_path")
        if (videoPath.isNullOrEmpty()) {
            // Without a path the page closes before any player is made, so onDestroy later finds
            // player null.
            finish()
            return
        }
        // Callers pass the start position as a Long or an Int.
        val startPosition = intent.extras?.get("current_position").let { (it as? Number)?.toLong() } ?: 0L
        isMute = intent.getBooleanExtra("is_mute", false)
        val playerView = binding.commonVideoPlayerView
        playerView.loadCover(intent.getStringExtra("video_cover"))
        val exoPlayer = ExoPlayer.Builder(this).build().also { player = it }
        exoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(videoPath)))
        exoPlayer.volume = if (isMute) 0f else 1f
        // Seeking before prepare makes playback begin at the passed position, in milliseconds; any
        // other extra type, or no extra, starts at 0.
        exoPlayer.seekTo(startPosition)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        playerView.setUpPlayer(exoPlayer, isMute, object : CommonVideoPlayerView.ClickListener {
            override fun onMuteClick() {
                // Flips the flag, the player volume and the view's mute state together, so all
                // three agree.
                isMute = !isMute
                player?.volume = if (isMute) 0f else 1f
                playerView.setMute(isMute)
            }

            override fun onFullscreenToggle(openFullScreen: Boolean) {
                // Only leaving fullscreen closes the page; a request to open fullscreen is ignored
                // here.
                if (!openFullScreen) finishWithResult()
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finishWithResult()
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK, Intent().apply {
            // The position goes back as a Long, so callers read it with getLongExtra; if the
            // player is already gone, 0 is sent.
            putExtra("current_position", player?.currentPosition ?: 0L)
            putExtra("is_mute", isMute)
        })
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Pausing keeps the player and its position in place.
        player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.commonVideoPlayerView.releasePlayer()
        player?.release()
        player = null
    }
}

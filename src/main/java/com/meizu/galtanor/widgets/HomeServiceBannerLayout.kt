/*
 * Banner container that inflates its own view binding and reacts to PlayerListener callbacks by
 * fading the cover image. The cover is hidden shortly after the player is prepared and shown again
 * when playback starts. Rendered frames are logged at most once per second, and non-null player
 * errors are logged. On detach it releases the held LocalVideoView if one is set.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.meizu.galtanor.databinding.GaltanorWidgetHomeServiceBannerBinding
import com.meizu.myplusbase.func.player.view.LocalVideoView

import app.player.PlayerListener
import app.util2.logDebug

class HomeServiceBannerLayout : ConstraintLayout, PlayerListener {
    private lateinit var binding: GaltanorWidgetHomeServiceBannerBinding

    private var videoView: LocalVideoView? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = GaltanorWidgetHomeServiceBannerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onPrepared() {
        // Waits 300ms, then fades the cover to transparent over 200ms.
        binding.ivImageCover.animate()
            .alpha(0f)
            .setStartDelay(300L)
            .setDuration(200L)
            .start()
    }

    override fun onStart() {
        binding.ivImageCover.animate().alpha(1f).setDuration(200L).start()
    }

    override fun onCompletion() {
    }

    override fun onFrameRendered(presentationTimeUs: Long) {
        // 每秒最多记录一次渲染日志
        if (System.currentTimeMillis() - lastRenderTime < 1000L) {
            return
        }
        logDebug(this, "ServiceBannerLayout", "video rendering")
        lastRenderTime = System.currentTimeMillis()
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
    }

    override fun onError(ex: Exception?) {
        if (ex != null) {
            logDebug(this, "ServiceBannerLayout", "player error:$ex")
        }
    }

    override fun onPlayStateChanged(isPlaying: Boolean) {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        logDebug(this, "ServiceBannerLayout", "layout detach, hasVideo => ${videoView != null}")
        // The view is released but the field is not cleared, so it stays non-null afterwards.
        if (videoView != null) {
            videoView!!.release()
        }
    }


    companion object {
        private var lastRenderTime: Long = 0L
    }
}

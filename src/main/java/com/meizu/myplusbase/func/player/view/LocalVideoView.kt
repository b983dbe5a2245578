/*
 * Wraps VideoView around one remembered URI. setVideoSource stores it, prepare loads it and starts
 * looping playback once the player is ready, and reset stops playback and forgets it.
 */
package com.meizu.myplusbase.func.player.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.VideoView

/**
 * Plays one local video (a file or content URI) in place, looping, for previews.
 */
class LocalVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : VideoView(context, attrs) {

    private var source: Uri? = null

    fun setVideoSource(uri: Uri) {
        source = uri
    }

    /**
     * Loads the source set by [setVideoSource] and starts playing once it is ready.
     */
    fun prepare() {
        // Without a source, prepare does nothing, for example after reset.
        val uri = source ?: return
        // Registered before setVideoURI, so it is already in place when preparation finishes.
        setOnPreparedListener { player ->
            player.isLooping = true
            start()
        }
        setVideoURI(uri)
    }

    /**
     * Stops playback and forgets the source, so the view can be given another video.
     */
    fun reset() {
        stopPlayback()
        source = null
    }

    /**
     * Unlike reset, this keeps the source, so a later prepare can play the same video again.
     */
    fun release() {
        stopPlayback()
    }
}

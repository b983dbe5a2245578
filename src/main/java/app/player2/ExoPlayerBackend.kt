/*
 * Drives an ExoPlayer instance behind the BasePlayer interface and passes its events on to every
 * listener from getListenerList. setDataSource, setSurfaceView, setTextureView and setAdapter hand
 * their arguments straight to the player. start and prepare return early once playerReleased is
 * set. The init block registers a frame-metadata listener and a Player.Listener. Together they map
 * ready, ended, size, playing, first-frame and error events onto listener callbacks. The
 * Player.Listener also runs a seek-correction step driven by the started, ready and seekPosition
 * fields.
 */
package app.player2

import android.content.Context
import android.net.Uri
import android.view.SurfaceView
import android.view.TextureView
import app.player.BasePlayer
import app.player.PlayerAdapter
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.VideoSize
import kotlin.math.abs

class ExoPlayerBackend(context: Context): BasePlayer<ExoPlayer>(context) {

    /**
     * Built in the property initializer, which runs before the init block below, because Kotlin
     * runs initializers in declaration order; moving init above this line would make addListeners
     * use an uninitialized player.
     */
    private val player = ExoPlayer.Builder(context).build()
    private var started = false
    private var ready = true
    private var playerReleased = false
    private var lastUpdateTime = 0L
    /**
     * -1 means there is no pending seek target; zero or more is a position in milliseconds that
     * the ready handler keeps seeking toward.
     */
    private var seekPosition = -1L

    init {
        addListeners()
    }


    /**
     * super.release always runs. The player is stopped and released at most once, because
     * playerReleased is set only after both calls succeed. If either call throws, the flag stays false
     * and a later call tries again.
     */
    override fun release() {
        super.release()
        if (playerReleased) {
            return
        }
        try {
            player.stop()
            player.release()
            playerReleased = true
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setDataSource(context: Context, uri: Uri) {
        super.setDataSource(context, uri)
        val mediaSource = MediaItem.fromUri(uri)
        player.setMediaItem(mediaSource)
        player.prepare()
    }

    override fun setSurfaceView(surfaceView: SurfaceView) {
        player.setVideoSurfaceView(surfaceView)
    }

    override fun setTextureView(textureView: TextureView) {
        player.setVideoTextureView(textureView)
    }

    override fun start() {
        if (playerReleased) {
            return
        }
        try {
            player.setPlayWhenReady(true)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun isPlaying(): Boolean {
        return try {
            player.isPlaying();
        }catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun setLooping(loop: Boolean) {
        // 2: repeat all, 0: repeat off
        if (loop) {
            player.setRepeatMode(2)
        }else {
            player.setRepeatMode(0)
        }
    }

    /**
     * Only stops the player and does not prepare it again, so playing afterwards needs
     * setDataSource or setAdapter, which call player.prepare.
     */
    override fun prepare() {
        if (playerReleased) return
        try {
            player.stop()
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun stop(reset: Boolean) {
        try {
            // 4: playback ended
            if (reset || player.getPlaybackState() == 4) {
                // Rewinds on reset or after the end, so the next start plays from zero instead of
                // staying at the end.
                player.seekTo(0)
            }
            // Pauses rather than stopping, so the player stays prepared and start can resume it.
            player.setPlayWhenReady(false)
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setAdapter(adapter: PlayerAdapter<ExoPlayer>) {
        super.setAdapter(adapter)
        adapter.bind(player)
        player.prepare()
    }

    fun addListeners() {
        // Each rendered frame's presentation time, in microseconds, goes to every listener; the
        // other callback arguments are ignored.
        player.setVideoFrameMetadataListener { presentationTimeUs, releaseTimeNs, format, mediaFormat ->
            getListenerList().forEach {
                it.onFrameRendered(presentationTimeUs)
            }
        }
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playerState: Int) {
                when (playerState) {
                    // ready
                    3 -> {
                        // onStart fires on every change into the ready state, including after
                        // buffering or a seek, not only the first time.
                        getListenerList().forEach {
                            it.onStart()
                        }

                        if (!started) {
                            return
                        }
                        // Seek correction: if the position is more than 30 ms from seekPosition,
                        // it seeks again and waits for the next ready state; with seekPosition
                        // 5000, position 5040 gives diff 40 and another seekTo(5000), while 5020
                        // gives diff 20, which clears the target and sets ready.
                        if (!ready) {
                            val now = System.currentTimeMillis()
                            lastUpdateTime = now

                            if (seekPosition < 0L) {
                                ready = true
                                return
                            }

                            val currentPosition = player.currentPosition
                            val diff = abs(currentPosition - seekPosition)
                            if (diff > 30L) {
                                player.seekTo(seekPosition)
                            }else {
                                if (seekPosition >= 0L) {
                                    seekPosition = -1L
                                    ready = true
                                }else {
                                    ready = true
                                }
                            }
                        }
                    }
                    // ended
                    4 -> {
                        getListenerList().forEach {
                            it.onCompletion()
                        }
                    }
                }
               
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                getListenerList().forEach {
                    it.onVideoSizeChanged(videoSize.width, videoSize.height)
                }
            }

            // Reports real changes in playing, so a pause for buffering is also reported as false.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                getListenerList().forEach {
                    it.onPlayStateChanged(isPlaying)
                }
            }

            // Listeners get onPrepared when the first frame is drawn, not when the player reaches
            // the ready state.
            override fun onRenderedFirstFrame() {
                getListenerList().forEach {
                    it.onPrepared()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                getListenerList().forEach {
                    it.onError(error);
                }
            }
        })
    }
}

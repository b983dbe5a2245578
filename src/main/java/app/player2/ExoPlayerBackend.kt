package app.player2

import android.content.Context
import android.net.Uri
import android.view.SurfaceView
import android.view.TextureView
import app.player.BasePlayer
import app.player.PlayerAdapter
import r3.m1_2
import r3.c2_2
import r3.g2_2
import r3.w2_2
import s5.a0_2
import kotlin.math.abs

class ExoPlayerBackend(context: Context): BasePlayer<w2_2>(context) {

    private val player = w2_2.b_2(context).a()
    private var started = false
    private var ready = true
    private var released2 = false
    private var lastUpdateTime = 0L
    /**
     * A value of -1 means no seek target is pending. Any value of 0 or more is a position that the
     * ready handler checks against.
     */
    private var seekPosition = -1L

    init {
        addListeners()
    }


    /**
     * super.release always runs. The player is stopped and released at most once, because
     * released2 is set only after both calls succeed. If either call throws, the flag stays false
     * and a later call tries again.
     */
    override fun release() {
        super.release()
        if (released2) {
            return
        }
        try {
            player.stop()
            player.release()
            released2 = true
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setDataSource(context: Context, uri: Uri) {
        super.setDataSource(context, uri)
        // A media item is built from the uri and prepared straight away, so state callbacks can
        // start arriving after this returns.
        val mediaSource = m1_2.e(uri)
        player.v(mediaSource)
        player.prepare()
    }

    override fun setSurfaceView(surfaceView: SurfaceView) {
        player.u(surfaceView)
    }

    override fun setTextureView(textureView: TextureView) {
        player.R(textureView)
    }

    override fun start() {
        if (released2) {
            return
        }
        try {
            player.A(false)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun isPlaying(): Boolean {
        return try {
            player.a();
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

    override fun prepare() {
        if (released2) return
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
                player.seekTo(0)
            }
            player.A(true)
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setAdapter(adapter: PlayerAdapter<w2_2>) {
        super.setAdapter(adapter)
        adapter.bind(player)
        player.prepare()
    }

    fun addListeners() {
        player.d1() { presentationTimeUs, releaseTimeNs, format, mediaFormat ->
            getListenerList().forEach {
                it.onFrameRendered(presentationTimeUs)
            }
        }
        player.s(object : g2_2.e_2 {
            override fun v(playerState: Int) {
                when (playerState) {
                    // ready
                    3 -> {
                        getListenerList().forEach {
                            it.onCompletion()
                        }

                        // Listeners are notified even before started is set. Only the seek check
                        // that follows is skipped.
                        if (!started) {
                            return
                        }
                        if (!ready) {
                            val now = System.currentTimeMillis()
                            lastUpdateTime = now

                            // With no pending seek target, the first ready event is enough to mark
                            // the player ready.
                            if (seekPosition < 0L) {
                                ready = true
                                return
                            }

                            // A seek only counts as done once the position lands within 30 of the
                            // target. For example, with a target of 1000 and a position of 1050,
                            // seekTo is issued again. At 1020 the target is cleared and ready is
                            // set.
                            val currentPosition = player.U()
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
                            it.onStart()
                        }
                    }
                }
               
            }

            override fun b(videoSize: a0_2) {
                getListenerList().forEach {
                    it.onVideoSizeChanged(videoSize.e, videoSize.f)
                }
            }

            override fun l0(isPlaying: Boolean) {
                getListenerList().forEach {
                    it.onPlayStateChanged(isPlaying)
                }
            }

            override fun Y() {
                getListenerList().forEach {
                    it.onPrepared()
                }
            }

            override fun s(error: c2_2) {
                getListenerList().forEach {
                    it.onError(error);
                }
            }
        })
    }
}

/*
 * Wraps an android.media.MediaPlayer behind the BasePlayer interface and reports its events to
 * every listener from getListenerList. Loading is asynchronous: setDataSource or setAdapter calls
 * prepareAsync, and start only plays once the prepared flag is set. When a SurfaceView or
 * TextureView was attached, start also waits for a surface. A start that comes too early is kept
 * in startRequested and tried again by the prepared listener or by setSurface. While playing, a
 * main-looper handler posts the current position to listeners every 40 ms as a frame-rendered
 * event.
 */
package app.player2

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import app.player.BasePlayer
import app.player.PlayerAdapter

class MediaPlayerBackend(context: Context): BasePlayer<MediaPlayer>(context), Handler.Callback {

    val handler by lazy { Handler(Looper.getMainLooper(), this) };

    private val mediaPlayer = MediaPlayer();
    /**
     * Set only by the prepared listener and cleared by setDataSource, prepare and release, so
     * start and stop do nothing until the current source has finished preparing.
     */
    private var mediaPrepared = false;
    /**
     * Remembers a start made before the player was prepared or had a surface; stop clears it.
     */
    private var startRequested = false;
    private var surface: Surface? = null;

    /**
     * True once a view output is attached, making start wait for a surface; audio-only use never
     * sets it and starts as soon as prepared.
     */
    private var hasVideoOutput = false;

    companion object {
        private const val MSG: Int = 154261;
    }

    init {
        mediaPlayer.setOnCompletionListener {
            getListenerList().forEach {
                it.onCompletion()
                it.onPlayStateChanged(false)
            }
        }
        mediaPlayer.setOnVideoSizeChangedListener { mp, width, height ->

            getListenerList().forEach {
                it.onVideoSizeChanged(width, height)
            }
        }
        mediaPlayer.setOnInfoListener { mp, what, extra ->
            if (what == 3) {
                getListenerList().forEach {
                    it.onPrepared();
                    it.onPlayStateChanged(true);
                };
            }
            false
        }

        mediaPlayer.setOnErrorListener { mp, what, extra ->
            getListenerList().forEach {
                // No exception is built from what and extra, so listeners receive null.
                it.onError(null);
            }

            // Returning false makes MediaPlayer call the completion listener after an error, so
            // listeners also get onCompletion and onPlayStateChanged(false).
            false
        }

        mediaPlayer.setOnPreparedListener {
            mediaPrepared = true;
            // A start requested during preparation is tried here, before onStart goes out to
            // listeners.
            if (startRequested) {
                start();
            }

            // 当视频加载完成后通知
            getListenerList().forEach {
                it.onStart();
            }
        }
    }

    override fun setDataSource(context: Context, uri: Uri) {
        super.setDataSource(context, uri)
        try {
            // reset returns MediaPlayer to its idle state, where setDataSource is allowed.
            // mediaPrepared stays false until onPrepared fires for the new source.
            mediaPrepared = false;
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepareAsync();
        }catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun release() {
        super.release()
        mediaPrepared = false;
        try {
            mediaPlayer.release();
        }catch (e: Exception) {
            e.printStackTrace()
        }
        handler.removeMessages(MSG);
    }

    override fun stop(reset: Boolean) {
        // Cleared before the prepared check, so a stop during preparation cancels the automatic
        // start in the prepared listener.
        startRequested = false;
        if (!mediaPrepared) {
            return
        }
        try {
            mediaPlayer.pause();
            if (reset) {
                mediaPlayer.seekTo(0);
            }
            getListenerList().forEach {
                it.onPlayStateChanged(false)
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
        handler.removeMessages(MSG);
    }

    override fun start() {
        // Recorded before the checks below, so the prepared listener or setSurface can call start
        // again once the missing piece arrives.
        startRequested = true;
        if(!mediaPrepared) {
            return
        }
        // 如果有渲染输出，但没有surface，则不播放
        if (hasVideoOutput && surface == null) {
            return
        }
        try {
            mediaPlayer.start();
            // Removing first keeps one tick chain; otherwise each repeated start would add a chain
            // and multiply the update rate.
            handler.removeMessages(MSG);
            handler.sendEmptyMessage(MSG);
        }catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Stops the player and clears the prepared flag; MediaPlayer needs another prepareAsync, from
     * setDataSource or setAdapter, before start can play again.
     */
    override fun prepare() {
        mediaPrepared  = false;
        try {
            mediaPlayer.stop();
        }catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun setLooping(loop: Boolean) {
        mediaPlayer.setLooping(loop);

    }

    fun setSurface(surface: Surface) {
        this.surface = surface;
        if (!isReleased() && surface.isValid) {
            mediaPlayer.setSurface(surface);
        }
        // A start that was held back only by the missing surface resumes here.
        if (mediaPrepared && startRequested) {
            start();
        }
    }

    override fun setSurfaceView(surfaceView: SurfaceView) {
        hasVideoOutput =  true;
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                setSurface(holder.surface);
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {

            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // Clearing the field makes later start calls return early until surfaceCreated
                // supplies a new surface.
                surface = null;
            }
        })
    }

    override fun setTextureView(textureView: TextureView) {
        hasVideoOutput = true;
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                setSurface(Surface(surface));
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {

            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

            }

        }
    }

    fun getCurrentPosition(): Long {
        return try {
            mediaPlayer.currentPosition.toLong()
        }catch (e: Exception) {
            e.printStackTrace()
            0
        };
    }

    override fun isPlaying(): Boolean {
        return try {
            mediaPlayer.isPlaying
        }catch (e: Exception) {
            e.printStackTrace()
            return false;
        }
    }

    override fun setAdapter(adapter: PlayerAdapter<MediaPlayer>) {
        super.setAdapter(adapter)
        try {
            adapter.bind(mediaPlayer)
            mediaPlayer.prepareAsync()
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == MSG) {
            val pos = getCurrentPosition()
            getListenerList().forEach {
                // pos is in milliseconds; times 1000 gives microseconds, the unit the ExoPlayer
                // backend passes to onFrameRendered, so 1500 ms is sent as 1500000.
                it.onFrameRendered(pos* 1000)
            }
            // Reschedules itself every 40 ms, about 25 ticks per second, until stop, release or
            // the next start removes the message.
            handler.sendEmptyMessageDelayed(MSG, 40);
        }
        return true;
    }
}

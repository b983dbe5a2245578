/*
 * Wraps another Player so its playback and configuration calls run on the Android main thread,
 * forwarding each one to the delegate. Calls made on the main thread run immediately. Calls from
 * other threads are posted to a main-looper Handler, so they run later and in posting order.
 * isPlaying, addListener, getListeners and toString forward directly on the caller's thread.
 */
package app.player

import android.net.Uri
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import android.view.TextureView

/**
 * 主线程利器
 */
class MainThreadPlayer<PlayerInstance>(private val delegate: Player<PlayerInstance>) :
    Player<PlayerInstance> {
    /**
     * Bound to the main looper, so posted work runs on the main thread no matter which thread
     * built this wrapper.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Read on the caller's thread, so it may not yet reflect a call still queued on the handler.
     */
    override fun isPlaying(): Boolean {
        return delegate.isPlaying()
    }

    override fun setLooping(loop: Boolean) {
        runOnMainThread(
            runnable = {
                delegate.setLooping(loop)
            }
        )
    }

    override fun setSurfaceView(surfaceView: SurfaceView) {
        runOnMainThread(
            runnable = {
                delegate.setSurfaceView(surfaceView)
            }
        )
    }

    override fun addListener(listener: PlayerListener) {
        delegate.addListener(listener)
    }

    override fun prepare() {
        runOnMainThread(
            runnable = {
                delegate.prepare()
            }
        )
    }

    override fun setTextureView(textureView: TextureView) {
        runOnMainThread(
            runnable = {
                delegate.setTextureView(textureView)
            }
        )
    }

    override fun setAdapter(adapter: PlayerAdapter<PlayerInstance>) {
        runOnMainThread(
            runnable = {
                delegate.setAdapter(adapter)
            }
        )
    }

    override fun getListeners(): List<PlayerListener> {
        return delegate.getListeners()
    }

    override fun start() {
        runOnMainThread(
            runnable = {
                delegate.start()
            }
        )
    }

    override fun stop(reset: Boolean) {
        runOnMainThread(
            runnable = {
                delegate.stop(reset)
            }
        )
    }

    override fun setDataSource(context: Context, uri: Uri) {
        runOnMainThread(
            runnable = {
                delegate.setDataSource(context, uri)
            }
        )
    }

    override fun release() {
        runOnMainThread(
            runnable = {
                delegate.release()
            }
        )
    }

    override fun toString(): String {
        return delegate.toString()
    }


    /**
     * A background thread's looper differs from the main looper or is null, so its work is posted
     * and the caller returns before the delegate is touched.
     */
    private fun runOnMainThread(runnable: () -> Unit) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(
                runnable
            )
        } else {
            runnable.invoke()
        }
    }

}

/*
 * Routes work to the main thread, to a shared thread pool, or to one dedicated background
 * HandlerThread that starts when the object is first used.
 */
package app.util2

import android.os.AsyncTask
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

object ThreadUtil {
    val mainHandler = Handler(Looper.getMainLooper())
    val backgroundThread = HandlerThread("ThreadUtil")
    val backgroundHandler: Handler

    /**
     * The thread must be started before its looper is read, so the start call precedes building
     * backgroundHandler.
     */
    init {
        backgroundThread.start()
        backgroundHandler = Handler(backgroundThread.looper)
    }

    fun assertUiThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw RuntimeException("not in ui-thread!")
        }
    }

    fun runOnUiThread(block: () -> Unit) {
        // On the main thread the block runs at once; elsewhere it is posted inside a new Runnable
        // that cancelOnMain cannot reach.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block.invoke()
        } else {
            runOnMain { block.invoke() }
        }
    }

    fun cancelOnMain(runnable: Runnable) {
        mainHandler.removeCallbacks(runnable)
    }

    fun runInBackground(runnable: Runnable) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(runnable)
    }

    fun runOnMain(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    fun runOnMainDelayed(runnable: Runnable, delayMs: Long) {
        mainHandler.postDelayed(runnable, delayMs)
    }

    /**
     * Tasks posted here run one at a time, in order, on the single background thread, unlike
     * runInBackground.
     */
    fun runInBackgroundDelayed(runnable: Runnable, delayMs: Long = 0L) {
        backgroundHandler.postDelayed(runnable, delayMs)
    }
}

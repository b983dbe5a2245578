/*
 * Every path ends in mainHandler.post, and lastToast is read and written only inside those posted
 * blocks, so all access to it happens on the main thread.
 */
package app.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Toasts from any thread: each call is posted to the main thread. The "new" variants cancel the
 * toast still showing from an earlier "new" call first.
 */
object ToastHelper {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private var lastToast: Toast? = null

    @JvmStatic
    fun postToast(msg: String) {
        // Not tracked, so a later postNewToast does not cancel this toast.
        mainHandler.post { Toast.makeText(getApplication(), msg, Toast.LENGTH_SHORT).show() }
    }

    /**
     * getStringRes runs on the calling thread, before the post.
     */
    @JvmStatic
    fun postToastRes(@StringRes resId: Int) = postToast(getStringRes(resId))

    @JvmStatic
    fun showToastRes(@StringRes resId: Int) = postToastRes(resId)

    @JvmStatic
    fun postNewToast(msg: String) {
        mainHandler.post {
            lastToast?.cancel()
            // Replaced inside the posted block, so the next "new" call cancels this toast.
            lastToast = Toast.makeText(getApplication(), msg, Toast.LENGTH_SHORT).also { it.show() }
        }
    }

    @JvmStatic
    fun postNewToastRes(@StringRes resId: Int) = postNewToast(getStringRes(resId))
}

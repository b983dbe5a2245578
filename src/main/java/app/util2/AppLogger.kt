/*
 * Thin wrapper over android.util.Log that drops every message while enabled is false, which is its
 * starting value. Each level method checks the flag itself, and log and logException pass through
 * debug and errorWithThrowable, so the same switch controls them.
 */
package app.util2

import android.util.Log

object AppLogger {
    /** Callers reach the helper as AppLogger.instance. */
    val instance: AppLogger
        get() = this

    /**
     * Off by default, so nothing reaches logcat until some caller sets this to true.
     */
    var enabled = false

    fun debug(tag: String, msg: String) {
        if (!enabled) return
        Log.d(tag, msg)
    }

    fun info(tag: String, msg: String) {
        if (!enabled) return
        Log.i(tag, msg)
    }

    fun warn(tag: String, msg: String) {
        if (!enabled) return
        Log.w(tag, msg)
    }

    /**
     * Same as debug; the account code logs through this name.
     */
    fun log(tag: String, msg: String) = debug(tag, msg)

    fun error(tag: String, msg: String) {
        if (!enabled) return
        Log.e(tag, msg)
    }

    fun errorWithThrowable(tag: String, msg: String, err: Throwable) {
        if (!enabled) return
        Log.e(tag, msg, err)
    }

    fun logException(err: Throwable?) {
        if (!enabled) return
        if (err != null) errorWithThrowable("LogException", "", err)
    }
}

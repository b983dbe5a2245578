/*
 * Reads the status bar height without a Context.
 */
package app.util

import android.content.res.Resources

/**
 * Display values read from the system resources, for code that has no Context at hand.
 */
object DisplayUtils {

    /**
     * The platform's status bar height in pixels, or 0 when the system does not define one.
     */
    fun getDefaultStatusBarHeight(): Int {
        // System resources carry no app overrides and are available before any Activity exists.
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 for an unknown name.
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}

/*
 * Tracks the navigation bar height through the decor view's insets listener, calling back only
 * when the height differs from the last one reported.
 */
package app.util

import android.app.Activity
import android.view.View
import android.view.Window

/**
 * Reports the navigation bar's height whenever the window's insets change, e.g. when the user
 * switches between gesture and button navigation.
 */
object NavBarHelper {

    fun interface Listener {
        fun onNavBarHeightChanged(height: Int)
    }

    /**
     * Replaces any insets listener already set on the activity's decor view; the insets are passed
     * on unchanged.
     */
    fun attach(activity: Activity, listener: Listener) {
        val decorView = activity.window.decorView
        // -1 matches no real height, so the first dispatch always reports.
        var lastHeight = -1
        decorView.setOnApplyWindowInsetsListener { view: View, insets ->
            val height = NavBarInsets.getNavigationBarHeight(insets)
            if (height != lastHeight) {
                lastHeight = height
                listener.onNavBarHeightChanged(height)
            }
            // Returning the view's own result keeps the decor view's default inset handling.
            view.onApplyWindowInsets(insets)
        }
        // Asks for a fresh dispatch, so the current height is reported without waiting for the
        // insets to change.
        decorView.requestApplyInsets()
    }

    fun detach(window: Window) {
        window.decorView.setOnApplyWindowInsetsListener(null)
    }
}

/*
 * Computes the soft keyboard's height from layout passes on a window's decor view. register
 * installs a global-layout listener that measures the gap below the visible frame and calls the
 * caller's listener only when that number changes. The installed listener is kept per window in a
 * weak map, so unregister, or a later register for the same window, can take it off the view tree
 * observer.
 */
package app.util

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.Window
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Reports the soft keyboard's height for a window: the part of the window's decor view that the
 * visible frame no longer covers. 0 means the keyboard is hidden.
 */
object KeyboardHeightHelper {

    fun interface OnKeyboardHeightListener {
        fun onKeyboardHeightChanged(height: Int)
    }

    /** The listener under the name some pages implement. */
    fun interface Listener : OnKeyboardHeightListener

    fun observe(activity: Activity, listener: OnKeyboardHeightListener) = register(activity, listener)

    private val layoutListeners = WeakHashMap<Window, WeakReference<ViewTreeObserver.OnGlobalLayoutListener>>()

    /**
     * The listener hears each change of height, not every layout pass. A second register for the
     * same window replaces the first.
     */
    fun register(activity: Activity, listener: OnKeyboardHeightListener) {
        val window = activity.window
        unregister(window)
        val decorView = window.decorView
        // Starts at -1, which no measured height can equal, so the first layout pass always
        // reports, even when the height is 0.
        var lastHeight = -1
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect()
            decorView.getWindowVisibleDisplayFrame(visible)
            val navBar = decorView.rootWindowInsets?.stableInsetBottom ?: 0
            // Example: root height 2400, visible bottom 1400 and bottom inset 120 give 880; the
            // coercion turns a negative gap into 0.
            val height = (decorView.rootView.height - visible.bottom - navBar).coerceAtLeast(0)
            if (height != lastHeight) {
                lastHeight = height
                listener.onKeyboardHeightChanged(height)
            }
        }
        decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        layoutListeners[window] = WeakReference(layoutListener)
    }

    fun unregister(window: Window) {
        // Nothing happens when the window has no entry or its reference has already been cleared.
        val layoutListener = layoutListeners.remove(window)?.get() ?: return
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}

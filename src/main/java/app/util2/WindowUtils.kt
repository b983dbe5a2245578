/*
 * Pairs KeyboardHeightHelper registration with saving the window's soft input mode, which
 * resetSoftInputMode restores.
 */
package app.util2

import android.app.Activity
import android.view.Window
import app.util.KeyboardHeightHelper
import java.util.WeakHashMap

/**
 * Keyboard tracking for a page that sits in another page's window (e.g. a fragment): it listens
 * while it is shown and gives the window back as it found it.
 */
object WindowUtils {

    private val savedModes = WeakHashMap<Window, Int>()

    /**
     * onHeight gets the keyboard's height in pixels each time it changes, 0 when it closes.
     */
    fun addKeyboardListener(activity: Activity, onHeight: (Int) -> Unit) {
        // getOrPut keeps the mode saved by the first call, so a repeated add does not overwrite it
        // with a mode changed since.
        savedModes.getOrPut(activity.window) { activity.window.attributes.softInputMode }
        // register replaces any earlier keyboard listener on this window.
        KeyboardHeightHelper.register(activity) { onHeight(it) }
    }

    /**
     * Stops the listener added for this window and restores the soft input mode it had then.
     */
    fun resetSoftInputMode(window: Window) {
        KeyboardHeightHelper.unregister(window)
        savedModes.remove(window)?.let { window.setSoftInputMode(it) }
    }
}

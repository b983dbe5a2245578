/*
 * Object wrapper that exposes setThrottledClickListener as ViewClickUtils.onViewClick.
 */
package app.util2

import android.view.View

/**
 * setThrottledClickListener under the object name some callers use.
 */
object ViewClickUtils {
    fun onViewClick(view: View, action: () -> Unit) = view.setThrottledClickListener(action)
}

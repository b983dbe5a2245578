/*
 * Screen and system bar sizes. Width and height come from the WindowManager when one is available,
 * bar sizes come from the platform's own dimension resources, and the names without the get prefix
 * are aliases.
 */
package app.util2

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager

object ScreenUtils {

    /**
     * Width of the whole display in pixels. For a window context this is the window's display,
     * otherwise the resources' display metrics.
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = realSize(context)?.x
        ?: context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = realSize(context)?.y
        ?: context.resources.displayMetrics.heightPixels

    /**
     * The system's status_bar_height dimension, or 0 when the platform has none.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = systemDimen(context, "status_bar_height")

    @JvmStatic
    fun screenWidth(context: Context): Int = getScreenWidth(context)

    @JvmStatic
    fun screenHeight(context: Context): Int = getScreenHeight(context)

    @JvmStatic
    fun statusBarHeight(context: Context): Int = getStatusBarHeight(context)

    @JvmStatic
    fun navigationBarHeight(context: Context): Int = systemDimen(context, "navigation_bar_height")

    private fun systemDimen(context: Context, name: String): Int {
        // getIdentifier returns 0 when the platform has no such dimension, and that becomes 0
        // pixels.
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @Suppress("DEPRECATION")
    private fun realSize(context: Context): Point? {
        // A context with no WindowManager makes the public getters fall back to the display
        // metrics.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return null
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and later this uses the bounds of the largest window the system allows on
            // the display.
            val bounds = wm.maximumWindowMetrics.bounds
            Point(bounds.width(), bounds.height())
        } else {
            // Before API 30, getRealSize includes the areas taken by the system bars.
            Point().also { wm.defaultDisplay.getRealSize(it) }
        }
    }
}

/*
 * Converts dp values to pixels using the display density, and adds Context extensions for night
 * mode and for status bar height.
 */
package app.display

import android.content.Context

object DisplayUtil {

    /**
     * Pixels per dp
     */
    fun getDensity(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    /**
     * dp 转换到 px
     *
     * @param context Context
     * @param px      dp值
     * @return px
     */
    fun toPx(context: Context, px: Float): Int {
        val density = getDensity(context)
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return ((px * density).toDouble() + 0.5).toInt()
    }


}

val Context.isNightMode: Boolean
    get() = app.util.DarkModeHelper.isContextNightMode(this)

/**
 * 0 for a null context, e.g. a fragment that is not attached.
 */
val Context?.statusBarHeight: Int
    get() = this?.let { app.util2.ScreenUtils.getStatusBarHeight(it) } ?: 0

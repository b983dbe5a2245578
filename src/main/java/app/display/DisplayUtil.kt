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
        return ((px * density).toDouble() + 0.5).toInt()
    }


}

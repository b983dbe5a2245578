/*
 * Rounds a dp conversion to whole pixels: a result of 10.6 plus 0.5 is 11.1, which truncates to
 * 11.
 */
package ui.smoothpath

import android.content.Context
import com.meizu.myplusbase.utils.dp

object DimensionUtils {

    /** dp to whole px, rounded half up. */
    fun dpToPx(context: Context, value: Double): Int = (dp(context, value.toFloat()) + 0.5f).toInt()
}

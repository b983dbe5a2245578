/*
 * Collects view helpers: a medium typeface with a default fallback, click throttling, ellipsis
 * detection, status bar icon styling and toasts. Click throttling comes in two forms: one
 * timestamp shared by all callers, and a per-view timestamp kept in a view tag.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import com.cyderix.dreamcar.R.id as ViewTagKeys

internal object ViewUtil {
    /**
     * 统一使用medium字重
     */
    fun getMediumTypeface(): Typeface {
        // If creating the family throws, Typeface.DEFAULT is returned instead.
        return try {
            Typeface.create("sans-serif-medium", Typeface.NORMAL)
        } catch (ex: Exception) {
            Typeface.DEFAULT
        }
    }

    /**
     * Shared by both isFastClick overloads and across all views, so a click anywhere throttles the
     * next one everywhere.
     */
    private var lastClickTime = 0L

    fun isFastClick(): Boolean {
        val time = SystemClock.elapsedRealtime()
        // A rejected click does not refresh the timestamp, so the window runs from the last
        // accepted click.
        if (time - lastClickTime < 300) {
            return true
        }
        lastClickTime = time
        return false
    }

    fun isFastClick(requireDuration: Long): Boolean {
        val time = SystemClock.elapsedRealtime()
        if (time - lastClickTime < requireDuration) {
            return true
        }
        lastClickTime = time
        return false
    }

    /**
     * 控件防快速重复点击，初次点击事件会执行，500 毫秒内的后续点击视为重复。
     */
    fun isRepeatClick(target: View): Boolean {
        val time = SystemClock.elapsedRealtime()
        val key = ViewTagKeys.lastClickTimeKey
        // The first click on a view only stores its time and is never treated as a repeat.
        val lastTime = (target.getTag(key) as? Long) ?: run {
            target.setTag(key, time)
            return false
        }
        if (time - lastTime < 500) {
            return true
        }
        target.setTag(key, time)
        return false
    }

    /**
     * 是否省略了
     */
    fun isEllipsized(textView: TextView, whenLayoutNull: Boolean): Boolean {
        val layout = textView.layout ?: return whenLayoutNull
        // Only the first line's ellipsis is checked.
        return layout.getEllipsisCount(0) > 0
    }

    /**
     * 设置状态栏图标色系
     */
    fun setStatusBarLightStyle(activity: Activity, lightStyle: Boolean) {
        // Up to API 29 this overwrites all system UI flags with layout-fullscreen and
        // light-navigation-bar, then sets or clears the light status bar bit.
        if (Build.VERSION.SDK_INT <= 29) {
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

            activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility.let {
                if (lightStyle) {
                    it or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    it and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
        } else {
            // Newer versions use the insets controller; a null controller leaves the bar
            // unchanged.
            ViewCompat.getWindowInsetsController(activity.window.decorView)
                ?.isAppearanceLightStatusBars = lightStyle
        }
    }

    fun showToast(context: Context, @StringRes res: Int) {
        Toast.makeText(context, res, Toast.LENGTH_SHORT).show()
    }
}

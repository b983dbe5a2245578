/*
 * Lets content draw under the status bar, and for transparentSystemBars also under the navigation
 * bar, with those bars made transparent. Each helper clears the translucent-status flag and sets
 * layout flags so content extends under the bars. It also enables system bar background drawing,
 * which the bar colours need in order to take effect. Assigning systemUiVisibility replaces any
 * flags set on it earlier.
 */
package app.util2

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * The branches differ only in turning off navigation bar contrast enforcement, a property added in
 * API 29. Otherwise the system may draw a scrim behind the transparent navigation bar.
 */
fun Activity.transparentSystemBars() = when (android.os.Build.VERSION.SDK_INT) {
    in 0..28 -> window.run {
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = Color.TRANSPARENT
        navigationBarColor = Color.TRANSPARENT
    }
    else -> window.run { // API 29 and above
        isNavigationBarContrastEnforced = false
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = Color.TRANSPARENT
        navigationBarColor = Color.TRANSPARENT
    }
}


/**
 * Omits LAYOUT_HIDE_NAVIGATION and the navigation bar colour, so only the status bar turns
 * transparent and content stays clear of the navigation bar.
 */
fun Activity.transparentStatusBar() = window.run {
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    statusBarColor = Color.TRANSPARENT
}

/*
 * The same helpers called with the activity as argument, as in transparentStatusBar(this).
 */
@JvmName("transparentSystemBarsAlt")
fun transparentSystemBars(activity: Activity) = activity.transparentSystemBars()

@JvmName("transparentStatusBarAlt")
fun transparentStatusBar(activity: Activity) = activity.transparentStatusBar()

/**
 * Makes the same call reachable as StatusBarSpec.transparentStatusBar.
 */
object StatusBarSpec {
    fun transparentStatusBar(activity: Activity) = activity.transparentStatusBar()
}

/*
 * Resolves color resource ids to color ints through ContextCompat, from a Context, a View's own
 * context, or an Activity whose navigation bar it then colors. The top-level forms forward to the
 * extensions, and @JvmName keeps their JVM signatures from clashing with the extensions' compiled
 * ones.
 */
package app.color

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun Context.colorOf(@ColorRes colorResId: Int) = ContextCompat.getColor(this, colorResId)

fun View.colorOf(@ColorRes colorResId: Int) = ContextCompat.getColor(context, colorResId)

/**
 * 设置导航栏颜色
 */
fun Activity.setNavigationBarColor(@ColorRes colorResId: Int) {
    // The safe call skips coloring when the activity has no window.
    window?.navigationBarColor = ContextCompat.getColor(this, colorResId)
}

/*
 * The same helpers called with the context or view as first argument.
 */
@JvmName("colorOfAlt")
fun colorOf(context: Context, @ColorRes colorResId: Int) = context.colorOf(colorResId)

@JvmName("colorOfAlt")
fun colorOf(view: View, @ColorRes colorResId: Int) = view.colorOf(colorResId)

@JvmName("setNavigationBarColorAlt")
fun setNavigationBarColor(activity: Activity, @ColorRes colorResId: Int) =
    activity.setNavigationBarColor(colorResId)

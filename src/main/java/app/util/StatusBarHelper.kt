/*
 * Applies the status bar icon style through ViewUtil and remembers the last style per window, so
 * update can skip repeats. The many set and apply functions are aliases of setLightStatusBar. It
 * also reads the status bar height via ScreenUtils and system properties by reflection.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Window
import app.util2.ScreenUtils
import app.util2.ViewUtil
import java.util.WeakHashMap

/**
 * Status bar style and size. "Light" status bar means dark icons on a light bar, as in
 * View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
 */
object StatusBarHelper {

    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        ViewUtil.setStatusBarLightStyle(activity, light)
        // Recorded after the style is applied, so update compares against what was actually passed
        // to ViewUtil.
        lastStyles[activity.window] = light
    }

    @JvmStatic
    fun setStatusBarLight(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    /**
     * Dark text means a light status bar, so dark is passed straight through as light.
     */
    @JvmStatic
    fun setStatusBarTextDark(activity: Activity, dark: Boolean) = setLightStatusBar(activity, dark)

    @JvmStatic
    fun setStatusBarMode(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    @JvmStatic
    fun setLightStatusMode(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    @JvmStatic
    fun applyStatusBarStyle(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    @JvmStatic
    fun applyStatusBarMode(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    @JvmStatic
    fun applyLightStatusBar(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    /**
     * dark asks for dark icons. The style is applied again only when it differs from the last one
     * set on this window, or when forceUpdate is true.
     */
    @JvmStatic
    fun update(activity: Activity, dark: Boolean, forceUpdate: Boolean) {
        val last = lastStyles[activity.window]
        // A window with no recorded style gives null, which never equals dark, so the first update
        // always applies.
        if (!forceUpdate && last == dark) return
        setLightStatusBar(activity, dark)
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int = ScreenUtils.getStatusBarHeight(context ?: getApplication())

    @JvmStatic
    fun statusBarHeight(): Int = ScreenUtils.getStatusBarHeight(getApplication())

    /**
     * A system property, or "" when it is unset or cannot be read.
     */
    @SuppressLint("PrivateApi")
    @JvmStatic
    fun getProperty(key: String): String = try {
        // SystemProperties is a hidden platform class reached by reflection; any exception, or a
        // result that is not a String, takes the fallback.
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, key) as? String ?: ""
    } catch (e: Exception) {
        ""
    }

    // The last style set per window; weak keys so finished activities are not held.
    private val lastStyles = WeakHashMap<Window, Boolean>()
}

/*
 * Reads night mode from a configuration and applies it to WebView settings.
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.webkit.WebSettings

object DarkModeHelper {

    /**
     * uiMode also holds the mode type, so only the night bits are compared.
     */
    fun isContextNightMode(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES

    fun isDarkModeEnabled(context: Context): Boolean = isContextNightMode(context)

    /**
     * Lets web pages follow the app's night mode. Before Android 10 web pages stay light.
     */
    @Suppress("DEPRECATION")
    fun applyDarkMode(configuration: Configuration, webSettings: WebSettings) {
        // WebSettings.forceDark exists only from API 29, Android 10.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        val night = (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        // Day mode sets OFF explicitly, so a settings object reused after a theme switch returns
        // to light.
        webSettings.forceDark = if (night) WebSettings.FORCE_DARK_ON else WebSettings.FORCE_DARK_OFF
    }
}

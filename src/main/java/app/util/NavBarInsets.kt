/*
 * Reads the bottom navigation-bar inset, in pixels, from platform WindowInsets through the
 * AndroidX compat wrapper.
 */
package app.util

import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat

object NavBarInsets
{
	fun getNavigationBarHeight(insets:WindowInsets):Int
	{
		return WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
	}
}

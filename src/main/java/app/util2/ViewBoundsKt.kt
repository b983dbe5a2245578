/*
 * Function forms of boundsOnScreen; the plain one is renamed because both would compile to
 * getBoundsOnScreen(View).
 */
package app.util2

import android.graphics.Rect
import android.view.View

/**
 * boundsOnScreen called as a function.
 */
fun View.getBoundsOnScreen(): Rect = boundsOnScreen

@JvmName("getBoundsOnScreenAlt")
fun getBoundsOnScreen(view: View): Rect = view.boundsOnScreen

package app.image

import android.graphics.Rect

/**
 * Sizes and bounds are in pixels; getBounds gives the position used for alignment.
 */
interface LayoutTarget {
    fun getWidth(): Int
    fun getHeight(): Int
    fun getBounds(): Rect
}

/*
 * Exposes an item's width, height and bounds for alignment math.
 */
package app.image

import android.graphics.Rect

interface LayoutTarget {
    val width: Int
    val height: Int
    val bounds: Rect
}

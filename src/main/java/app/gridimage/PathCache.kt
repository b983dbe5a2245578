/*
 * Caches up to 36 clip paths keyed by rectangle edges and the radius times 100, so repeated draws
 * reuse one Path per cell. A radius under 0.01 gives a plain rectangle, and the shared tempRect
 * limits use to the main thread.
 */
package app.gridimage

import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import androidx.annotation.MainThread
import android.util.LruCache

internal class PathCache {
    private val cache = LruCache<String, Path>(36)
    private val tempRect = RectF()

    @MainThread
    fun getRoundedPath(roundRadius: Float, clipRect: Rect): Path {
        val cornerKey = (100 * roundRadius).toInt()
        val cacheKey = "${clipRect.left}-${clipRect.top}-${clipRect.right}-${clipRect.bottom}-$cornerKey"
        cache.get(cacheKey)?.let { return it }
        tempRect.set(clipRect)
        val roundedPath = Path()
        if (cornerKey == 0) {
            roundedPath.addRect(tempRect, Path.Direction.CW)
        } else {
            roundedPath.addRoundRect(tempRect, roundRadius, roundRadius, Path.Direction.CW)
        }
        cache.put(cacheKey, roundedPath)
        return roundedPath
    }
}

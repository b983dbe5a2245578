/*
 * Drawing callback that paints into a given rectangle with a shared paint.
 */
package app.image

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

interface Renderer {

    fun draw(canvas: Canvas, location: Rect, sharePaint: Paint)
}

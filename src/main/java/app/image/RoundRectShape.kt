/*
 * Draws a rounded rectangle over the given rectangle using a caller-shared Paint, setting its
 * style and color on every call.
 */
package app.image

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

class RoundRectShape(
    private val color:Int,
    private val corners:Float = 0f,
    private val style:Paint.Style = Paint.Style.FILL,
    private val strokeWidth:Float = 0f,
): Renderer {

    override fun draw(canvas: Canvas, location: Rect, sharePaint:Paint) {
        sharePaint.style = style
        // A zero stroke width leaves the shared paint's earlier width in place.
        if (strokeWidth != 0f){
            sharePaint.strokeWidth = strokeWidth
        }
        sharePaint.color = color
        val left = location.left.toFloat()
        val top = location.top.toFloat()
        val right = location.right.toFloat()
        val bottom = location.bottom.toFloat()
        canvas.drawRoundRect(left,top,right,bottom,corners,corners, sharePaint)
    }
}

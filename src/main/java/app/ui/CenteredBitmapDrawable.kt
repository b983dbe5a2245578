/*
 * Scales a bitmap to cover its host view, or the canvas when no View hosts it, keeping the aspect
 * ratio and centering the overflow. It does this by resetting its bounds just before each draw.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View

// 自定义居中的BitmapDrawable
class CenteredBitmapDrawable(res: Resources?, bitmap: Bitmap?) : BitmapDrawable(res, bitmap) {
    @SuppressLint("CanvasSize")
    override fun draw(canvas: Canvas) {
        val b = bitmap
        if (b != null && !b.isRecycled) {
            val cb = callback
            val view = if (cb is View) cb else null
            val cw: Int
            val ch: Int
            if (view != null) {
                cw = view.width
                ch = view.height
            } else {
                cw = canvas.width
                ch = canvas.height
            }
            // When the host has a zero size, scaling is skipped and the current bounds are used.
            if (cw > 0 && ch > 0) {
                val bw = b.width
                val bh = b.height
                val ar = bw.toFloat() / bh
                val car = cw.toFloat() / ch
                val drawW: Int
                val drawH: Int
                // Example: a 200x100 bitmap (ar 2) in a 100x100 view (car 1) gets drawW 200 and
                // drawH 100, so left is -50 and top is 0, and both sides are cropped evenly.
                if (ar > car) {
                    // 高适配，宽居中
                    drawW = (ch * ar).toInt()
                    drawH = ch
                } else {
                    // 宽适配，高居中
                    drawH = (cw / ar).toInt()
                    drawW = cw
                }
                val left = (cw - drawW) / 2
                val top = (ch - drawH) / 2
                // 只有当bounds发生变化时才更新
                if (bounds.left != left || bounds.top != top ||
                    bounds.width() != drawW || bounds.height() != drawH) {
                    setBounds(left, top, left + drawW, top + drawH)
                }
            }
        }
        // This runs even for null or recycled bitmaps, leaving those cases to BitmapDrawable.
        super.draw(canvas)
    }
}

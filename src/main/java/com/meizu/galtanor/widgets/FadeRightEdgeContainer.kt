/*
 * Fades the right edge of its children to transparent. Children draw into an offscreen layer, then
 * a cached horizontal gradient bitmap is composited over the rightmost fadeWidth pixels with
 * DST_IN, which keeps each child pixel's colour but scales its alpha by the mask's alpha. The mask
 * is built on the first draw and reused until it is recycled.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout

import com.meizu.myplusbase.utils.dimenPx
import com.cyderix.dreamcar.R

/**
 * 右侧衰减
 */
class FadeRightEdgeContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val dstInXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Sized fadeWidth by the view height at the moment it is created; it is rebuilt only when null
     * or recycled, not when the height changes.
     */
    private var maskCache: Bitmap? = null
    private var fadeWidth = dimenPx(R.dimen.convert_120px)

    private fun obtainMaskBitmap(): Bitmap {
        // Needs a non-zero height and fadeWidth, since createBitmap rejects zero sizes.
        if (maskCache != null && !maskCache!!.isRecycled) return maskCache!!
        // 创建渐变
        maskPaint.shader = LinearGradient(
            0f,
            height / 2f,
            fadeWidth.toFloat(),
            height / 2f,
            Color.parseColor("#ffffffff"),
            Color.parseColor("#00ffffff"),
            Shader.TileMode.CLAMP
        )
        // 绘制 mask bitmap
        maskCache = Bitmap.createBitmap(fadeWidth, height, Bitmap.Config.ARGB_8888)
        val maskCanvas = Canvas(maskCache!!)
        // The gradient runs from opaque at the mask's left edge to fully transparent at fadeWidth,
        // so once placed at width - fadeWidth the content keeps full alpha at the start of the
        // strip and vanishes at the right edge.
        maskCanvas.drawRect(0f, 0f, fadeWidth.toFloat(), height.toFloat(), maskPaint)
        return maskCache!!
    }

    private val bounds = RectF()

    override fun dispatchDraw(canvas: Canvas) {
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        // The layer covers the whole view so that DST_IN masks only this container's children, not
        // what the parent drew beneath them.
        val sc = canvas.saveLayer(bounds, null)
        super.dispatchDraw(canvas)
        val maskBitmap = obtainMaskBitmap()
        maskPaint.xfermode = dstInXfermode
        // With width 1080 and fadeWidth 120, for example, the mask covers x 960 to 1080; pixels
        // left of it lie outside the bitmap and keep full alpha.
        canvas.drawBitmap(maskBitmap, (width - fadeWidth).toFloat(), 0f, maskPaint)
        canvas.restoreToCount(sc)
        // Cleared because maskPaint also paints the mask itself; with DST_IN still set, drawing
        // onto the empty mask bitmap would produce nothing.
        maskPaint.xfermode = null
    }
}

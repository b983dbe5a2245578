/*
 * Shows images in a grid placed by an ImageGridLayout with no corner radius and a margin from the
 * convert_9px dimension, changing two things the base view does. The first of exactly three images
 * gets its own width-to-height ratio. When more than four sources exist, the fourth cell gets a
 * translucent square badge with the total count, drawn over the image in onDrawGridItem.
 */
package com.meizu.galtanor.widgets.grid

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import app.gridimage.BaseGridImageView
import app.gridimage.GridImageAdapter
import com.meizu.myplusbase.utils.dimenPx
import com.cyderix.dreamcar.R
import image.grid.ImageGridLayout

class PostGridImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : BaseGridImageView(context, attrs) {
    /**
     * Built on first use without locking; its only user in this class is onDrawGridItem. Text size
     * is 24 times the screen density.
     */
    private val textPaint: TextPaint by lazy(LazyThreadSafetyMode.NONE) {
        TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            density = resources.displayMetrics.density
            val sp = 24
            textSize = sp * density
        }
    }

    private val rectPaint: Paint by lazy(RectPaintProvider)

    private val gridAdapter = ImageGridLayout()
    override val gridImageAdapter: GridImageAdapter get() {
        return gridAdapter
    }

    init {
        this.radius = 0f
        this.margin = dimenPx(R.dimen.convert_9px)
    }

    override fun computeRatio(index: Int, imageCount: Int, itemWidth: Int, margin: Int): Float {
        // For itemWidth 600 and margin 20 the ratio is 600 / 290, about 2.07, matching a height of
        // half the item width less half the margin; every other case uses the base ratio.
        return if (imageCount == 3 && index == 0)
            itemWidth / ((itemWidth - margin) / 2f)
        else super.computeRatio(index, imageCount, itemWidth, margin)
    }

    override fun onDrawGridItem(canvas: Canvas, imageIndex: Int, imageCount: Int, sourceCount: Int, itemWidth: Int,
                                requireRatio: Float, drawableBounds: Rect) {
        // draws a badge with the total count on the last visible cell
        if (sourceCount > 4 && imageIndex == 3) {
            val w = drawableBounds.width()
            // The badge side is a fifth of the drawn image width and is inset a third of that side
            // from the right and bottom; a 500 px wide image gives a 100 px square ending about 33
            // px inside those edges.
            val packWidth = w / 5f

            val offsetW = packWidth / 3f
            val offsetH = packWidth / 3f

            val r = drawableBounds.right.toFloat()
            val b = drawableBounds.bottom.toFloat()

            var l = r - packWidth - offsetW
            var t = b - packWidth - offsetH
            var rr = l + packWidth
            var bb = t + packWidth

            canvas.drawRect(l, t, rr, bb, rectPaint)

            val bounds = textPaint.measureText(sourceCount.toString())
            val textHeight = textPaint.descent() - textPaint.ascent()

            val centerX = l + packWidth / 2f
            l = centerX - bounds / 2f
            val centerY = t + packWidth / 2f
            // Ascent is negative, so subtracting it moves the baseline down until the text box is
            // centred vertically on the badge.
            t = centerY - textHeight / 2f - textPaint.ascent()
            canvas.drawText(sourceCount.toString(), l, t, textPaint)
        }
    }

    private object RectPaintProvider : () -> Paint {
        override fun invoke(): Paint {
            return Paint().apply {
                color = 0x66000000
            }
        }
    }
}

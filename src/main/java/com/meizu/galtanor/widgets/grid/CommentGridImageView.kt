/*
 * Lays out and draws up to three images in a single row, acting as its own GridImageAdapter so the
 * base view asks this class for cell widths, cell positions and the view height. Cells split the
 * width equally after two margins. Sources are rewritten to WebP URLs before loading. When more
 * than three sources exist, the third cell gets a translucent count badge.
 */
package com.meizu.galtanor.widgets.grid

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import app.banner.ImageLoader
import app.gridimage.BaseGridImageView
import app.gridimage.GridImageAdapter
import app.util.getApplication

class CommentGridImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0)
    : BaseGridImageView(context, attrs, defStyleAttr), GridImageAdapter {
    /**
     * Built on first use without locking; its only user in this class is onDrawGridItem. Text size
     * is 19 times the screen density.
     */
    private val textPaint: TextPaint by lazy(LazyThreadSafetyMode.NONE) {
        TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            density = resources.displayMetrics.density
            val sp = 19
            textSize = sp * density
        }
    }

    /**
     * computeItemRect overwrites and returns this one Rect on every call, so a caller must read it
     * before calling again.
     */
    private val cellRect = Rect()

    private val rectPaint: Paint by lazy(RectPaintProvider)

    override fun getGridSpan(imageCount: Int): Int {
        return getApplication().resources.displayMetrics.widthPixels / 3
    }

    override val gridImageAdapter: GridImageAdapter get() {
        return this
    }

    override fun layoutItem(dstRect: Rect, offsetX: Int, offsetY: Int, viewWidth: Int, viewHeight: Int, gridWidth: Int,
                            gridHeight: Int, gridMargin: Int, gridIndex: Int, imageCount: Int) {
        when (gridIndex) {
            0 -> dstRect.offset(-offsetX, -offsetY)
            1 -> dstRect.offset(viewWidth / 2 - gridWidth / 2 - offsetX, -offsetY)
            2 -> dstRect.offset(viewWidth - gridWidth - offsetX, -offsetY)
        }
    }

    override fun hitTestIndex(imageCount: Int, xPos: Int, yPos: Int): Int {
        return xPos
    }

    override fun getGridItemWidth(imageCount: Int, viewWidth: Int, gridMargin: Int, gridIndex: Int): Int {
        // Three equal cells share the width left after two margins; for a 1000 px view and a 20 px
        // margin each cell is 320 px.
        return ((viewWidth - gridMargin * 2f) / 3f).toInt()
    }

    override fun computeViewHeight(gridWidth: Int, gridHeight: Int, gridMargin: Int, imageCount: Int): Int {
        return gridWidth
    }

    override fun computeItemRect(viewWidth: Int, viewHeight: Int, gridRatio: Float, gridMargin: Int,
                                 gridIndex: Int, imageCount: Int): Rect {
        val width = ((viewWidth - gridMargin * 2f) / 3f).toInt()
        val height = (width / gridRatio).toInt()
        // With viewWidth 1000, margin 20 and ratio 1, the cells span 0–320, 340–660 and 680–1000,
        // each 320 high; any other index returns the rect left by the previous call.
        when (gridIndex) {
            0 -> cellRect.set(0, 0, width, height)
            1 -> cellRect.set(width + gridMargin, 0, width * 2 + gridMargin, height)
            2 -> cellRect.set(viewWidth - width, 0, viewWidth, height)
        }
        return cellRect
    }

    override fun mapSource(source: String): String {
        return ImageLoader.toWebpUrl(source)
    }

    override val maxGridCount: Int get() {
        return 3
    }

    override fun onDrawGridItem(canvas: Canvas, imageIndex: Int, imageCount: Int, sourceCount: Int, itemWidth: Int,
                                requireRatio: Float, drawableBounds: Rect) {
        // draws a badge with the total count on the last visible cell
        if (imageIndex == 2 && sourceCount > 3) {
            val w = drawableBounds.width()
            // The badge is a square one third of the drawn image width, inset a quarter of its
            // side from the right and bottom; a 300 px wide image gives a square from 125 to 25 px
            // left of the right edge.
            val packWidth = w / 3f

            val offsetW = packWidth / 4f
            val offsetH = packWidth / 4f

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
            // Ascent is negative, so subtracting it moves the baseline down until the
            // ascent-to-descent box of the text is centred on the badge centre.
            t = centerY - textHeight / 2f - textPaint.ascent()
            canvas.drawText(sourceCount.toString(), l, t, textPaint)
        }
    }

    /**
     * Serves as the lazy initializer for rectPaint; 0x66000000 is black with alpha 0x66, so the
     * badge darkens the image beneath it.
     */
    private object RectPaintProvider : () -> Paint {
        override fun invoke(): Paint {
            return Paint().apply {
                color = 0x66000000
            }
        }
    }
}

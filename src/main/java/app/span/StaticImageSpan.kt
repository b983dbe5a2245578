/*
 * Draws a fixed drawable in place of a text range, reserving the image width plus left and right
 * margins and reshaping the line's font metrics by an integer alignment code. The constructor sets
 * the drawable's bounds to imgBounds once, so getSize and draw both rely on that rect. The
 * PopupController and SelectionState overrides do nothing or return fixed values.
 */
package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.view.View
import richtext.span.PopupController
import richtext.span.SelectionState

class StaticImageSpan(
    private val alignment: Int,
    private val drawable: Drawable?,
    private val imgBounds: Rect,
    private val drawableMargin: Rect = Rect()
) : ReplacementSpan(), PopupController, SelectionState {

    override fun setVisible2(visible: Boolean) {
    }

    override fun refresh() {
    }

    override fun addView(view: View) {
    }

    override fun removeView(view: View) {
    }

    override val isCollapsed get() = false

    override val isChecked get() = true

    override fun isShown() = false

    init {
        drawable?.bounds = imgBounds
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val fontMetrics = paint.getFontMetricsInt()
        var expanded: Int
        val ih = imgBounds.height()
        fm?.let {
            // Alignment 0 centres the image on the text: with ascent -20, descent 5 and a 40px
            // image, the overflow is 15, so the ascent becomes -20 - 7 = -27 and the descent -27 +
            // 40 = 13, before margins.
            when (alignment) {
                0 -> {
                    val ta = fontMetrics.descent
                    val ba = fontMetrics.ascent
                    val ica = ih - (ta - ba)
                    expanded = ba - (ica / 2)
                    it.ascent = expanded - drawableMargin.top
                    it.descent = it.ascent + ih + drawableMargin.bottom
                }
                1 -> {
                    val ta = fontMetrics.descent
                    // The descent terms cancel, leaving -(image height + top and bottom margins)
                    // above a zero descent, so the image rests on the baseline.
                    it.ascent = ta - ih - ta - drawableMargin.top - drawableMargin.bottom
                    it.descent = 0
                }
                2 -> {
                    val ta = fontMetrics.descent
                    it.ascent = ta - ih - drawableMargin.top - drawableMargin.bottom
                    it.descent = ta
                }
            }
            // Top and bottom copy ascent and descent so the line adds no extra leading; for a code
            // outside 0..2 they take whatever fm already held.
            it.top = it.ascent
            it.bottom = it.descent
        }
        val iw = imgBounds.width()
        return iw + drawableMargin.left + drawableMargin.right
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        canvas.save()
        val fontMetrics = paint.getFontMetricsInt()
        var drawTop: Int
        when (alignment) {
            0 -> {
                val ta = fontMetrics.descent
                val ba = fontMetrics.ascent
                // With y 100, ascent -20, descent 5 and imgBounds.bottom 40, (200 - 15) / 2 = 92,
                // minus 20 gives a top of 72, which centres the image on the text midpoint.
                drawTop = (y * 2 + ba + ta) / 2 - imgBounds.bottom / 2 - drawableMargin.height() / 2
            }
            1 -> {
                drawTop = top - drawableMargin.bottom
            }
            2 -> {
                drawTop = top - drawableMargin.bottom + drawableMargin.top
            }
            else -> {
                drawTop = top - drawableMargin.bottom + drawableMargin.top
            }
        }
        canvas.translate(x + drawableMargin.left, drawTop.toFloat())
        drawable?.draw(canvas)
        canvas.restore()
    }
}

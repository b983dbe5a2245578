/*
 * Draws a single line of text as a BaseLayoutItem, ellipsized at the end to fit a maximum width.
 * setText stores the text and marks it dirty; setMaxWidth then measures it, picks the text to show
 * and sizes the item from the text plus padding. With a positive minSize, the item keeps that
 * fixed size, setText measures at once against the minSize width, and draw centres the text inside
 * it.
 */
package app.image

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import android.view.View

class TextLayoutItem(private val textSize: Number, private val textColor: Int, private val typeface: Typeface? = null, private val minSize: ImageSize? = null, padding: Rect = EMPTY_RECT) : BaseLayoutItem() {
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    var text: String? = null
        private set
    private var displayText: String? = null
    private var maxWidth = 0
    private var textWidth = 0
    private var textHeight = 0
    private var padding: Rect = padding
    /**
     * Set by setText, so that the next setMaxWidth remeasures even when the width is unchanged.
     */
    private var dirty = false

    init {
        textPaint.textSize = textSize.toFloat()
        textPaint.color = textColor
        if (null != typeface) {
            textPaint.typeface = typeface
        }
        if (minSize != null && minSize.width > 0 && minSize.height > 0) {
            setWidth(minSize.width)
            setHeight(minSize.height)
        }
    }

    override fun draw(canvas: Canvas) {
        if (visibilityType != View.VISIBLE) return
        super.draw(canvas)
        if (textWidth == 0 || textHeight == 0) {
            return
        }
        displayText ?: return
        var textX: Float = layoutBounds.left.toFloat() + padding.left
        // Ascent is negative, so subtracting it puts the baseline below the top edge by the text's
        // ascent.
        var textY: Float = layoutBounds.top - textPaint.ascent() + padding.top
        if (hasSizeStrategy()) {
            // Centres the text within the fixed size; for example, width 100 and text width 60
            // shift x by 20.
            textX += (minSize!!.width - textWidth) / 2f
            textY += (minSize.height - textHeight) / 2f
        }
        canvas.drawText(displayText!!, textX, textY, textPaint)
    }

    override fun updateBounds() {
        layoutBounds.right = layoutBounds.left + layoutWidth
        layoutBounds.bottom = layoutBounds.top + layoutHeight
    }

    fun measureWidth(): Int {
        // Returns the full text's width capped at maxWidth; for example, 85.6 gives 85 with a
        // limit of 120 and 80 with a limit of 80. Before any setMaxWidth call, the limit is 0.
        return if (visibilityType == View.GONE) 0
        else textPaint.measureText(text ?: "").let {
            if (it > maxWidth) maxWidth
            else it.toInt()
        }
    }

    fun setMaxWidth(maxWidth: Int) {
        // Exits early only when neither the width nor the text has changed since the last
        // measurement.
        if (this.maxWidth == maxWidth && !dirty) return
        this.maxWidth = maxWidth
        dirty = false
        // A non-positive width or empty text shows nothing, and the size drops to zero unless
        // minSize fixes it.
        if (maxWidth <= 0 || text.isNullOrEmpty()) {
            displayText = ""
            if (!hasSizeStrategy()) {
                setWidth(0)
                setHeight(0)
            }
        } else {
            text?.run {
                val textW = textPaint.measureText(this)
                if (textW > maxWidth) {
                    displayText = TextUtils.ellipsize(this, textPaint, maxWidth.toFloat(), TextUtils.TruncateAt.END).toString()
                    textWidth = textPaint.measureText(displayText ?: "").toInt()
                } else {
                    displayText = text
                    textWidth = textW.toInt()
                }
                // Line height is descent minus ascent, truncated to whole pixels.
                textHeight = (textPaint.descent() - textPaint.ascent()).toInt()
                if (!hasSizeStrategy()) {
                    setWidth(textWidth + padding.left + padding.right)
                    setHeight(textHeight + padding.top + padding.bottom)
                }
                updateBounds()
            }
        }
    }

    fun setText(text: String?) {
        this.text = text
        dirty = true
        if (hasSizeStrategy()) {
            setMaxWidth(minSize!!.width)
        }
    }

    fun setPadding(mPadding: Rect) {
        // The item's size follows the new padding only after setMaxWidth next remeasures, while
        // draw uses it at once.
        padding = mPadding
    }

    fun setTextColor(textColor: Int) {
        textPaint.color = textColor
    }

    fun hasSizeStrategy(): Boolean {
        return minSize != null && minSize.width > 0 && minSize.height > 0
    }

    private companion object TextItemCompanion {
        val EMPTY_RECT = Rect()
    }


}

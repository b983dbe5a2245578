/*
 * Lays out and draws rich text as a multi-line StaticLayout inside a BaseLayoutItem, and links the
 * PopupController spans found in that text to the host view. setText stores the text and, when a
 * view is attached, registers that view with each span. updateLayout must then be called with a
 * width to build the layout and to set the item's size and bounds. detachView unregisters the view
 * from every span before dropping it.
 */
package app.image

import android.graphics.Canvas
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.view.View
import android.text.StaticLayout
import android.text.TextPaint
import richtext.span.PopupController

/**
 * spacingmult and spacingadd become the StaticLayout line-spacing multiplier and extra pixels;
 * maxLines caps the line count, and any overflow is ellipsized at the end.
 */
class SpannableLayoutItem(private val textSize: Float, private val textColor: Int, private val maxLines: Int, private val spacingmult: Float, private val spacingadd: Float, private val typeface: Typeface = Typeface.DEFAULT) : BaseLayoutItem() {
    private var text: CharSequence? = null
    /**
     * Holds the text reference, width and layout from the last build, so that repeated
     * updateLayout calls can skip rebuilding.
     */
    private var layoutCache: LayoutCache? = null
    private var spans: Array<PopupController>? = null

    override fun detachView() {
        spans?.forEach {
            getView()?.run {
                it.removeView(this)
                it.refresh()
            }
        }
        spans = null
        super.detachView()
    }

    override fun draw(canvas: Canvas) {
        // INVISIBLE and GONE both skip drawing; the renderer paints first, then the text is drawn
        // on top from the item's top-left corner.
        if (visibilityType != View.VISIBLE) return
        super.draw(canvas)
        canvas.save()
        canvas.translate(layoutBounds.left.toFloat(), layoutBounds.top.toFloat())
        layoutCache?.layout?.draw(canvas)
        canvas.restore()
    }

    /**
     * 更新内容
     */
    fun updateLayout(width: Int) {
        layoutCache?.apply {
            // The rebuild is skipped only when the width matches and the cached text is the same
            // non-null object; a new but equal text object, or null text, always rebuilds.
            if (this.width == width) {
                if (this.text === this@SpannableLayoutItem.text) {
                    if (this.text != null && this.text == this@SpannableLayoutItem.text) {
                        return
                    }
                }
            }
        }
        val source = text ?: ""
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).also {
            it.color = textColor
            // The text size is truncated to a whole pixel, so 14.7 becomes 14.
            it.textSize = textSize.toInt().toFloat()
            it.typeface = typeface
        }
        val layout: Layout? = StaticLayout.Builder.obtain(source, 0, source.length, paint, width).setMaxLines(maxLines)
            .setEllipsize(TextUtils.TruncateAt.END).setLineSpacing(spacingadd, spacingmult).build()

        setWidth(width)
        setHeight(layout?.height ?: 0)

        layoutCache = LayoutCache(text, width, layout)

        // 更新布局范围尺寸
        updateBounds()
    }

    fun setText(text: CharSequence?) {
        this.text = text
        // Spans are collected only while a view is attached, and the layout is not rebuilt here,
        // so call updateLayout afterwards.
        if (getView() != null) {
            findSpans(text)?.let { its ->
                spans = its
                its.forEach {
                    it.addView(this.getView()!!)
                }
            }
        }
    }

    fun setSpansVisible(visible: Boolean) {
        spans?.forEach {
            // Showing adds the view before making the span visible; hiding reverses that order.
            if (visible) {
                getView()?.let { child -> it.addView(child) }
                it.setVisible2(true)
            } else {
                it.setVisible2(false)
                getView()?.let { child -> it.removeView(child) }
            }
        }
    }

    fun findSpans(text: CharSequence?): Array<PopupController>? {
        // Only these three spannable types are searched; any other CharSequence, including a plain
        // String, yields null.
        return when (text) {
            is SpannableStringBuilder -> {
                text.getSpans(0, text.length, PopupController::class.java)
            }
            is SpannedString -> {
                text.getSpans(0, text.length, PopupController::class.java)
            }
            is SpannableString -> {
                text.getSpans(0, text.length, PopupController::class.java)
            }
            else -> null
        }
    }

    private class LayoutCache(val text: CharSequence?, val width: Int, val layout: Layout?)
}

/*
 * Applies a TextParagraph's formatting to a single TextView. applyTextState first sets size,
 * weight and colour from the paragraph type. It then lets quote styling override size, colour,
 * padding, background and line spacing. In edit mode it adds slant, strike-through and underline,
 * and it writes the text and final colour last. A TextWatcher stored in the view's tag can be
 * detached and re-attached through removeWatcher and addWatcher around rebinding.
 */
package richtext.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextWatcher
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.getApplication
import com.meizu.myplusbase.utils.dimenFloat as dimenOf
import com.meizu.myplusbase.utils.dimenFloat as getDimen
import com.meizu.myplusbase.utils.dimenPx as getDimenPixelSize
import com.cyderix.dreamcar.R
import editor.model.ParagraphType
import editor.model.TextParagraph

internal class TextStyler(val textView: TextView) {

    companion object {
        var lastStyleId: Int = Int.MIN_VALUE
    }

    /**
     * Holds the colour applied at the end of applyTextState. A paragraph type that falls into the
     * empty else branch keeps the colour from the previous call unless quote styling sets one.
     */
    var textColor = ContextCompat.getColor(textView.context, R.color.bbs_auto_black_color_60)
    val lineSpacing = dimenOf(R.dimen.convert_18px)

    /**
     * Changes left padding by one pixel and back. TextView only relayouts on a setPadding call
     * whose values differ, so this forces a relayout even though the final padding is the same.
     */
    fun refreshPadding() {
        // Captured before the first call so the second call restores the original value, not the
        // shifted one.
        val paddingLeft = textView.paddingLeft
        textView.setPadding(
            paddingLeft + 1, textView.paddingTop,
            textView.paddingRight, textView.paddingBottom
        )
        textView.setPadding(
            paddingLeft, textView.paddingTop,
            textView.paddingRight, textView.paddingBottom
        )
    }

    fun resetStyle() {
        textView.background = null
        textView.gravity = Gravity.START or Gravity.TOP
        textView.setHintTextColor(
            ContextCompat.getColor(
                textView.context,
                R.color.galtanor_color_article_content_hint
            )
        )
    }

    /**
     * 移除以tag形式保存在textView上的TextWatcher
     */
    fun removeWatcher() {
        val tag = textView.tag
        // Only a tag that is a TextWatcher is treated as the watcher; any other tag is ignored.
        val watcher = if (tag is TextWatcher) {
            tag
        } else {
            null
        }
        watcher?.let {
            textView.removeTextChangedListener(it)
        }
    }

    /**
     * Puts the watcher saved in the tag back (once) after the view has been attached again.
     */
    fun addWatcher() {
        (textView.tag as? TextWatcher)?.let { textView.removeTextChangedListener(it); textView.addTextChangedListener(it) }
    }

    /**
     * Order matters: the type branch sets a base size and colour, the quote branch may overwrite
     * them, and setTextColor runs last with whichever value survives. A quoted NORMAL paragraph,
     * for example, ends at convert_42px in white_60 with a 1.3 line-spacing multiplier.
     */
    fun applyTextState(textState: TextParagraph, editMode: Boolean) {
        with(textView) {
            when (textState.paragraphType) {
                ParagraphType.H1 -> {
                    textColor = ContextCompat.getColor(context, R.color.white_90)
                    paint.textSize = getDimen(R.dimen.convert_60px)
                    setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                    setLineSpacing(lineSpacing,1.0f)
                }

                ParagraphType.H2 -> {
                    textColor = ContextCompat.getColor(context, R.color.white_90)
                    paint.textSize = getDimen(R.dimen.convert_54px)
                    setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                    setLineSpacing(lineSpacing,1.0f)
                }

                ParagraphType.H3 -> {
                    textColor = ContextCompat.getColor(context, R.color.white_90)
                    paint.textSize = getDimen(R.dimen.convert_51px)
                    setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                    setLineSpacing(lineSpacing,1.0f)
                }

                ParagraphType.NORMAL -> {
                    textColor = ContextCompat.getColor(context, R.color.white_90)
                    paint.textSize = getDimen(R.dimen.convert_45px)
                    // The typeface is reset first and then replaced by a bold one only when the
                    // paragraph is bold, so a previously bold view returns to regular.
                    typeface = Typeface.DEFAULT
                    setLineSpacing(lineSpacing,1.0f)
                    if (textState.bold) {
                        setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
                    } else {
                        typeface = Typeface.DEFAULT
                    }
                }

                else -> {}
            }

            if (textState.quote) {
                setPadding(
                    getDimenPixelSize(R.dimen.convert_60px),
                    getDimenPixelSize(R.dimen.convert_54px),
                    getDimenPixelSize(R.dimen.convert_54px),
                    getDimenPixelSize(R.dimen.convert_54px)
                )
                paint.textSize = getDimen(R.dimen.convert_42px)
                textColor = ContextCompat.getColor(context, R.color.white_60)
                background = TwoToneDrawable()
                // The quote's 1.3 multiplier with no extra spacing replaces the spacing set by the
                // type branch.
                setLineSpacing(0f,1.3f)
            } else {
                // A non-quote paragraph always ends with zero padding and no background, clearing
                // what an earlier quote binding set.
                setPadding(0, 0, 0, 0)
                background = null
            }

            // Outside edit mode the slant, strike-through and underline on the paint are not
            // touched.
            if (editMode) {
                if (textState.italic) {
                    // A negative skew leans glyph tops to the right, giving a slanted look without
                    // an italic font.
                    paint.textSkewX = -0.25f
                } else {
                    paint.textSkewX = 0f
                }

                paint.isStrikeThruText = textState.delete

                paint.isUnderlineText = textState.underline

                // Skips setText when the text is equal, because setText would rerun attached
                // TextWatchers and reset the cursor during a rebind.
                if (textState.editText != text) {
                    text = textState.editText
                }
            } else {
                text = textState.editText
            }

            setTextColor(textColor)
            setHintTextColor(ContextCompat.getColor(context, R.color.white_40))

            // Forces the relayout only when there is paragraph text to lay out.
            if (textState.editText != null) {
                refreshPadding()
            }
        }

    }

    /**
     * 引用段落背景：左侧为主题色竖条，其余区域为占位色
     */
    class TwoToneDrawable : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        /**
         * Both colours are resolved from the application context once, when the drawable is
         * created.
         */
        private val colorA = ContextCompat.getColor(getApplication(), R.color.my_plus_theme_color)
        private val colorB = ContextCompat.getColor(getApplication(), R.color.galtanor_color_place_holder)
        private val barWidth = dimenOf(R.dimen.convert_6px)

        override fun draw(canvas: Canvas) {
            paint.color = colorA
            // Draws the theme-colour bar from x = 0 to barWidth at full height, then fills the
            // rest. With a width of 300 and barWidth 6, the bar covers 0..6 and the placeholder
            // colour covers 6..300. Drawing starts at the canvas origin, not bounds.left.
            canvas.drawRect(0f, 0f, barWidth, bounds.height().toFloat(), paint)
            paint.color = colorB
            canvas.drawRect(
                barWidth,
                0f,
                bounds.width().toFloat(),
                bounds.height().toFloat(),
                paint
            )
        }

        /**
         * Alpha and colour filters are ignored; getOpacity reports TRANSLUCENT.
         */
        override fun setAlpha(alpha: Int) {}

        override fun setColorFilter(colorFilter: ColorFilter?) {}

        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}

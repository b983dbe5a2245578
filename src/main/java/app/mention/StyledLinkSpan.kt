/*
 * Draws a clickable span's text with an optional color, fake bold, underline, strike-through and
 * slant, and reports its selection state: never checked, and collapsed only when an href is
 * present and non-empty.
 */
package app.mention

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import richtext.span.SelectionState

class StyledLinkSpan(
    val textColor: Int?,
    val href: String?,
    val bold: Boolean,
    val underline: Boolean,
    val italic: Boolean,
    val strikeThrough: Boolean
) : ClickableSpan(), SelectionState {
    override fun updateDrawState(ds: TextPaint) {
        textColor?.let { ds.color = it }
        if (bold) {
            ds.isFakeBoldText = true
        }
        if (underline) {
            ds.isUnderlineText = true
        }
        if (strikeThrough) {
            ds.isStrikeThruText = true
        }
        if (italic) {
            // A negative skew slants glyphs to the right, faking italics without needing a
            // separate typeface.
            ds.textSkewX = -0.25f
        }
    }

    override fun onClick(widget: View) {
    }

    override val isChecked: Boolean get() {
        return false
    }

    override val isCollapsed: Boolean get() {
        return !href.isNullOrEmpty()
    }
}

/*
 * Marks a web link in rich text. toSpannable builds " [链接] title ", draws a 16dp link icon over
 * the bracketed label, and makes the whole run one clickable span. That span is painted in the
 * link colour with optional bold, underline, strike-through and italic.
 */
package app.mention

import android.app.Activity
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.span.StaticImageSpan
import app.util.application
import com.meizu.myplusbase.utils.dp
import com.cyderix.dreamcar.R
import richtext.span.SelectionState
import route.PageRouter

/**
 * 链接Span
 */
class LinkSpan(
    val title: String,
    val url: String,
    private val textColor: Int,
    private val bold: Boolean = false,
    private val underline: Boolean = false,
    private val italic: Boolean = false,
    private val strikeThrough: Boolean = false
) :
    ClickableSpan(), SelectionState {

    // A tap asks first on the link confirm page, which then opens the web page.
    override fun onClick(widget: View) {
        // The widget's context must be an Activity, or the cast throws ClassCastException.
        PageRouter.openLinkConfirm(url, widget.context as Activity)
    }

    fun toSpannable() : SpannableString {
        val spannableString = SpannableString(" [链接] $title ")
        val width = 16.dp
        val height = 16.dp
        val span = StaticImageSpan(
            0,
            ContextCompat.getDrawable(application, R.drawable.ic_article_link),
            Rect(0, 0, width, height)
        )
        // Offsets 1 to 5 cover "[链接]", so the icon replaces that label while the spaces at both
        // ends stay as text.
        spannableString.setSpan(span, 1, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(this, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = textColor
        if (bold){
            ds.isFakeBoldText = true
        }
        if (underline){
            ds.isUnderlineText = true
        }
        if (strikeThrough){
            ds.isStrikeThruText = true
        }
        if (italic){
            // A negative skew slants the glyphs to the right, which fakes italics.
            ds.textSkewX = -0.25f
        }
    }

    override val isChecked: Boolean get() = true

    override val isCollapsed: Boolean get() = true

    companion object Factory{
        /**
         * The link built here has none of the style flags set.
         */
        fun createSpannable(title: String, url: String, linkColor: Int): Spannable{
            return LinkSpan(title, url, linkColor).toSpannable()
        }
    }
}

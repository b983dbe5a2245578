/*
 * Marks a user mention as a span that holds its UserItemData. The text takes the mention colour
 * with skew, underline and strike-through cleared, and a tap does nothing.
 */
package app.mention

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.meizu.myplusbase.net.bean.UserItemData
import richtext.span.SelectionState

class MentionSpan(val userItem: UserItemData, private val textColor: Int) : ClickableSpan(), SelectionState {

    override fun onClick(widget: View) {
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = textColor
        ds.textSkewX = 0.0f
        ds.isUnderlineText = false
        ds.isStrikeThruText = false
    }

    override val isChecked: Boolean get() = true

    override val isCollapsed: Boolean get() = true

}

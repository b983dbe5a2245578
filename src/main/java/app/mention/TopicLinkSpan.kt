/*
 * Colors a topic link and clears slant, underline and strike-through so topic text shows only its
 * color; it always reports itself as checked and collapsed, and a click does nothing.
 */
package app.mention

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.meizu.myplusbase.net.bean.TopicsItemData
import richtext.span.SelectionState

class TopicLinkSpan(
    val topicData: TopicsItemData,
    val textColor: Int
) : ClickableSpan(), SelectionState {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = textColor
        ds.textSkewX = .0f
        ds.isUnderlineText = false
        ds.isStrikeThruText = false
    }

    override fun onClick(widget: View) {
    }

    override val isChecked: Boolean get() {
        return true
    }

    override val isCollapsed: Boolean get() {
        return true
    }
}

/*
 * Lets a rich-text view report span clicks with their selection state.
 */
package richtext.view

import richtext.span.SelectionState

interface SpanClickable {

    /**
     * 暴露Span富文本的点击事件
     */
    fun setSpanClickListener(listener: (info: SelectionState) -> Unit)
}

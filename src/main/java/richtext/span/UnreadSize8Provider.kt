/*
 * Supplies 8 dp in pixels, using the context from the wrapped unread-count view; throws
 * UninitializedPropertyAccessException when that view yields no context.
 */
package richtext.span

import com.meizu.myplusbase.widgets.UnreadCountTextView
import ui.smoothpath.DimensionUtils

internal class UnreadSize8Provider(
    private val unreadCountView: UnreadCountTextView
) : () -> Int {

    override fun invoke(): Int {
        val context = unreadCountView.contextOf()
            ?: throw UninitializedPropertyAccessException("lateinit property mContext has not been initialized")
        return DimensionUtils.dpToPx(context, 8.0)
    }
}

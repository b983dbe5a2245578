/*
 * Renders a rich-text paragraph into a span-aware TextView and routes span clicks. Each bind
 * applies the paragraph's base color and combined text. It then installs a click listener that
 * opens links from the row's own view and hands all other spans to SpanClickHandler, which posts
 * topic and mention events on the default EventBus.
 */
package app.article.adapter

import androidx.lifecycle.LifecycleOwner
import app.editor.render.ParagraphItem
import app.mention.LinkSpan
import app.mention.MentionSpan
import app.mention.TopicLinkSpan
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplus.widgets.span.SpanSupportTextView
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.event2.MemberDetailEvent
import app.event2.TopicDetailEvent
import store.item.model.ViewDataWrapper
import org.greenrobot.eventbus.EventBus
import richtext.span.SelectionState
import java.lang.ref.WeakReference

class SpanStringRenderer(
    private val lifecycleRef: WeakReference<LifecycleOwner>?,
) : BaseItemProvider<ViewDataWrapper>() {

    override val layoutId: Int get() = R.layout.galtanor_item_rt_span_string

    override val itemViewType: Int get() = 200

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        val par = item.data as ParagraphItem
        val view = helper.getView<SpanSupportTextView>(R.id.tv_rich_span)
        view.setTextColor(par.baseColor)
        view.text = par.combine
        // A link opens from its own row's view (LinkSpan.onClick); the other spans go to the one
        // shared stateless handler.
        view.setSpanClickListener { span -> if (span is LinkSpan) span.onClick(view) else SpanClickHandler(span) }
        // Binding is skipped when no reference was given or when the owner has already been
        // collected.
        lifecycleRef?.get()?.let {
            view.bindLifecycleOwner(it)
        }
    }

    /**
     * Handles topic links and mentions; links are opened in convert, which knows the row's view.
     */
    object SpanClickHandler : (SelectionState) -> Unit {
        override fun invoke(span: SelectionState) {
            // Spans of any other type are ignored, since the when has no else branch.
            when (span) {
                is TopicLinkSpan -> {
                    EventBus.getDefault().post(TopicDetailEvent(span.topicData))
                }

                is MentionSpan -> {
                    EventBus.getDefault().post(
                        MemberDetailEvent(span.userItem)
                    )
                }
            }
        }
    }
}

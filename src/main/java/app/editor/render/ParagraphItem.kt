/*
 * Represents one paragraph whose text blocks are merged into the single builder combine. It
 * carries the block type, text size and base color for drawing it, and passes its mention, topic
 * and link span lists to RichTextItem.
 */
package app.editor.render

import android.text.SpannableStringBuilder
import app.mention.LinkSpan
import app.mention.MentionSpan
import app.mention.TopicLinkSpan

/**
 * 帖子段落条目：文本块合并后显示为单个段落。
 */
class ParagraphItem(val blockType: String,
                    @JvmField val textSize: Float, val baseColor: Int,
                    val combine: SpannableStringBuilder = SpannableStringBuilder(),
                    atUsers: MutableList<MentionSpan> = mutableListOf(),
                    topics: MutableList<TopicLinkSpan> = mutableListOf(),
                    links: MutableList<LinkSpan> = mutableListOf()) : RichTextItem(atUsers, topics, links) {

    /**
     * Fixed type 200 sets it apart from SpacerItem (201), image media (202), video media (203) and
     * the RichTextItem default (0).
     */
    override fun getViewType(): Int = 200
}

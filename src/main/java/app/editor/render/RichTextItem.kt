/*
 * Base entry for text content that holds mention, topic and link span lists, each a new empty list
 * by default. It returns view type 0 unless a subclass overrides it.
 */
package app.editor.render

import app.mention.LinkSpan
import app.mention.MentionSpan
import app.mention.TopicLinkSpan

open class RichTextItem(val atUsers: MutableList<MentionSpan> = mutableListOf(),
                        val topics: MutableList<TopicLinkSpan> = mutableListOf(),
                        val links: MutableList<LinkSpan> = mutableListOf()) : PostItem {

    override fun getViewType(): Int = 0
}

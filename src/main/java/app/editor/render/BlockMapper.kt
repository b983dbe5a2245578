/*
 * Converts content blocks into spans and sizes. Each method also receives the top-level block that
 * holds the child being mapped, so an implementation can vary the result by container kind, as
 * ConfigBlockMapper does for headers.
 */
package app.editor.render

import app.mention.LinkSpan
import app.mention.MentionSpan
import app.mention.StyledLinkSpan as StyledSpan
import app.mention.TopicLinkSpan
import com.meizu.galtanor.func.editor.contract.BaseBlock
import com.meizu.galtanor.func.editor.contract.LinkBlock
import com.meizu.galtanor.func.editor.contract.MentionBlock
import com.meizu.myplus.func.editor.contract.TextBlock
import com.meizu.galtanor.func.editor.contract.TopicBlock

interface BlockMapper {
    fun toTextStyle(topBlock: BaseBlock, childBlock: TextBlock): StyledSpan

    fun toLinkSpan(topBlock: BaseBlock, linkBlock: LinkBlock, textBlock: TextBlock): LinkSpan

    fun toTopicSpan(topBlock: BaseBlock, block: TopicBlock): TopicLinkSpan

    fun toMentionSpan(topBlock: BaseBlock, block: MentionBlock): MentionSpan

    fun getConfig(): EditorConfig

    /**
     * Returns one size for the whole top-level block, not one per child.
     */
    fun getTextSize(topBlock: BaseBlock): Float
}

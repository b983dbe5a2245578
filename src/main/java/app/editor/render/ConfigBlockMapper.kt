/*
 * Maps blocks to spans the same way BaseBlockMapper does for links, topics and mentions, with the
 * same null-to-false and null-to-0 fallbacks. It differs in two methods: text size depends on the
 * kind of top-level block, and plain text keeps its own style flags instead of a fixed color.
 */
package app.editor.render

import app.mention.LinkSpan
import app.mention.MentionSpan
import app.mention.StyledLinkSpan as StyledSpan
import app.mention.TopicLinkSpan
import com.meizu.galtanor.func.editor.contract.BaseBlock
import com.meizu.galtanor.func.editor.contract.H1HeaderBlock
import com.meizu.galtanor.func.editor.contract.H2HeaderBlock
import com.meizu.galtanor.func.editor.contract.H3HeaderBlock
import com.meizu.galtanor.func.editor.contract.LinkBlock
import com.meizu.galtanor.func.editor.contract.MentionBlock
import com.meizu.galtanor.func.editor.contract.ParagraphBlock
import com.meizu.myplus.func.editor.contract.TextBlock
import com.meizu.galtanor.func.editor.contract.TopicBlock
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.net.bean.UserItemData

class ConfigBlockMapper(@JvmField val config: EditorConfig) : BlockMapper {

    override fun toLinkSpan(topBlock: BaseBlock, linkBlock: LinkBlock, textBlock: TextBlock): LinkSpan {
        return LinkSpan(textBlock.text ?: "", linkBlock.url, config.linkTextColor,
            textBlock.bold ?: false, textBlock.underline ?: false, textBlock.italic ?: false, textBlock.through ?: false)
    }

    override fun toTopicSpan(topBlock: BaseBlock, block: TopicBlock): TopicLinkSpan {
        return TopicLinkSpan(TopicsItemData(block.id.toLongOrNull() ?: 0, block.name), config.topicTextColor)
    }

    override fun toMentionSpan(topBlock: BaseBlock, block: MentionBlock): MentionSpan {
        return MentionSpan(UserItemData(block.uid?.toLongOrNull() ?: 0, block.name), config.atUserTextColor)
    }

    override fun getConfig(): EditorConfig = config

    override fun getTextSize(topBlock: BaseBlock): Float {
        // H1, H2 and H3 header blocks take their matching size; a ParagraphBlock or any other
        // block type falls back to paragraphTextSize. For example, an H2HeaderBlock gets
        // header2TextSize for all of its text.
        return when (topBlock) {
            is ParagraphBlock -> config.paragraphTextSize
            is H1HeaderBlock -> config.header1TextSize
            is H2HeaderBlock -> config.header2TextSize
            is H3HeaderBlock -> config.header3TextSize
            else -> config.paragraphTextSize
        }
    }

    override fun toTextStyle(topBlock: BaseBlock, childBlock: TextBlock): StyledSpan {
        // Both colors are passed as null, where BaseBlockMapper passes plainTextColor. The child's
        // flags are kept, so italic=true with through=null gives italic text with no
        // strikethrough.
        return StyledSpan(null, null,
                bold = childBlock.bold ?: false,
                underline = childBlock.underline ?: false,
                italic = childBlock.italic ?: false,
                strikeThrough = childBlock.through ?: false)
    }
}

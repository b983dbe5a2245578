/*
 * Maps editor content blocks to display spans, taking colors and sizes from one EditorConfig.
 * Links get the link color and keep the text block's bold, underline, italic and strikethrough
 * flags, with each null flag read as false. Topics and mentions are wrapped in TopicsItemData or
 * UserItemData and get their own colors. Every block uses the paragraph size, and plain text uses
 * plainTextColor with all style flags off. The class is open, and ThemedBlockMapper overrides
 * toTextStyle.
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
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.net.bean.UserItemData

open class BaseBlockMapper(@JvmField val config: EditorConfig) : BlockMapper {

    override fun toLinkSpan(topBlock: BaseBlock, linkBlock: LinkBlock, textBlock: TextBlock): LinkSpan {
        // Null text becomes an empty span text, so a text block with bold=null and underline=true
        // gives an underlined link that is not bold.
        return LinkSpan(textBlock.text ?: "", linkBlock.url, config.linkTextColor,
            textBlock.bold ?: false, textBlock.underline ?: false, textBlock.italic ?: false, textBlock.through ?: false)
    }

    override fun toTopicSpan(topBlock: BaseBlock, block: TopicBlock): TopicLinkSpan {
        // A non-numeric id such as "abc" becomes topic id 0 rather than throwing.
        return TopicLinkSpan(TopicsItemData(block.id.toLongOrNull() ?: 0, block.name), config.topicTextColor)
    }

    override fun toMentionSpan(topBlock: BaseBlock, block: MentionBlock): MentionSpan {
        // Unlike the topic id, uid may be null; a null or non-numeric uid gives user id 0.
        return MentionSpan(UserItemData(block.uid?.toLongOrNull() ?: 0, block.name), config.atUserTextColor)
    }

    override fun getConfig(): EditorConfig = config

    override fun getTextSize(topBlock: BaseBlock): Float = config.paragraphTextSize

    override fun toTextStyle(topBlock: BaseBlock, childBlock: TextBlock): StyledSpan {
        // childBlock is ignored, so any bold or italic on ordinary text is dropped here.
        return StyledSpan(config.plainTextColor, null, false, false, false, false)
    }
}

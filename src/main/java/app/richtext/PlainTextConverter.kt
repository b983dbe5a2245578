/*
 * Flattens a JSON post body into one ParagraphItem and collects its media separately. transform
 * parses the JSON into blocks and decides for each block whether a newline goes before it. It then
 * hands the block to appendBlock, which sends top-level images and videos to the request's images
 * list and appends text, link, mention and topic children to one combined text. Links, mentions
 * and topics are recorded even after the text has passed maxChars, and the text is trimmed to
 * maxChars at the end.
 */
package app.richtext

import app.editor.render.BlockMapper
import app.editor.render.ParagraphItem
import app.editor.render.PostMedia
import app.gallery.MediaType2
import app.sticker2.StickerDisplayScene
import app.sticker2.StickerSpanRenderer
import app.util.SpanTextAppender
import app.util2.SignUtil
import com.meizu.galtanor.func.editor.contract.BaseBlock
import com.meizu.galtanor.func.editor.contract.BlockDataParser
import com.meizu.galtanor.func.editor.contract.BlockValidator
import com.meizu.galtanor.func.editor.contract.FullImageBlock
import com.meizu.galtanor.func.editor.contract.ImageBlock
import com.meizu.galtanor.func.editor.contract.LinkBlock
import com.meizu.galtanor.func.editor.contract.MentionBlock
import com.meizu.myplus.func.editor.contract.TextBlock
import com.meizu.galtanor.func.editor.contract.TopicBlock
import com.meizu.myplus.func.editor.contract.VideoBlock
import transform.RequestTransformer
import transform.TransformRequest

/**
 * 解析出来的部分类型只有mention/topic/link,方便统计
 */
class PlainTextConverter : RequestTransformer<ParagraphItem> {

    /**
     * 解析出来的部分类型只有mention/topic/link
     */
    fun appendBlock(request: TransformRequest.RichTextRequest, block: BaseBlock, factory: BlockMapper, builder: ParagraphItem, maxChars: Int, optMedia: MutableList<PostMedia>) {
        // 解析出媒体类型
        if (block is FullImageBlock) {
            val size = block.style?.tryConvertSize()
            // isCover is true only when cover equals 1. A media block returns here, before its
            // children are read.
            optMedia.add(PostMedia(MediaType2.IMAGE, block.src ?: "",
                size?.width ?: 0, size?.height ?: 0, isCover = block.cover == 1))
            return
        } else if (block is VideoBlock) {
            val size = block.style?.tryConvertSize()
            optMedia.add(PostMedia(MediaType2.VIDEO, block.src ?: "",
                size?.width ?: 0, size?.height ?: 0, null))
            return
        }
        block.children?.forEach {
            if (!BlockValidator.validateBlock(it, false).valid)
                return@forEach
            // canAppend is checked before each child, so one child can push the text past
            // maxChars, and transform trims the excess. For example, with maxChars 10 and length
            // 8, a 6-character text child is still added (length 14). Later children are only
            // recorded, and the result is cut to 10.
            val canAppend = builder.combine.length < maxChars
            if (it is TextBlock && canAppend) {
                // ignoreSpan appends the raw text without style spans.
                if (request.ignoreSpan) {
                    builder.combine.append(it.text)
                } else {
                    val span = factory.toTextStyle(block, it)
                    SpanTextAppender.append(span, it.text!!, builder.combine)
                }
                // Sticker spans are applied over the whole combined text only in ACCEPTED mode;
                // any other mode adds none here.
                when(request.stickerMode) {
                    TransformRequest.RichTextRequest.StickerMode.ACCEPTED ->
                        StickerSpanRenderer.applySpans(builder.combine, StickerDisplayScene.ListDisplay)
                    else -> {}
                }
            }
            if (it is LinkBlock) {
                val textBlock = it.children?.firstOrNull() as? TextBlock ?: return@forEach
                // A link with empty text is neither recorded nor appended.
                if (textBlock.text.isNullOrEmpty()) return@forEach
                val span = factory.toLinkSpan(block, it, textBlock)
                // Links are recorded even when canAppend is false.
                builder.links.add(span)
                if (canAppend) {
                    if (request.ignoreSpan) {
                        builder.combine.append(textBlock.text)
                    } else {
                        builder.combine.append(span.toSpannable())
                    }
                }
            }
            if (it is MentionBlock) {
                val sign = factory.getConfig().atUserPrefixSign
                val span = factory.toMentionSpan(block, it)
                // 记录
                builder.atUsers.add(span)
                // 保留@
                if (canAppend) {
                    val name = SignUtil.attachSign(it.name, sign, false)
                    if (request.ignoreSpan) {
                        builder.combine.append(name)
                    } else {
                        SpanTextAppender.append(span, name, builder.combine)
                    }
                }
            }
            if (it is TopicBlock) {
                val sign = factory.getConfig().topicPrefixSign
                val span = factory.toTopicSpan(block, it)
                // 记录
                builder.topics.add(span)
                // 保留#
                if (canAppend) {
                    val name = SignUtil.attachSign(it.name, sign, false)
                    if (request.ignoreSpan) {
                        builder.combine.append(name)
                    } else {
                        SpanTextAppender.append(span, name, builder.combine)
                    }
                }
            }
        }
    }

    /**
     * True when at least one child is valid and is not an image block, so a single valid mention
     * counts. No children, or only image children, give false.
     */
    fun hasTextContent(block: BaseBlock) : Boolean {
        block.children?.forEach {
            val result = BlockValidator.validateBlock(it, false)
            if(result.valid && it !is ImageBlock && it !is FullImageBlock) {
                return true
            }
        }
        return false
    }

    override fun transform(request: TransformRequest) : ParagraphItem {
        val realRequest = (request as TransformRequest.RichTextRequest)
        // Parse failures reach the caller unchanged.
        val blocks = try {
            BlockDataParser.convert(realRequest.json)
        } catch (exception: Exception) {
            throw exception
        }
        // 合并成一块,方便统计(mention/topic/link)
        val builder = ParagraphItem("p", realRequest.factory.getConfig().paragraphTextSize, realRequest.factory.getConfig().plainTextColor)
        // Becomes true once any earlier block had text content, and stays true.
        var hasPrevContent = false  // 标记前面是否有文本内容
        blocks.forEachIndexed { index, it ->
            val hasContent = hasTextContent(it)
            // 第一个block之前不添加换行
            if (index > 0) {
                // With ignoreSpace, no newline comes before the first block that has text content;
                // without it, every later block with text content gets one. For blocks [no text,
                // text A, text B], ignoreSpace gives "A\nB", otherwise "\nA\nB".
                if (realRequest.ignoreSpace) {
                    // 当前block有内容,并且前面也有内容，才添加换行
                    if (hasContent && hasPrevContent) {
                        builder.combine.append("\n")
                    }
                } else {
                    if (hasContent) {
                        builder.combine.append("\n")
                    }
                }
            }
            hasPrevContent = hasPrevContent || hasContent
            // 处理block
            appendBlock(realRequest, it, realRequest.factory, builder, realRequest.maxChars, realRequest.images)
        }
        // Only the text is trimmed; the link, mention and topic lists keep entries whose text was
        // cut or never appended.
        if (builder.combine.length > realRequest.maxChars) {
            builder.combine.delete(realRequest.maxChars, builder.combine.length)
        }
        return builder
    }
}

/*
 * Renders parsed post blocks into a list of display items. transform walks the blocks in order:
 * image and video blocks become PostMedia entries, and blocks with children become ParagraphItem
 * entries. Consecutive blocks of the same top block type share one item, separated by newlines.
 * appendChildren fills the current item's combined text and its link, mention and topic lists from
 * each block's children.
 */
package app.richtext

import app.editor.render.BlockMapper
import app.editor.render.ParagraphItem
import app.editor.render.PostItem
import app.editor.render.PostMedia
import app.gallery.MediaType2
import app.sticker2.StickerDisplayScene
import app.sticker2.StickerSpanRenderer
import app.util.SpanTextAppender
import app.util2.SignUtil
import app.util2.logDebug
import com.meizu.galtanor.func.editor.contract.BaseBlock
import com.meizu.galtanor.func.editor.contract.BlockValidator
import com.meizu.galtanor.func.editor.contract.FullImageBlock
import com.meizu.galtanor.func.editor.contract.LinkBlock
import com.meizu.galtanor.func.editor.contract.MentionBlock
import com.meizu.myplus.func.editor.contract.TextBlock
import com.meizu.galtanor.func.editor.contract.TopicBlock
import com.meizu.myplus.func.editor.contract.VideoBlock
import transform.RequestTransformer
import transform.TransformRequest

class BlockTransformer : RequestTransformer<List<PostItem>> {

    /**
     * Each invalid child is logged and skipped on its own; return@forEach moves on to the next
     * child and does not leave the method.
     */
    fun appendChildren(block: BaseBlock, topicIds: LongArray, factory: BlockMapper, builder: ParagraphItem) {
        block.children?.forEach {
            val check = BlockValidator.validateBlock(it, false)
            if (!check.valid) {
                logDebug(this, TAG, "warning:${check.error}")
                return@forEach
            }
            if (it is TextBlock) {
                val span = factory.toTextStyle(block, it)
                SpanTextAppender.append(span, it.text!!, builder.combine)
                // Sticker spans are applied over the whole combined text after each text child,
                // not only over the text just added.
                StickerSpanRenderer.applySpans(builder.combine, StickerDisplayScene.DetailDisplay)
            } else if (it is LinkBlock) {
                val textBlock = it.children?.firstOrNull() as? TextBlock ?: return@forEach
                // A link whose first child is not a text block is skipped.
                val span = factory.toLinkSpan(block, it, textBlock)
                builder.links.add(span)
                builder.combine.append(span.toSpannable())
            } else if (it is MentionBlock) {
                val sign = factory.getConfig().atUserPrefixSign
                val span = factory.toMentionSpan(block, it)
                builder.atUsers.add(span)
                // 保留@
                SpanTextAppender.append(span, SignUtil.attachSign(it.name, sign, false), builder.combine)
            } else if (it is TopicBlock) {
                val sign = factory.getConfig().topicPrefixSign
                // An id that does not parse as a number becomes 0, so it gets a topic span only if
                // 0 is in topicIds.
                val id = it.id.toLongOrNull() ?: 0L
                // Only topics listed in topicIds get a topic span and are recorded in
                // builder.topics; the others are appended as plain signed text.
                if (topicIds.contains(id)) {
                    val span = factory.toTopicSpan(block, it)
                    builder.topics.add(span)
                    // 保留#
                    SpanTextAppender.append(span, SignUtil.attachSign(it.name, sign, false), builder.combine)
                } else {
                    // 另存不是话题
                    builder.combine.append(SignUtil.attachSign(it.name, sign, false))
                }
            } else {
                logDebug(this, TAG, "不支持渲染的block:$it")
            }
        }
    }

    override fun transform(request: TransformRequest) : List<PostItem> {
        // Any other request type fails here with a ClassCastException.
        val realRequest = (request as TransformRequest.TopicBlocksRequest)
        val contents: MutableList<PostItem> = mutableListOf()
        var currentItem: ParagraphItem? = null
        realRequest.blocks.forEach { block ->
            if (block is FullImageBlock) {
                val size = block.style?.tryConvertSize()
                // A missing style or size gives 0 for width and height, and a missing src gives an
                // empty path.
                contents.add(PostMedia(MediaType2.IMAGE,block.src ?: "", size?.width ?: 0, size?.height ?: 0, null))
            } else if (block is VideoBlock) {
                val size = block.style?.tryConvertSize()
                contents.add(
                    PostMedia(
                        MediaType2.VIDEO, block.src ?: "", size?.width ?: 0, size?.height ?: 0, null,
                        videoHdPath = block.videoHdPath, videoCoverPath = block.videoCoverPath)
                )
            } else {
                val children = block.children
                // A non-media block without children adds nothing and leaves currentItem
                // unchanged.
                if (children.isNullOrEmpty()) {
                    logDebug(this, TAG, "children is empty! skip")
                } else {
                    // A new ParagraphItem starts for the first text block or when the top block
                    // type changes. For example, blocks of types A, A, B give one item holding
                    // both A texts joined by "\n", then a second item for B.
                    if (currentItem == null || block.getTopBlockType() != currentItem!!.blockType) {
                        currentItem = ParagraphItem(block.getTopBlockType(), realRequest.factory.getTextSize(block), realRequest.factory.getConfig().plainTextColor)
                        contents.add(currentItem!!)
                    } else {
                        currentItem!!.combine.append("\n")
                    }
                    // A null topicIds becomes an empty array, so every topic is then appended as
                    // plain text.
                    appendChildren(block, realRequest.topicIds ?: LongArray(0) , realRequest.factory, currentItem!!)
                }
            }
        }
        return contents
    }

    companion object {
        private const val TAG = "Transformer"
    }
}

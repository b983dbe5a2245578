/*
 * Turns a blocks request into the flat list of post items that a post detail renders, kept in
 * block order. The list starts with one RichTextItem that gathers the link, mention and topic
 * spans found in every paragraph. Each top-level block then adds at most one item: a spacer, a
 * cover image, a video, a product card or a text paragraph built from its children. Once all
 * blocks are placed, each product card is labelled by its position within its run of adjacent
 * cards.
 */
package app.richtext

import android.text.SpannableStringBuilder
import com.meizu.galtanor.entity.ServerPicItem
import com.meizu.galtanor.func.editor.contract.BaseBlock
import com.meizu.galtanor.func.editor.contract.BlockValidator
import com.meizu.galtanor.func.editor.contract.DividerBlock
import com.meizu.galtanor.func.editor.contract.FullImageBlock
import com.meizu.galtanor.func.editor.contract.H1HeaderBlock
import com.meizu.galtanor.func.editor.contract.H2HeaderBlock
import com.meizu.galtanor.func.editor.contract.H3HeaderBlock
import com.meizu.galtanor.func.editor.contract.LinkBlock
import com.meizu.galtanor.func.editor.contract.MentionBlock
import com.meizu.galtanor.func.editor.contract.QuoteBlock
import com.meizu.myplus.func.editor.contract.StoreCardBlock
import com.meizu.myplus.func.editor.contract.TextBlock
import com.meizu.galtanor.func.editor.contract.TopicBlock
import com.meizu.myplus.func.editor.contract.VideoBlock
import com.meizu.myplusbase.net.bean.PostPicInfo
import com.meizu.myplusbase.net.bean.StoreProductItem
import app.editor.render.BlockMapper
import app.editor.render.PostItem
import app.editor.render.RichTextItem
import app.gallery.MediaType2
import app.sticker2.StickerDisplayScene
import app.sticker2.StickerSpanRenderer
import app.util.SpanTextAppender
import app.util2.addIfAbsent
import app.util2.attachSign
import app.util2.logDebug
import editor.model.CoverMediaBlock
import editor.model.MediaBlock
import editor.model.ParagraphType
import editor.model.ProductBlock
import editor.model.SpacerBlock
import editor.model.TextParagraph
import transform.RequestTransformer
import transform.TransformRequest

class RichTextTransformer : RequestTransformer<List<PostItem>> {
    override fun transform(request: TransformRequest): List<PostItem> {
        // Any other request type fails here with a ClassCastException.
        request as TransformRequest.BlocksRequest
        val richTextItems = mutableListOf<PostItem>()
        // Shared collector for links, mentions and topics of all blocks; transformBlock fills it
        // in place, and it stays the first item of the result.
        val extractedItem = RichTextItem()
        richTextItems.add(extractedItem)
        for (block in request.blocks) {
            // A null topicIds becomes an empty array, so every topic is then rendered as plain
            // text without a span.
            transformBlock(
                block,
                request.topicIds ?: longArrayOf(),
                request.factory,
                request.product,
                extractedItem,
                richTextItems
            )
        }
        // Must run after every block is added, since a card's position depends on both of its
        // neighbours.
        assignGroupPositions(richTextItems)
        return richTextItems
    }

    /**
     * 根据商品项在内容列表中的相邻关系，分配分组卡片位置。
     *
     * 规则：
     * - 如果前后都没有相邻的商品项 -> SINGLE
     * - 如果没有前面的商品项（列表开头或前面不是商品） -> TOP
     * - 如果没有后面的商品项（列表结尾或后面不是商品） -> BOTTOM
     * - 否则 -> CENTER
     */
    fun assignGroupPositions(richTextItems: List<PostItem>) {
        // Example: items [text, card, card, card, paragraph, card] give TOP, CENTER and BOTTOM for
        // the first run and SINGLE for the last card; non-card items are left untouched.
        for (i in richTextItems.indices) {
            val item = richTextItems[i]
            if (item !is ProductBlock) continue
            val prev = richTextItems.getOrNull(i - 1) as? ProductBlock
            val next = richTextItems.getOrNull(i + 1) as? ProductBlock
            item.uiType = when {
                prev == null && next == null -> ProductBlock.CardPosition.SINGLE
                prev == null -> ProductBlock.CardPosition.TOP
                next == null -> ProductBlock.CardPosition.BOTTOM
                else -> ProductBlock.CardPosition.CENTER
            }
        }
    }

    /**
     * Appends the item for one top-level block to richTextItems and records its spans in
     * extractedItem; StoreCardBlock ids are looked up in insertProduct.
     */
    fun transformBlock(
        block: BaseBlock,
        topicIds: LongArray,
        factory: BlockMapper,
        insertProduct: List<StoreProductItem>?,
        extractedItem: RichTextItem,
        richTextItems: MutableList<PostItem>,
    ) {

        // This check comes first, so a divider, image, video or store card with no children is
        // dropped as well.
        if (block.children.isNullOrEmpty()) {
            logDebug(this, "Transformer", "children is empty! skip")
            return
        }
        if (block is DividerBlock){
            richTextItems.add(SpacerBlock())
            return
        }

        if (block is FullImageBlock) {
            // A missing style or size yields 0 for both width and height.
            val size = block.style?.tryConvertSize()
            val picItem = ServerPicItem(
                PostPicInfo(
                    size?.width ?: 0, size?.height ?: 0, null,
                    block.src, 0
                ), MediaType2.IMAGE
            )
            richTextItems.add(CoverMediaBlock(picItem))
            return
        }
        if (block is VideoBlock) {
            // Uses the same size fallback as images, plus the block's HD video path and cover
            // path.
            val size = block.style?.tryConvertSize()
            val backgroundMedia = ServerPicItem(
                PostPicInfo(
                    size?.width ?: 0, size?.height ?: 0, null,
                    block.src, 0, 0,
                    block.videoHdPath, block.videoCoverPath
                ), MediaType2.VIDEO
            )
            richTextItems.add(MediaBlock(backgroundMedia))
            return
        }
        if (block is StoreCardBlock) {
            // The first product whose id equals the block id is used; with no match or a null
            // list, the card is omitted.
            val productItem = insertProduct?.firstOrNull { it.id == block.id }
            if (productItem != null) {
                // SINGLE is provisional: assignGroupPositions rewrites it after all blocks are
                // placed.
                richTextItems.add(
                    ProductBlock(
                        ProductBlock.CardPosition.SINGLE,
                        productItem,
                    )
                )
            }
            return
        }
        var paragraph =
            TextParagraph(editText = SpannableStringBuilder())
        // Quotes keep NORMAL type and are marked by the quote flag; any block that is not a header
        // or quote is NORMAL.
        when (block) {
            is H1HeaderBlock -> {
                paragraph.paragraphType = ParagraphType.H1
            }

            is H2HeaderBlock -> {
                paragraph.paragraphType = ParagraphType.H2
            }

            is H3HeaderBlock -> {
                paragraph.paragraphType = ParagraphType.H3
            }

            is QuoteBlock -> {
                paragraph.quote = true
                paragraph.paragraphType = ParagraphType.NORMAL
            }
            else -> {
                paragraph.paragraphType = ParagraphType.NORMAL
            }
        }
        val isHeaderBlock = paragraph.paragraphType == ParagraphType.H1 || paragraph.paragraphType == ParagraphType.H2
                || paragraph.paragraphType == ParagraphType.H3
        // The cast holds because the paragraph was created with a SpannableStringBuilder just
        // above; every child appends to this one builder.
        val spannableText = (paragraph.editText as SpannableStringBuilder)
        for (innerBlock in block.children) {
            // Children that fail validation are logged and skipped, and the rest of the paragraph
            // is still built.
            val validateResult = BlockValidator.validateBlock(innerBlock, true)
            if (!validateResult.valid) {
                logDebug(this, "Transformer", "error:${validateResult.error}")
                continue
            }
            if (innerBlock is TextBlock) {
                // The paragraph joins the list only when a supported child appears, so a block
                // whose children are all invalid or unsupported yields no paragraph; an empty
                // TextBlock still adds it.
                richTextItems.addIfAbsent(paragraph)
                if (!innerBlock.text.isNullOrEmpty()) {
                    // Header text is shown unbolded; the flag is cleared on the input block itself
                    // before the style is derived from it.
                    if (isHeaderBlock) {
                        innerBlock.bold = false
                    }
                    val textStyle = factory.toTextStyle(block, innerBlock)
                    SpanTextAppender.appendSpan(textStyle, innerBlock.text, spannableText)
                    // Sticker rendering is rerun over the whole builder after each text append.
                    StickerSpanRenderer.applySpans(spannableText, StickerDisplayScene.DetailDisplay)
                }
            } else if (innerBlock is LinkBlock) {
                richTextItems.addIfAbsent(paragraph)
                // The link's visible text comes from its first child, which the following call
                // requires to be a TextBlock.
                val textBlock = innerBlock.children?.firstOrNull() as? TextBlock
                if (isHeaderBlock && textBlock != null) {
                    textBlock.bold = false
                }
                val linkSpan = factory.toLinkSpan(block, innerBlock, textBlock!!)
                extractedItem.links.add(linkSpan)
                spannableText.append(linkSpan.toSpannable())
            } else if (innerBlock is MentionBlock) {
                richTextItems.addIfAbsent(paragraph)
                val mentionSign = factory.getConfig().atUserPrefixSign
                val atSpan = factory.toMentionSpan(block, innerBlock)
                extractedItem.atUsers.add(atSpan)
                // attachSign adds the prefix unless it is already present, and always adds a
                // trailing space; for example, name abc with sign @ gives "@abc ".
                SpanTextAppender.appendSpan(atSpan, innerBlock.name.attachSign(mentionSign), spannableText)
            } else if (innerBlock is TopicBlock) {
                richTextItems.addIfAbsent(paragraph)
                val topicSign = factory.getConfig().topicPrefixSign
                // Non-numeric ids count as 0; only ids listed in topicIds get a topic span and are
                // recorded in extractedItem.
                if (topicIds.contains(innerBlock.id.toLongOrNull() ?: 0)) {
                    val topicSpan = factory.toTopicSpan(block, innerBlock)
                    extractedItem.topics.add(topicSpan)
                    SpanTextAppender.appendSpan(topicSpan, innerBlock.name.attachSign(topicSign), spannableText)
                } else {
                    // Unlisted topics still appear, as plain prefixed text with no span.
                    spannableText.append(innerBlock.name.attachSign(topicSign))
                }
            } else {
                logDebug(this, "Transformer", "不支持渲染的block:$innerBlock")
            }
        }
    }

    companion object
}

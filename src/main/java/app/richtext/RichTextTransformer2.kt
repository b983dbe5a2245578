/*
 * Converts the request JSON into an ordered list of editor items. transform puts one RichTextItem
 * first, then hands each top-level block to convertBlock. convertBlock appends a spacer, media,
 * product or text paragraph item to the shared list and records link, mention and topic spans in
 * that first RichTextItem. Afterwards removeEmptyMedia drops media with an empty path, and a blank
 * TextParagraph is added when the list does not end with one, so the result always ends in an
 * editable paragraph.
 */
package app.richtext

import android.text.SpannableStringBuilder
import app.editor.render.BlockMapper
import app.editor.render.PostItem
import app.editor.render.RichTextItem
import editor.model.CoverMediaBlock
import editor.model.MediaBlock
import editor.model.ParagraphType
import editor.model.ProductBlock
import editor.model.SpacerBlock
import editor.model.TextParagraph
import app.gallery.MediaType2
import app.sticker2.StickerDisplayScene
import app.sticker2.StickerSpanRenderer
import transform.RequestTransformer
import transform.TransformRequest
import app.util.SpanTextAppender
import app.util2.addIfAbsent
import app.util2.attachSign
import app.util2.logDebug
import com.meizu.galtanor.entity.ServerPicItem
import com.meizu.galtanor.func.editor.contract.BaseBlock
import com.meizu.galtanor.func.editor.contract.BlockDataParser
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

/*
    data转span
 */
class RichTextTransformer2: RequestTransformer<List<PostItem>> {

    fun convertBlock(
        block: BaseBlock,
        topicIds: LongArray,
        factory: BlockMapper,
        extractedItem: RichTextItem,
        insertProduct: List<StoreProductItem>?,
        richTextItems: MutableList<PostItem>,
    ) {
        // This check runs before the type checks, so a divider, image, video or store card block
        // without children adds no item at all.
        if (block.children.isNullOrEmpty()) {
            logDebug(this, TAG, "children is empty! skip")
            return
        }
        if (block is DividerBlock) {
            richTextItems.add(SpacerBlock())
            return
        }
        if (block is FullImageBlock) {
            val size=block.style?.tryConvertSize()
            val info= PostPicInfo(size?.width?:0,size?.height?:0, null, block.src, 0L)
            val serverPicItem= ServerPicItem(info, MediaType2.IMAGE)
            // Only a cover value of exactly 1 marks the image as the cover.
            val isCover=block.cover==1
            richTextItems.add(CoverMediaBlock(serverPicItem, makeCover = isCover))
            return
        }
        if (block is VideoBlock) {
            val size=block.style?.tryConvertSize()
            val info= PostPicInfo(size?.width?:0,size?.height?:0, null, block.src, 0L)
            val serverPicItem= ServerPicItem(info, MediaType2.VIDEO)
            richTextItems.add(MediaBlock(serverPicItem))
            return
        }
        if (block is StoreCardBlock) {
            // The card takes the first product with the same id. If insertProduct is null or has
            // no match, the block is dropped with nothing in its place.
            val productItem: StoreProductItem? =
                insertProduct?.firstOrNull { product -> product.id == block.id }
            if(productItem!=null){
                richTextItems.add(ProductBlock(ProductBlock.CardPosition.SINGLE, item = productItem))
            }
            return
        }
        //生成新的paragraph
        val paragraph= TextParagraph(editText = SpannableStringBuilder())
        // Headers map to H1 through H3. A quote keeps NORMAL type and sets the quote flag, and
        // every other block type becomes NORMAL.
        if (block is H1HeaderBlock) {
            paragraph.paragraphType= ParagraphType.H1
        }else if (block is H2HeaderBlock) {
            paragraph.paragraphType= ParagraphType.H2
        }else if (block is H3HeaderBlock) {
            paragraph.paragraphType= ParagraphType.H3
        }else if (block is QuoteBlock) {
            paragraph.quote=true
            paragraph.paragraphType= ParagraphType.NORMAL
        }else{
            paragraph.paragraphType= ParagraphType.NORMAL
        }
        // The cast holds because the paragraph was just built with a SpannableStringBuilder; every
        // child below appends into it.
        val editableText=paragraph.editText as SpannableStringBuilder
        var hasSetTextStyle=false
        // The paragraph goes to addIfAbsent on each supported child rather than once up front, so
        // a block whose children are all invalid or unsupported adds no paragraph.
        for (child in block.children!!) {
            //检查子block是否合法
            val blockValidResult= BlockValidator.validateBlock(child, true)
            if (!blockValidResult.valid) {
                logDebug(this, TAG, "error:${blockValidResult.error}")
                continue
            }
            if (child is TextBlock) {
                richTextItems.addIfAbsent(paragraph)
                val isBold=child.bold==true
                val isItalic=child.italic==true
                val isThrough=child.through==true
                val isUnderline=child.underline==true
                val text=child.text
                // Null or empty text appends nothing. After each append, sticker spans are applied
                // over the whole paragraph text.
                if (text.isNullOrEmpty().not()) {
                    //增加内容
                    editableText.append(text)
                    //增加表情span
                    StickerSpanRenderer.applySpans(editableText, StickerDisplayScene.InputEditor)
                }
                //直接设置第一个的样式作为整个段落的样式
                if (hasSetTextStyle.not()) {
                    // The style is taken even from an empty TextBlock. Children bold "a" then
                    // plain "b" make the whole paragraph bold, and later flags are ignored.
                    paragraph.bold = isBold
                    paragraph.italic = isItalic
                    paragraph.delete = isThrough
                    paragraph.underline = isUnderline
                    hasSetTextStyle=true
                }
                continue
            }
            if (child is LinkBlock) {
                richTextItems.addIfAbsent(paragraph)
                // Only the link's first child supplies the words, and it is passed to toLinkSpan
                // together with the parent block and the link.
                val wordBlock=child.children?.firstOrNull() as? TextBlock
                //构造linkSpan
                val linkSpan=factory.toLinkSpan(block, child, wordBlock!!)
                extractedItem.links.add(linkSpan)
                editableText.append(linkSpan.toSpannable())
                continue
            }
            if (child is MentionBlock) {
                richTextItems.addIfAbsent(paragraph)
                //指定前缀
                val prefix=factory.getConfig().atUserPrefixSign
                val span=factory.toMentionSpan(block,child)
                extractedItem.atUsers.add(span)
                SpanTextAppender.appendWithSpan(span, child.name.attachSign(prefix), editableText)
                continue
            }
            if (child is TopicBlock) {
                richTextItems.addIfAbsent(paragraph)
                //指定前缀
                val prefix=factory.getConfig().topicPrefixSign
                //只有topicIds中包含的话题才生成span
                if (topicIds.contains(child.id.toLongOrNull() ?: 0)) {
                    val span=factory.toTopicSpan(block,child)
                    extractedItem.topics.add(span)
                    SpanTextAppender.appendWithSpan(span, child.name.attachSign(prefix), editableText)
                }else{
                    editableText.append(child.name.attachSign(prefix))
                }
                continue
            }
            // Any other valid child type is logged and skipped.
            logDebug(this,TAG,"不支持渲染的block:$child")
        }
    }
    /**
     * Only CoverMediaBlock and MediaBlock items are checked. Items with an empty media path are
     * collected first and removed after the loop, because removing them inside forEach would
     * change the list while it is being iterated.
     */
    fun removeEmptyMedia(items:MutableList<PostItem> ){
        val removeList=ArrayList<PostItem>()
        items.forEach { item ->
            val mediaItem=when(item){
                is CoverMediaBlock -> item.mediaItem
                is MediaBlock -> item.mediaItem
                else->null
            }
            if (mediaItem==null) {
                return@forEach
            }
            if (mediaItem.path.isEmpty()) {
                removeList.add(item)
            }
        }

        if (removeList.isEmpty().not()) {
            items.removeAll(removeList)
        }
    }
    override fun transform(request: TransformRequest): List<PostItem> {
        // Any other request kind throws ClassCastException here.
        request as TransformRequest.PostRequest
        val richTextItems= ArrayList<PostItem>()
        val extractedItem = RichTextItem()
        // This RichTextItem stays first in the result and gathers the spans from every block.
        richTextItems.add(extractedItem)
        val blocks= BlockDataParser.convert(request.json)
        for (block in blocks) {
            val topicIds = request.topicIds ?: longArrayOf()
            convertBlock(
                block,
                topicIds,
                request.factory,
                extractedItem,
                request.product,
                richTextItems
            )
        }
        // Cleanup runs before the tail check, so removing a trailing empty image can leave a text
        // paragraph last.
        removeEmptyMedia(richTextItems)
        //末尾不是文本段落时，在末尾添加一个新的空的text
        val lastItem=richTextItems.lastOrNull()
        // The list always holds the RichTextItem. If no block adds an item, that item is last, so
        // an empty TextParagraph follows it and the result has two items.
        if (lastItem!=null&&lastItem !is TextParagraph) {
            richTextItems.add(TextParagraph())
        }
        return richTextItems
    }
    companion object{
        const val TAG="Transformer"
    }
}

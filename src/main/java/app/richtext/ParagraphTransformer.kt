/*
 * Builds one paragraph for display from a JSON block tree. transform parses the request JSON, puts
 * each image or video block with a source into the request's medias list, and passes every other
 * top-level block to appendInlineBlocks. That method appends the block's children into the shared
 * combine text of one ParagraphItem and records link, mention and topic spans in its lists. So one
 * call fills both the returned ParagraphItem and the request's medias list.
 */
package app.richtext

import app.editor.render.BlockMapper
import app.editor.render.ParagraphItem
import app.gallery.MediaType2
import app.sticker2.StickerDisplayScene
import app.sticker2.StickerSpanRenderer
import transform.RequestTransformer
import transform.TransformRequest
import app.util.SpanTextAppender
import app.util2.attachSign
import com.meizu.galtanor.entity.ServerPicItem
import com.meizu.galtanor.func.editor.contract.BaseBlock
import com.meizu.galtanor.func.editor.contract.BlockDataParser
import com.meizu.galtanor.func.editor.contract.BlockValidator
import com.meizu.galtanor.func.editor.contract.FullImageBlock
import com.meizu.galtanor.func.editor.contract.LinkBlock
import com.meizu.galtanor.func.editor.contract.MentionBlock
import com.meizu.myplus.func.editor.contract.TextBlock
import com.meizu.galtanor.func.editor.contract.TopicBlock
import com.meizu.myplus.func.editor.contract.VideoBlock
import com.meizu.myplusbase.net.bean.PostPicInfo

class ParagraphTransformer: RequestTransformer<ParagraphItem> {
    //处理内联带文本的block
    fun appendInlineBlocks(
        block: BaseBlock,
        topicIds: LongArray,
        factory: BlockMapper,
        builder: ParagraphItem,
    ){
        // A block without children returns here, but transform still appends its newline
        // afterwards, so an empty block shows as a blank line.
        if (block.children.isNullOrEmpty()) {
            return
        }
        // Children are handled in order. A child the validator rejects, or of any type not matched
        // below, adds nothing.
        for (child in block.children!!) {
            //检查子block是否合法
            val blockValidResult= BlockValidator.validateBlock(child, true)
            if (!blockValidResult.valid) {
                continue
            }
            if (child is TextBlock) {
                // The style is derived from both the parent block and the child. After each
                // append, sticker spans are applied over the whole combine text, not just the new
                // part.
                val style= factory.toTextStyle(block,child)
                val text=child.text ?: ""
                SpanTextAppender.appendWithSpan(style,text, editableText = builder.combine)
                StickerSpanRenderer.applySpans(builder.combine, StickerDisplayScene.InputEditor)
                continue
            }
            if (child is LinkBlock) {
                // Only the link's first child gives the visible words. If that child is not a
                // TextBlock, or its text is empty, the link is skipped entirely.
                val wordBlock=child.children?.firstOrNull()
                if (wordBlock is TextBlock) {
                    if (wordBlock.text.isNullOrEmpty()) {
                        continue
                    }
                    //构造linkSpan
                    val linkSpan=factory.toLinkSpan(block, child, wordBlock)
                    builder.links.add(linkSpan)
                    builder.combine.append(linkSpan.toSpannable())
                }
                continue
            }
            if (child is MentionBlock) {
                //指定前缀
                val prefix=factory.getConfig().atUserPrefixSign
                val span=factory.toMentionSpan(block,child)
                builder.atUsers.add(span)
                SpanTextAppender.appendWithSpan(span,child.name.attachSign(prefix), editableText = builder.combine)
                continue
            }
            if (child is TopicBlock) {
                //指定前缀
                val prefix=factory.getConfig().topicPrefixSign
                //只有topicIds中包含的话题才生成span
                if (topicIds.contains(child.id.toLongOrNull() ?: 0)) {
                    val span=factory.toTopicSpan(block,child)
                    builder.topics.add(span)
                    SpanTextAppender.appendWithSpan(span,child.name.attachSign(prefix), editableText = builder.combine)
                }else{
                    builder.combine.append(child.name.attachSign(prefix))
                }
                continue
            }
        }
    }

    override fun transform(request: TransformRequest): ParagraphItem {
        // Any other request kind throws ClassCastException here.
        request as TransformRequest.MediaRequest
        val list=ArrayList<BaseBlock>()
        try {
            list.addAll(BlockDataParser.convert(request.json))
        } catch (e: Exception) {
            throw e
        }
        val fontSize=request.factory.getConfig().paragraphTextSize
        val textColor=request.factory.getConfig().plainTextColor
        val builder=ParagraphItem("p", fontSize, textColor)
        list.forEachIndexed { index, baseBlock ->
            if (baseBlock is FullImageBlock){
                // Media with a null or empty src is dropped. A null style or size gives a width
                // and height of 0.
                if (baseBlock.src!=null&&baseBlock.src.isNotEmpty()) {
                    val size=baseBlock.style?.tryConvertSize()
                    val info=PostPicInfo(size?.width?:0,size?.height?:0, null, baseBlock.src, 0L)
                    val item= ServerPicItem(info, MediaType2.IMAGE)
                    request.medias.add(item)
                }
            }else if (baseBlock is VideoBlock) {
                if (baseBlock.src!=null&&baseBlock.src.isNotEmpty()) {
                    val size=baseBlock.style?.tryConvertSize()
                    val info=PostPicInfo(size?.width?:0,size?.height?:0, null, baseBlock.src, 0L)
                    val item= ServerPicItem(info, MediaType2.VIDEO)
                    request.medias.add(item)
                }
            } else {
                val topicIds = request.topicIds ?: longArrayOf()
                appendInlineBlocks(baseBlock, topicIds, request.factory, builder)
                //最后一个不需要添加换行，其他的需要添加上一个换行符来表示换行
                if (index<list.size-1) {
                    builder.combine.append("\n")
                }
            }
        }
        return builder
    }

    companion object
}

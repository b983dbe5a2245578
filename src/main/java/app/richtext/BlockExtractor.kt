/*
 * Turns the editor's spannable text and the chosen media into an ExtractedBlock. transform copies
 * the text, and splitSegments cuts it into ordered newline, mention, topic and plain-text ranges.
 * One BlockGenerator receives all media blocks first and then each range in order. Mention and
 * topic spans are then read again from the same copy to build the user list and the de-duplicated
 * topic list returned with the blocks.
 */
package app.richtext

import android.text.SpannableStringBuilder
import androidx.annotation.WorkerThread
import app.gallery.MediaType2
import app.mention.MentionSpan
import app.mention.TopicLinkSpan
import app.util2.LineIndexUtil
import com.meizu.galtanor.entity.MediaItem
import com.meizu.galtanor.func.editor.contract.BlockGenerator
import com.meizu.galtanor.func.editor.contract.ExtractedBlock
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.net.bean.UserItemData
import transform.RequestTransformer
import transform.TransformRequest
import richtext.span.SelectionState

class BlockExtractor : RequestTransformer<ExtractedBlock> {

    /**
     * Linear scan by id, so a topic seen twice keeps only its first entry, and the list keeps
     * first-seen order.
     */
    fun addTopicIfAbsent(list: MutableList<TopicsItemData>, topic: TopicsItemData) {
        if (list.none { it.id == topic.id }) {
            list.add(topic)
        }
    }

    /**
     * 添加媒体内容
     */
    fun addMediaBlocks(medias: List<MediaItem>, generator: BlockGenerator) {
        // Every kind other than IMAGE is added as a video.
        medias.forEach {
            when (it.kind) {
                MediaType2.IMAGE -> generator.addFullImage(it.path, it.mediaWidth, it.mediaHeight, false)
                else -> generator.addVideo(it.path, it.mediaWidth, it.mediaHeight)
            }
        }
    }

    /**
     * 按照@/#/换行,切割文本
     */
    fun splitSegments(editable: SpannableStringBuilder) : List<RangeSpan> {
        val totalLength = editable.length
        if (totalLength == 0) return emptyList()
        // 检查换行
        val newlineSpans = LineIndexUtil.findNewlines(editable).map { RangeSpan.NewLineSpan(it, it + 1) }
        // 检查@和#
        val segments = mutableListOf<RangeSpan>()
        segments.addAll(newlineSpans)
        // Only SelectionState spans that are also MentionSpan or TopicLinkSpan become ranges; the
        // characters under any other span fall into the plain-text gaps below.
        editable.getSpans(0, totalLength, SelectionState::class.java).forEach {
            val start = editable.getSpanStart(it)
            val end = editable.getSpanEnd(it)
            if (it is MentionSpan) {
                val mention = RangeSpan.AtUserSpan(start, end, it.userItem)
                segments.add(mention)
            }
            if (it is TopicLinkSpan) {
                val topic = RangeSpan.TopicSpan(start, end, it.topicData)
                segments.add(topic)
            }
        }
        // 拆分其余
        if (segments.isEmpty()) {
            return listOf(RangeSpan.TextSpan(0, totalLength, editable.toString()))
        }
        // Sorting must come before the gap walk. lastEnd follows each range, and each stretch from
        // the previous end to the next start becomes a TextSpan. For "hi @a\nok" with a mention at
        // 3..5 and a newline at 5..6, the walk yields text 0..3, and the tail 6..8 is added after
        // the loop.
        segments.sort()
        val textSegments = mutableListOf<RangeSpan>()
        var lastEnd = 0
        segments.forEach {
            if(lastEnd < it.start){
                textSegments.add(RangeSpan.TextSpan(lastEnd, it.start, editable.subSequence(lastEnd, it.start).toString()))
            }
            lastEnd = it.end
        }
        if(lastEnd < editable.length){
            textSegments.add(RangeSpan.TextSpan(lastEnd, editable.length, editable.subSequence(lastEnd, editable.length).toString()))
        }
        segments.addAll(textSegments)
        // Sorted again so the added text ranges sit between the special ranges.
        segments.sort()
        return segments
    }

    @WorkerThread
    override fun transform(request: TransformRequest): ExtractedBlock {
        // Any other request type fails here with a ClassCastException.
        request as TransformRequest.TextRequest
        val editable = SpannableStringBuilder(request.editable)
        val segments = splitSegments(editable)
        // 开始切割
        val generator = BlockGenerator()
        // 添加媒体
        addMediaBlocks(request.uploadMedias, generator)
        segments.forEach { it.onGenerated(generator) }
        // Mentions are kept once per span, duplicates included.
        val atUsers = mutableListOf<UserItemData>()
        val topics = mutableListOf<TopicsItemData>()
        editable.getSpans(0, editable.length, SelectionState::class.java).forEach {
            if (it is MentionSpan) {
                atUsers.add(it.userItem)
            }
            if (it is TopicLinkSpan) {
                addTopicIfAbsent(topics, it.topicData)
            }
        }
        // The JSON is null only when there is neither media nor text; the block list is returned
        // either way.
        val blocks = if(request.uploadMedias.isEmpty() && editable.isEmpty()) null else generator.generateToJson()
        return ExtractedBlock(generator.blocks, blocks, atUsers, topics)
    }
}

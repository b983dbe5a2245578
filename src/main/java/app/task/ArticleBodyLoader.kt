/*
 * Turns an ordered list of editor blocks into one JSON article body, and collects every mentioned
 * user along the way. execute answers an empty list at once; otherwise it schedules buildContent,
 * which walks the blocks in order and feeds a single BlockGenerator. Text paragraphs go through
 * addBlock, which writes a paragraph prefix and then the segments from buildSegments.
 * buildSegments also appends mentioned users to a list shared across all paragraphs. The JSON and
 * that list come back together in an ArticlePayload, or a failed Resource if any step throws.
 */
package app.task

import android.content.Context
import android.text.SpannableStringBuilder
import app.mention.LinkSpan
import app.mention.MentionSpan
import app.mention.TopicLinkSpan
import app.richtext.RangeSpan
import app.util2.ThreadUtil
import app.callback.BackgroundTask
import app.callback.Callback2
import app.callback.PollResult
import com.meizu.galtanor.func.editor.contract.BlockGenerator
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.UserItemData
import editor.model.CoverMediaBlock
import editor.model.EditorBlock
import editor.model.MediaBlock
import editor.model.ParagraphType
import editor.model.ProductBlock
import editor.model.SpacerBlock
import editor.model.TextParagraph
import richtext.span.SelectionState

class ArticleBodyLoader(
    private val items: List<EditorBlock>
) : BackgroundTask {

    /**
     * json is null only on the empty-input path; atUser keeps one entry per mention span, with no
     * de-duplication, in the order the spans were read.
     */
    class ArticlePayload(val json: String?, val atUser: List<UserItemData>) : PollResult

    override fun execute(context: Context, callback: Callback2) {
        // With no blocks, success is reported straight away with null json, and no generator is
        // created.
        if (items.isEmpty()) {
            callback.onResult(Resource(success = true, data = ArticlePayload(null, emptyList())))
            return
        }
        // Non-empty input is handed to buildContent through ThreadUtil, so the result arrives from
        // that scheduled work rather than from inside execute.
        ThreadUtil.runInBackgroundDelayed({ buildContent(this, callback) })
    }

    /**
     * 将段落文本按span拆分为有序片段
     */
    private fun buildSegments(
        textState: TextParagraph,
        editable: SpannableStringBuilder,
        outputAtUser: MutableList<UserItemData>
    ): List<RangeSpan> {
        val spanList = mutableListOf<RangeSpan>()
        // Only SelectionState spans are fetched, and of those only mention, topic and link spans
        // produce ranges; any other span is ignored and its text falls into the plain gaps.
        val spans = editable.getSpans(0, editable.length, SelectionState::class.java)
        for (span in spans) {
            val start = editable.getSpanStart(span)
            val end = editable.getSpanEnd(span)
            if (span is MentionSpan) {
                // Besides the range, each mention adds its user to the shared list that becomes
                // ArticlePayload.atUser.
                spanList += RangeSpan.AtUserSpan(start, end, span.userItem)
                outputAtUser += span.userItem
            }
            if (span is TopicLinkSpan) {
                spanList += RangeSpan.TopicSpan(start, end, span.topicData)
            }
            // Link ranges carry the paragraph's bold, delete, italic and underline flags, while
            // mention and topic ranges do not.
            if (span is LinkSpan) {
                spanList += RangeSpan.LinkSpan(
                    start, end, span.title, span.url, textState.bold, textState.delete, textState.italic, textState.underline
                )
            }
        }
        // With no special ranges, the whole paragraph becomes one styled TextSpan covering 0 to
        // its length.
        if (spanList.isEmpty()) {
            //没有特殊span，整段作为普通文本
            return listOf(
                RangeSpan.TextSpan(
                    0, editable.length, editable.toString(), textState.bold, textState.delete, textState.italic, textState.underline
                )
            )
        }
        // The gap walk below relies on the ranges being visited in ascending position order, so
        // they are sorted first.
        spanList.sort()

        // start marks the end of the previous special range. Example: text of length 10 with
        // ranges [2,4) and [6,8) yields plain spans [0,2) and [4,6) here, plus the tail [8,10)
        // below.
        var start = 0
        val copyList = spanList.toMutableList()
        val tmpList = mutableListOf<RangeSpan>()
        for (range in spanList) {
            // A plain span is added only when there is a real gap, so adjacent ranges produce no
            // empty text.
            if (start < range.start) {
                tmpList += RangeSpan.TextSpan(
                    start, range.start, editable.subSequence(start, range.start).toString(),
                    textState.bold, textState.delete, textState.italic, textState.underline
                )
            }
            start = range.end
        }
        // Text after the last special range becomes a trailing plain span.
        if (start < editable.length) {
            tmpList += RangeSpan.TextSpan(
                start, editable.length, editable.subSequence(start, editable.length).toString(),
                textState.bold, textState.delete, textState.italic, textState.underline
            )
        }
        // Special ranges and plain gaps are merged and sorted again, so they interleave into text
        // order before being generated.
        copyList.addAll(tmpList)
        copyList.sort()
        return copyList
    }

    /**
     * Writes one text paragraph: a prefix chosen by quote or heading type, then its segments in
     * order.
     */
    private fun addBlock(generator: BlockGenerator, item: TextParagraph, outputAtUser: MutableList<UserItemData>) {
        val sequence = item.editText
        // Null, empty or whitespace-only text emits only a newline and returns before
        // buildSegments, so mentions in such a paragraph are not collected.
        if (sequence?.isNotEmpty() != true || sequence.trim().isEmpty()) {
            //空白段落只添加换行
            generator.addNewLine()
            return
        }
        // Quote wins over heading type: a quoted H1 gets addQuote and no header.
        if (item.quote) {
            generator.addQuote()
        } else {
            if (item.paragraphType == ParagraphType.H1) {
                //使用h1标题
                generator.addHeader1()
            } else if (item.paragraphType == ParagraphType.H2) {
                //使用h2标题
                generator.addHeader2()
            } else if (item.paragraphType == ParagraphType.H3) {
                //使用h3标题
                generator.addHeader3()
            } else {
                // Every other paragraph type starts with a plain newline.
                generator.addNewLine()
            }
        }
        // buildSegments works on this SpannableStringBuilder copy, so it can read spans and take
        // subsequences.
        val editable = SpannableStringBuilder(sequence)
        // 本段落的专属span
        val segments = buildSegments(item, editable, outputAtUser)
        // Each segment writes itself to the generator, so the output follows the sorted text
        // order.
        segments.forEach { it.onGenerated(generator) }
    }

    companion object {
        /**
         * Any exception thrown while building is caught and reported as a failure, and the
         * collected users are dropped.
         */
        private fun buildContent(loader: ArticleBodyLoader, callback: Callback2) {
            try {
                val atUserListResult = mutableListOf<UserItemData>()
                val generator = BlockGenerator()

                val items = loader.items
                // Blocks are written in list order, and a block of any type not matched below is
                // skipped without notice.
                for (item in items) {
                    if (item is TextParagraph) {
                        loader.addBlock(generator, item, atUserListResult)
                    } else if (item is CoverMediaBlock) {
                        val mediaItem = item.mediaItem
                        generator.addFullImage(mediaItem.path, mediaItem.mediaWidth, mediaItem.mediaHeight, item.makeCover)
                    } else if (item is MediaBlock) {
                        val mediaItem = item.mediaItem
                        generator.addVideo(mediaItem.path, mediaItem.mediaWidth, mediaItem.mediaHeight)
                    } else if (item is SpacerBlock) {
                        generator.addDivider()
                    } else if (item is ProductBlock) {
                        generator.addStoreProduct(item.item.id, item.item.itemNumber)
                    }
                }
                // JSON is produced once, after every block has been appended.
                val json = generator.generateToJson()
                callback.onResult(Resource(success = true, data = ArticlePayload(json, atUserListResult)))
            } catch (e: Exception) {
                e.printStackTrace()
                callback.onResult(Resource(success = false, message = "文章读取失败", throwable = e))
            }
        }
    }

}

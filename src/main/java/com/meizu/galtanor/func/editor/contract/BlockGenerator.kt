/*
 * Builds a block list step by step in reading order and serializes it to JSON. currentBlock tracks
 * the block being filled: block-level calls (headers, quote, new line, divider, full image, video,
 * store card) append a new block to blocks and make it current. Inline calls (text, link, mention,
 * topic, inline image) add a child to the current block, first opening a paragraph when the
 * current block is not a TextParentBlock. Calls must therefore come in the order the content
 * should appear.
 */
package com.meizu.galtanor.func.editor.contract

import app.util.toJson
import app.util2.boolToInt
import com.meizu.myplus.func.editor.contract.StoreCardBlock
import com.meizu.myplus.func.editor.contract.Style
import com.meizu.myplus.func.editor.contract.TextBlock
import com.meizu.myplus.func.editor.contract.TextParentBlock
import com.meizu.myplus.func.editor.contract.VideoBlock

/**
 * 富文本编辑器Block生成器
 */
class BlockGenerator {
    /**
     * A placeholder sharing EmptyBlock that is never added to blocks, so the first inline call
     * always opens a paragraph.
     */
    private var currentBlock = BaseBlock(children = EmptyBlock)
    val blocks = mutableListOf<BaseBlock>()

    /**
     * Runs before switching to a new block, so a block being left with no children gets one empty
     * TextBlock; e.g. addHeader1 followed by addNewLine leaves the header with [TextBlock("")].
     */
    private fun ensureLastBlock() {
        //如果当前列表是默认列表，直接返回
        if (currentBlock.children === EmptyBlock) {
            return
        }
        //如果children为空，补一个空文本
        if (currentBlock.children!!.isEmpty()) {
            // children is typed as List; the add extension casts it back to MutableList, which
            // works for the paragraph, header and quote blocks here because they are built with
            // mutableListOf.
            currentBlock.children?.add(TextBlock(text = ""))
        }
    }

    /**
     * 添加一个@用户
     */
    fun addAtUser(uid: String, name: String) {
        if (currentBlock !is TextParentBlock) {
            addNewLine()
        }
        currentBlock.children!!.add(MentionBlock(uid, name))
    }

    /**
     * 添加一个分隔符
     */
    fun addDivider() {
        ensureLastBlock()
        currentBlock = DividerBlock()
        blocks += currentBlock
    }

    /**
     * 添加图片块
     */
    fun addFullImage(url: String, width: Int, height: Int, isCover: Boolean) {
        ensureLastBlock()
        // Sizes become pixel strings, e.g. width 640 and height 480 give "640px" and "480px".
        currentBlock = FullImageBlock(url, Style("${width}px", "${height}px"), isCover.boolToInt())
        blocks += currentBlock
    }

    /**
     * 添加一个一级标题
     */
    fun addHeader1() {
        ensureLastBlock()
        currentBlock = H1HeaderBlock(mutableListOf())
        blocks += currentBlock
    }

    /**
     * 添加一个二级标题
     */
    fun addHeader2() {
        ensureLastBlock()
        currentBlock = H2HeaderBlock(mutableListOf())
        blocks += currentBlock
    }

    /**
     * 添加一个三级标题
     */
    fun addHeader3() {
        ensureLastBlock()
        currentBlock = H3HeaderBlock(mutableListOf())
        blocks += currentBlock
    }

    /**
     * 添加一个行内的图片
     */
    fun addImage(url: String, width: Int, height: Int) {
        if (currentBlock !is TextParentBlock) {
            addNewLine()
        }
        // An inline image stays inside the current paragraph, unlike addFullImage, which starts
        // its own block.
        currentBlock.children!!.add(ImageBlock(url, Style("${width}px", "${height}px")))
    }

    /**
     * 开始新的段落，上一个段落新建完成了
     */
    fun addNewLine() {
        ensureLastBlock()
        currentBlock = ParagraphBlock(mutableListOf())
        blocks += currentBlock
    }

    /**
     * 添加一个引用块
     */
    fun addQuote() {
        ensureLastBlock()
        currentBlock = QuoteBlock(mutableListOf())
        blocks += currentBlock
    }

    /**
     * 新建商品的富文本
     */
    fun addStoreProduct(id: String?, number: String?) {
        ensureLastBlock()
        currentBlock = StoreCardBlock(id, number)
        blocks += currentBlock
    }

    /**
     * 增加文本
     */
    fun addText(text: String, bold: Boolean? = null, through: Boolean? = null, italic: Boolean? = null, underline: Boolean? = null) {
        if (currentBlock !is TextParentBlock) {
            addNewLine()
        }
        // Style flags are stored as true or null, never false, via toTrueOrNull.
        currentBlock.children!!.add(TextBlock(text,
                bold.toTrueOrNull(),
                through.toTrueOrNull(),
                italic.toTrueOrNull(),
                underline.toTrueOrNull()))
    }

    /**
     * 增加一个话题
     */
    fun addTopic(topicId: String, topicName: String) {
        if (currentBlock !is TextParentBlock) {
            addNewLine()
        }
        currentBlock.children!!.add(TopicBlock(topicId, topicName))
    }

    /**
     * 添加一个链接
     */
    fun addUrlLink(title: String, url: String, bold: Boolean? = null, through: Boolean? = null, italic: Boolean? = null, underline: Boolean? = null) {
        if (currentBlock !is TextParentBlock) {
            addNewLine()
        }
        val block = TextBlock(title,
                bold.toTrueOrNull(),
                through.toTrueOrNull(),
                italic.toTrueOrNull(),
                underline.toTrueOrNull())
        // The link wraps one styled TextBlock as its only child, the shape BlockValidator checks
        // for.
        currentBlock.children!!.add(LinkBlock(url, listOf(block)))
    }

    /**
     * 添加一个视频
     */
    fun addVideo(url: String, width: Int, height: Int) {
        ensureLastBlock()
        currentBlock = VideoBlock(url, Style("${width}px", "${height}px"))
        blocks += currentBlock
    }

    private fun Boolean?.toTrueOrNull(): Boolean? {
        // Collapses both false and null to null: true gives true, false gives null, null gives
        // null.
        return if (this == true) true else null
    }

    /**
     * Only blocks is serialized; the last block is not passed through ensureLastBlock, so a
     * trailing paragraph with no children keeps an empty list.
     */
    fun generateToJson() = blocks.toJson()
}

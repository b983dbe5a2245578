/*
 * Checks a single block for the content it needs: text runs, link titles, mention and topic names,
 * and image or video sources must be non-empty. A failure returns a Result with valid false and a
 * short English message; block types not listed, and blocks that pass, get Result(true, null).
 * Only the given block is inspected, apart from a link's first child, so children of paragraphs or
 * headers are not visited.
 */
package com.meizu.galtanor.func.editor.contract

import com.meizu.myplus.func.editor.contract.TextBlock
import com.meizu.myplus.func.editor.contract.VideoBlock

/**
 * 对数据进行校验
 */
object BlockValidator {

    /**
     * @param childBlock 要校验的子Block
     * @param ignoreEmptyText 是否忽略text为空
     */
    fun validateBlock(childBlock: BaseBlock, ignoreEmptyText: Boolean): Result {
        when (childBlock) {
            is TextBlock -> {
                // ignoreEmptyText lets blank runs, such as the "" TextBlock in EmptyBlock, count
                // as valid.
                if (childBlock.text.isNullOrEmpty() && !ignoreEmptyText) {
                    return Result(false, "text is empty!")
                }
            }
            is LinkBlock -> {
                // A link fails when it has no children, when its first child is not a TextBlock,
                // or when that child's text is null or empty.
                val block = childBlock.children?.firstOrNull() as? TextBlock
                        ?: return Result(false, "link block has no children")
                if (block.text.isNullOrEmpty()) {
                    return Result(false, "link text is empty")
                }
            }
            is MentionBlock -> {
                if (childBlock.name.isEmpty()) {
                    return Result(false, "user name is empty")
                }
            }
            is TopicBlock -> {
                if (childBlock.name.isEmpty()) {
                    return Result(false, "topic name is empty")
                }
            }
            is ImageBlock -> {
                if (childBlock.src.isEmpty()) {
                    return Result(false, "image url is empty")
                }
            }
            is FullImageBlock -> {
                if (childBlock.src.isNullOrEmpty()) {
                    return Result(false, "image url is empty")
                }
            }
            is VideoBlock -> {
                if (childBlock.src.isNullOrEmpty()) {
                    return Result(false, "video url is empty")
                }
            }
        }
        return Result(true, null)
    }

    /**
     * valid tells whether the block passed; error carries the failure message and is null when
     * valid is true.
     */
    class Result(val valid: Boolean, val error: String?)
}

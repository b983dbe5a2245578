/*
 * The base of the rich-text blocks: a short type code serialized as "t" and nested child blocks
 * serialized as "c", plus helpers that map a block to a top-level paragraph or heading code and
 * test for a blank text line.
 */
package com.meizu.galtanor.func.editor.contract

import com.google.gson.annotations.SerializedName
import com.meizu.myplus.func.editor.contract.TextBlock

/**
 * 基础段落
 */
open class BaseBlock(
    /**
     * 内容类别
     */
    @BlockType
    @SerializedName("t")
    val type: String? = null,
    /**
     * 子段落元素
     */
    @SerializedName("c")
    val children: List<BaseBlock>? = null
) {

    /**
     * Decides by runtime class, not by the type field, so any other block, a quote for example,
     * falls back to "p".
     */
    fun getTopBlockType(): String {
        return when(this) {
            is ParagraphBlock -> "p"
            is H1HeaderBlock -> "h1"
            is H2HeaderBlock -> "h2"
            is H3HeaderBlock -> "h3"
            else -> "p"
        }
    }

    /**
     * 当前段落只有空字符串
     */
    fun isOnlySpaceBlock(): Boolean {
        if (type == "p" || type == "h1" || type == "h2" || type == "h3") {
            // Only the first child is examined: a blank line is a paragraph or heading whose first
            // child is a TextBlock with null or empty text; no children or a non-text first child
            // gives false.
            children?.also { list ->
                if (list.isEmpty()) {
                    return false
                }
                return (list.first() as? TextBlock)?.let {
                    it.text.isNullOrEmpty()
                } ?: false
            }
        }
        return false
    }

    override fun toString() = "type=$type, class:${javaClass.simpleName}"
}

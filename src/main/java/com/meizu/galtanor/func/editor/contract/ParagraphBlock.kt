package com.meizu.galtanor.func.editor.contract

/**
 * 段落
 */
class ParagraphBlock(children: List<BaseBlock>) : BaseBlock(type = "p", children = children), TextParentBlock

package com.meizu.galtanor.func.editor.contract

/**
 * 引用块
 */
class QuoteBlock(children: List<BaseBlock>) : BaseBlock(type = "q", children = children), TextParentBlock

package com.meizu.galtanor.func.editor.contract

import com.meizu.myplus.func.editor.contract.TextParentBlock

/**
 * 引用块
 */
class QuoteBlock(children: List<BaseBlock>) : BaseBlock(type = "q", children = children), TextParentBlock

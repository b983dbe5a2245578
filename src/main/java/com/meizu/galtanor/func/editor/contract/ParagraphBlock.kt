package com.meizu.galtanor.func.editor.contract

import com.meizu.myplus.func.editor.contract.TextParentBlock

/**
 * 段落
 */
class ParagraphBlock(children: List<BaseBlock>) : BaseBlock(type = "p", children = children), TextParentBlock

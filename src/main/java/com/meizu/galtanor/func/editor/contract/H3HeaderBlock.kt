package com.meizu.galtanor.func.editor.contract

import com.meizu.myplus.func.editor.contract.TextParentBlock

/**
 * 3级标题块
 */
class H3HeaderBlock(children: List<BaseBlock>) : BaseBlock(type = "h3", children = children), TextParentBlock

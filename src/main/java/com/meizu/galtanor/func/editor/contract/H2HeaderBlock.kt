package com.meizu.galtanor.func.editor.contract

import com.meizu.myplus.func.editor.contract.TextParentBlock

/**
 * 2级标题块
 */
class H2HeaderBlock(children: List<BaseBlock>) : BaseBlock(type = "h2", children = children), TextParentBlock

package com.meizu.galtanor.func.editor.contract

import com.meizu.myplus.func.editor.contract.TextParentBlock

/**
 * 1级标题块
 */
class H1HeaderBlock(children: List<BaseBlock>) : BaseBlock(type = "h1", children = children), TextParentBlock

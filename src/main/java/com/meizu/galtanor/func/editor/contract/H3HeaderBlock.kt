package com.meizu.galtanor.func.editor.contract

/**
 * 3级标题块
 */
class H3HeaderBlock(children: List<BaseBlock>) : BaseBlock(type = "h3", children = children), TextParentBlock

package com.meizu.galtanor.func.editor.contract

/**
 * 分割线
 */
class DividerBlock : BaseBlock(type = "d", children = EmptyBlock)

package com.meizu.galtanor.func.editor.contract

/**
 * 圈子块
 */
class CircleBlock : BaseBlock(type = "circle", children = EmptyBlock)

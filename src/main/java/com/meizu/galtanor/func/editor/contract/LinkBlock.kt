package com.meizu.galtanor.func.editor.contract

import a6.SerializedName

/**
 * 链接节点
 */
class LinkBlock(
        /**
         * 要跳转的地址
         */
        @SerializedName("r")
        val url: String,
        children: List<BaseBlock>
) : BaseBlock(type = "k", children = children), TextParentBlock

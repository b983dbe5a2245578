package com.meizu.galtanor.func.editor.contract

import com.google.gson.annotations.SerializedName
import com.meizu.myplus.func.editor.contract.TextParentBlock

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

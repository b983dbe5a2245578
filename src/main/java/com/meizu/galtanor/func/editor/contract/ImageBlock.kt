package com.meizu.galtanor.func.editor.contract

import com.google.gson.annotations.SerializedName
import com.meizu.myplus.func.editor.contract.Style

/**
 * 图片块（应和上下文文本放在同一段落）
 * @see BaseBlock type=i
 */
class ImageBlock(
        /**
         * 图片地址
         */
        @SerializedName("s")
        val src: String,
        /**
         * 图片样式
         */
        @SerializedName("y")
        val style: Style? = null
) : BaseBlock(type = "i", children = EmptyBlock)

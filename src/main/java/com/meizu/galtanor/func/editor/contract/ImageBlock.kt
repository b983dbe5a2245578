package com.meizu.galtanor.func.editor.contract

import a6.SerializedName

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

package com.meizu.galtanor.func.editor.contract

import com.google.gson.annotations.SerializedName
import com.meizu.myplus.func.editor.contract.Style

/**
 * z 整幅图片
 * s	图片链接
 * y	排版
 * cv	1是封面,0非
 */
class FullImageBlock(
        /**
         * 图片
         */
        @SerializedName("s")
        val src: String?,
        /**
         * 图片的宽高
         */
        @SerializedName("y")
        val style: Style? = null,
        /**
         * 1是封面,0非
         */
        @SerializedName("cv")
        val cover: Int,
) : BaseBlock(type = "z", children = EmptyBlock)

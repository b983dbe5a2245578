package com.meizu.galtanor.func.editor.contract

import com.google.gson.annotations.SerializedName

/**
 * 话题块
 */
class TopicBlock(
        /**
         * 话题id
         */
        @SerializedName("i")
        val id: String,
        /**
         * 话题名称
         */
        @SerializedName("n")
        val name: String
) : BaseBlock(type = "tc", children = EmptyBlock)

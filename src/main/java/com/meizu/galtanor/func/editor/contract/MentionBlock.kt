package com.meizu.galtanor.func.editor.contract

import com.google.gson.annotations.SerializedName

/**
 * @用户块
 */
class MentionBlock(
        /**
         * 被@用户的uid
         */
        @SerializedName("u")
        val uid: String? = null,
        /**
         * 昵称
         */
        @SerializedName("n")
        val name: String
) : BaseBlock(type = "m", children = EmptyBlock)

package com.meizu.myplus.func.editor.contract

import com.google.gson.annotations.SerializedName

/**
 * Serialized under the short type tag "sc" and never holds child blocks.
 */
class StoreCardBlock(@SerializedName("id") val id: String?, @SerializedName("no") val number: String?)
    : BaseBlock(type = "sc", children = emptyBlock)

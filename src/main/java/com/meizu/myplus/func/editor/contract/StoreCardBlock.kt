/*
 * Declares a JSON block with nullable id and number, a fixed type tag and EmptyBlock children.
 */
package com.meizu.myplus.func.editor.contract

import com.google.gson.annotations.SerializedName
import com.meizu.galtanor.func.editor.contract.BaseBlock
import com.meizu.galtanor.func.editor.contract.EmptyBlock

class StoreCardBlock(@SerializedName("id") val id: String?, @SerializedName("no") val number: String?)
    : BaseBlock(type = "sc", children = EmptyBlock)

/*
 * Describes a text run with optional bold, strikethrough, italic and underline flags; underline
 * has no SerializedName, so Gson uses its field name.
 */
package com.meizu.myplus.func.editor.contract

import com.google.gson.annotations.SerializedName
import com.meizu.galtanor.func.editor.contract.BaseBlock

 class TextBlock(@SerializedName("x") val text: String?,
                              @SerializedName("b") var bold: Boolean? = null,
                              @SerializedName("th") val through: Boolean? = null,
                              @SerializedName("l") val italic: Boolean? = null,
                              val underline: Boolean? = null) : BaseBlock(null, null)

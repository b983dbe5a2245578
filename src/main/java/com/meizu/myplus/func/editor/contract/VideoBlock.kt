/*
 * Describes a video block: source and optional Style come from JSON keys s and y, while
 * videoHdPath and videoCoverPath are mutable fields with null defaults.
 */
package com.meizu.myplus.func.editor.contract

import com.google.gson.annotations.SerializedName
import com.meizu.galtanor.func.editor.contract.BaseBlock
import com.meizu.galtanor.func.editor.contract.EmptyBlock

class VideoBlock(@SerializedName("s") val src: String?,
                                  @SerializedName("y") val style: Style? = null,
                                  var videoHdPath: String? = null,
                                  var videoCoverPath: String? = null
) : BaseBlock(type = "v", children = EmptyBlock)

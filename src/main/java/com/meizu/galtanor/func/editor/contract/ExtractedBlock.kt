package com.meizu.galtanor.func.editor.contract

import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.net.bean.UserItemData

/**
 * 从编辑器解析出来的Block数据
 */
class ExtractedBlock(val blocks: List<BaseBlock>,
                     val blockJson: String?,
                     val atUsers: List<UserItemData>?,
                     val topics: List<TopicsItemData>?)

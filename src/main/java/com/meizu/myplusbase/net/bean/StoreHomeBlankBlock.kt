package com.meizu.myplusbase.net.bean

/**
 * 空白区域填充
 */
class StoreHomeBlankBlock(type: String, val detail: Any? = null) : BaseItemBlock(type)

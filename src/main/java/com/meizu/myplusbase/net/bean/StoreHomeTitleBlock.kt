package com.meizu.myplusbase.net.bean

/**
 * A section title row of the store home list; detail is the shown text.
 */
class StoreHomeTitleBlock(type: String, val detail: String?) : BaseItemBlock(type)

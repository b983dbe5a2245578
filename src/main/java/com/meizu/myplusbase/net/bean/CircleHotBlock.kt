package com.meizu.myplusbase.net.bean

/**
 * 社区-我的热榜板块
 */
class CircleHotBlock(
    type: String,
    val detail: ArrayList<CircleItemData>
) : BaseItemBlock(type)

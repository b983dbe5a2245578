package com.meizu.myplusbase.net.bean

/**
 * 商品区域数据
 */
class StoreHomeFeedBlock(type: String, val detail: SimpleGoodsInfo) : BaseItemBlock(type)

package com.meizu.myplusbase.net.bean

/**
 * 在线表情中的单个表情
 */
class OnlineStickerContent(val symbol: String?, val image: String?, val isGif: Boolean) {
}

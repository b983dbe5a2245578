package com.meizu.myplusbase.net.bean

/**
 * 在线表情所属的表情库
 */
class OnlineStickersCategory(val icon: String?, val contents: List<OnlineStickerContent>?) {
}

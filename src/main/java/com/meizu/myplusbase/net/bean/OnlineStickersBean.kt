package com.meizu.myplusbase.net.bean

/**
 * 当前在线表情类
 */
class OnlineStickersBean(val icon: String?, val symbols: List<String>?) {
}

package com.meizu.myplusbase.net.bean

import a6.c_2

/**
 * 数智车服务-内容
 */
data class CarTabSrcData(@c_2("src") val src: Any)

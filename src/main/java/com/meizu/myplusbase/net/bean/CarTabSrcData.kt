package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * 数智车服务-内容
 */
data class CarTabSrcData(@c_2("src") val src: Any)

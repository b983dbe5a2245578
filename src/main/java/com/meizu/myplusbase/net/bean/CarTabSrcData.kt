package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

/**
 * 数智车服务-内容
 */
data class CarTabSrcData(@SerializedName("src") val src: Any)

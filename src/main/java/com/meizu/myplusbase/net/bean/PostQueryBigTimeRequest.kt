package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

// 请求大定金额
class PostQueryBigTimeRequest constructor(
    @SerializedName("seriesCode")
    val seriesCode: String?
)

package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

/**
 *   Description :Banner数据模型
 */
data class BannerBean(@SerializedName("position" ) val position : String,
                      @SerializedName("sourceList") val sourceList: List<BannerSourceBean>
)

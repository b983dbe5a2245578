package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 *   Description :Banner数据模型
 */
data class BannerSourceBean(@SerializedName("description") val description : Any,
                            @SerializedName("imageUrl") val imageUrl: String,
                            @SerializedName("jumpType") @AllowedJumpType(values = ["INNER_MODULE",
                              "EXTERNAL", "H5", "NONE"]) val jumpType: String?,
                            @SerializedName("jumpUrl") val jumpUrl: String?,
                            @SerializedName("name") val name: String,
                            @SerializedName("sort") val sort: Int,
                            @SerializedName("title") val title: String
):Serializable

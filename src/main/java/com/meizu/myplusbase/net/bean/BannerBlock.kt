/*
 * Gson model that pairs a banner image URL with its jump target.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class BannerBlock(@SerializedName("imageUrl") val imageUrl: String,
                       @SerializedName("jumpUrl") val jumpUrl: String)

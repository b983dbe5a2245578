/*
 * Wraps a banner block list that Gson fills from JSON key block_1349 or from its alternate,
 * block_1350.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class PostBannerBean(
        @SerializedName(
                value = "block_1349",
                alternate = ["block_1350"]
        ) val block_1349: List<BannerBlock>
)

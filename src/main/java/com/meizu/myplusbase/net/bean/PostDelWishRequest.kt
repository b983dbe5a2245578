/*
 * Request body holding one nullable orderBigId under the same JSON key.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

class PostDelWishRequest(
        @SerializedName("orderBigId")
        val orderBigId: Int?
)

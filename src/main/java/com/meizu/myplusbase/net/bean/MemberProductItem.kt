/*
 * Gson binds the JSON key path to image; registerTime may be null.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

class MemberProductItem(
    @SerializedName("path")
    val image: String?,
    val name: String,
    val id: Int,
    val registerTime: Long?
)

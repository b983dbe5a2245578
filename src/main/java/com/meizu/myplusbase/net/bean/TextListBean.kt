/*
 * Pairs a code with its text, read by Gson and passable as Serializable.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TextListBean constructor(
    @SerializedName("code") var code: String? = null,
    @SerializedName("text") var text: String? = null
) : Serializable

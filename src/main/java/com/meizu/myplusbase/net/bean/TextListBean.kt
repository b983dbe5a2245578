package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Both fields default to null and are mutable, and Serializable lets instances travel through Java
 * serialization.
 */
data class TextListBean constructor(
    @c_2("code") var code: String? = null,
    @c_2("text") var text: String? = null
) : Serializable

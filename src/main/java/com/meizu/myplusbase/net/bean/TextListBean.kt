package com.meizu.myplusbase.net.bean

import a6.c_2

import java.io.Serializable

/**
 * Both fields default to null and are mutable, and Serializable lets instances travel through Java
 * serialization.
 */
data class TextListBean constructor(
    @c_2("code") var code: String? = null,
    @c_2("text") var text: String? = null
) : Serializable

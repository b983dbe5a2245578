package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Field names are pinned by annotation so renaming properties keeps the JSON keys; captcha may be
 * null.
 */
data class AuthBindPhoneRequest(
    @c_2("mobile")
    val mobile: String,
    @c_2("captcha")
    val captcha: String?
)

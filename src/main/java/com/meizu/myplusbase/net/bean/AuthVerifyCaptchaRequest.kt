package com.meizu.myplusbase.net.bean

import a6.c_2

/**
 * Request body carrying the captcha entered by the user.
 */
data class AuthVerifyCaptchaRequest(
    @c_2("captcha")
    val captcha: String
)

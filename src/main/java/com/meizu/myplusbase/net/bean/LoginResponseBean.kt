package com.meizu.myplusbase.net.bean

/**
 * 登录请求返回的数据
 */
class LoginResponseBean(
    val cookieBean: CookieItemBean,
    val userItemData: UserItemData
)

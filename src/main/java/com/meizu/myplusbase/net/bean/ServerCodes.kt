/*
 * Groups server result codes into lists and single values, so a response code can be checked by
 * list membership or direct comparison.
 */
package com.meizu.myplusbase.net.bean

object ServerCodes {

    val forbiddenTypes = listOf(
        1111500210,// 账号被封禁
        1100000404, // 账号未注册
        1100400000 // 非法的请求
    )

    val busyTypes = listOf(
        0, // Socket 超时
        404,
        500,
        502,
        503,
        1111500100, // 服务器内部错误
        1111500117,
        1111500118,
        1190000000
    )

    val shouldBindPhone = 1100500223 //1100500223 未绑定手机号需绑定才能使用该功能

    val accountLockdown = 1100500224 //账号封禁被锁定，需要验证账号
}

/*
 * Carries temporary storage credentials with their expiry, a root path and optional video
 * settings; every field is nullable.
 */
package com.meizu.myplusbase.net.bean

class OssStsBean(
    /**
     * 过期时间
     */
    val expiration: String?,

    /**
     * rootpath
     */
    val path: String?,

    /**
     * 视频参数
     */
    val video: OssVideoConfig?,

    val key: String?,

    val secret: String?,

    val token: String?
)

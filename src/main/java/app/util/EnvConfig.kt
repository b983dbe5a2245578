/*
 * One lazily created instance, shared by every caller, holds the gateway key.
 */
package app.util

/**
 * 网关环境配置: 请求签名的密钥。
 */
class EnvConfig private constructor() {
    val appKey: String = "YOUR_APP_KEY"

    companion object {
        val instance: EnvConfig by lazy { EnvConfig() }
    }
}

/*
 * Read-only values that AppInfoHolder exposes once the app registers an implementation.
 */
package appinfo

/**
 * 应用标识信息: 客户端标识、版本号、会话号与当前登录凭证。
 */
interface AppInfoProvider {
    val clientKey: String
    val appVersion: String
    val sessionId: String
    val authToken: String
}

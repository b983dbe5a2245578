/*
 * Builds gateway headers for each request: a timestamp, a random nonce, and an MD5 signature over
 * them keyed by the app key from EnvConfig.
 */
package app.network

import app.time.TimestampGenerator
import app.util.EnvConfig
import java.security.MessageDigest

/**
 * 网关签名请求头构造器:
 *  - Xm-Timestamp / Xm-Nonce: 每次请求生成
 *  - Xm-Sign: MD5(signSecret + appId + nonce + timestamp + signSecret) 的小写 hex
 */
object SignedHeaders {
    private const val appId = "YOUR_APP_ID"

    /** 签名密钥. */
    private val signSecret: String = EnvConfig.instance.appKey

    /**
     * Returns a fresh map on each call, so the timestamp, the nonce (a 36-character UUID string)
     * and the signature all differ per request. appVersion fills both Xm-App-Ver and
     * X-Tenant-Version.
     */
    fun buildHeaders(): Map<String, String> {
        val provider = ApiClient.getInfoProvider()
            ?: return HashMap()  // 未 setInfoProvider
        val timestamp = TimestampGenerator().generate().toString()
        val nonce = java.util.UUID.randomUUID().toString()
        return mapOf(
            "Authorization" to provider.authToken,
            "Xm-App-Id" to appId,
            "Xm-Timestamp" to timestamp,
            "Xm-Nonce" to nonce,
            "Xm-Sign" to sign(timestamp, nonce),
            "Xm-Device-Model" to android.os.Build.MODEL,
            "Xm-Client-Type" to "APP_ANDROID",
            "Xm-System-Ver" to android.os.Build.VERSION.RELEASE,
            "Xm-App-Ver" to provider.appVersion,
            // 租户信息
            "X-Tenant-Code" to "car",
            "X-Tenant-Client" to "ANDROID",
            "X-Tenant-Version" to provider.appVersion,
        )
    }

    /** MD5(signSecret + appId + nonce + timestamp + signSecret) → 小写 hex. */
    private fun sign(timestamp: String, nonce: String): String {
        // Changing the order of these parts or the encoding changes every signature.
        val raw = "$signSecret$appId$nonce$timestamp$signSecret"
        val digest = MessageDigest.getInstance("MD5")
        val bytes = digest.digest(raw.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder(32)
        // MD5 yields 16 bytes, so the result always has 32 characters; %02x prints each byte
        // unsigned and zero-padded, so 10 becomes 0a and -1 becomes ff.
        for (b in bytes) sb.append(String.format("%02x", b))
        return sb.toString()
    }
}

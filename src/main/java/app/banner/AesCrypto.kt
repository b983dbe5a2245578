/*
 * Encrypts and decrypts UTF-8 strings with AES, reading the base64 key from a system property on
 * each call, and supplies base64 and byte-array helpers. encrypt returns base64 of a random
 * 16-byte IV followed by CFB ciphertext; decrypt reverses exactly that layout by splitting off the
 * first 16 bytes as the IV. encryptEcb instead returns base64 of padded ECB ciphertext with no IV
 * prefix, so decrypt cannot read its output.
 */
package app.banner

import android.annotation.SuppressLint
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCrypto {

    /** 密钥的设置项: 系统属性 [KEY_PROPERTY] 给出 base64 密钥, 未设置时用占位值。 */
    const val KEY_PROPERTY = "galtanor.aesKey"

    /**
     * The getter runs on every access, so a changed property applies from the next call; the
     * decoded key must be 16, 24 or 32 bytes or cipher init throws.
     */
    private val keyBase64: String
        get() = System.getProperty(KEY_PROPERTY) ?: "YOUR_AES_KEY_BASE64"

    fun decrypt(src: String): String {
        val bytesToDecrypt: ByteArray = decodeBase64(src)
        val secretKey: ByteArray = decodeBase64(keyBase64)

        val iv = ByteArray(16)
        // Decoded input shorter than 16 bytes makes arraycopy throw; exactly 16 bytes yields an
        // empty plaintext.
        System.arraycopy(bytesToDecrypt, 0, iv, 0, iv.size)

        val cipherByteLen = bytesToDecrypt.size - iv.size
        val cipherBytes = ByteArray(cipherByteLen)
        System.arraycopy(bytesToDecrypt, iv.size, cipherBytes, 0, cipherByteLen)

        val secretKeySpec = SecretKeySpec(secretKey, "AES")
        // CFB uses no padding, so the ciphertext is as long as the plaintext bytes: a 5-byte
        // string becomes 21 bytes with the IV before base64.
        val cipher = Cipher.getInstance("AES/CFB/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(iv))

        val result = cipher.doFinal(cipherBytes)

        return String(result, StandardCharsets.UTF_8)
    }

    fun encrypt(src: String): String {
        val bytesToEncrypt = src.toByteArray(StandardCharsets.UTF_8)
        val secretKey = decodeBase64(keyBase64)

        val iv = ByteArray(16)
        // A fresh random IV per call means the same input encrypts to different output each time.
        SecureRandom().nextBytes(iv)

        val cipher = Cipher.getInstance("AES/CFB/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(secretKey, "AES"), IvParameterSpec(iv))

        val encryptedBytes = cipher.doFinal(bytesToEncrypt)

        return encodeBase64(concat(iv, encryptedBytes))
    }

    /**
     * AES/ECB/PKCS5Padding 加密，结果转为 base64 字符串。
     */
    @SuppressLint("GetInstance")
    fun encryptEcb(src: String): String {
        val bytesToEncrypt = src.toByteArray(StandardCharsets.UTF_8)
        val secretKey = decodeBase64(keyBase64)
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(secretKey, "AES"))
        val encryptedBytes = cipher.doFinal(bytesToEncrypt)
        return encodeBase64(encryptedBytes)
    }

    /**
     * The IV must be 16 bytes long.
     * If a data is provided, it will take its first 16 bytes; if the data is shorter than 16 bytes, it will cycle through them.
     */
    fun buildIv(data: String?): ByteArray {
        val iv = ByteArray(16)
        if (data != null && data.isNotEmpty()) {
            // 将数据转换为字节数组
            val dataBytes = data.toByteArray(StandardCharsets.UTF_8)

            // 循环填充到16个字节
            for (i in iv.indices) {
                // Example: "abc" fills the 16 slots as a,b,c,a,b,c and so on, ending on a.
                iv[i] = dataBytes[i % dataBytes.size] // 循环获取字节
            }
        } else {
            // 如果没有提供数据，使用默认值，全为字符 '0'
            for (i in iv.indices) {
                iv[i] = '0'.code.toByte()
            }
        }
        return iv
    }

    fun concat(first: ByteArray, second: ByteArray): ByteArray {
        val result = ByteArray(first.size + second.size)
        System.arraycopy(first, 0, result, 0, first.size)
        System.arraycopy(second, 0, result, first.size, second.size)
        return result
    }

    @SuppressLint("NewApi")
    fun decodeBase64(src: String): ByteArray {
        return Base64.getDecoder().decode(src)
    }

    @SuppressLint("NewApi")
    fun encodeBase64(srcBytes: ByteArray): String {
        return Base64.getEncoder().encodeToString(srcBytes)
    }

}

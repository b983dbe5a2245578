/*
 * Masks the middle of a phone-number string.
 */
package app.banner

/**
 * 手机号脱敏工具
 */
object PhoneMasker {

    /**
     * 对手机号进行脱敏处理
     *
     * 规则：显示前4位，中间3位用***替代，显示后4位
     *
     * @return 脱敏后的手机号，如果输入为空则返回空字符串
     */
    fun String?.maskPhoneNumber(): String {
        if (this.isNullOrEmpty()) return ""
        // Strings shorter than 11 characters are returned unchanged.
        if (this.length < 11) return this

        // For example, "12345678901" becomes "1234***8901".
        return this.replaceRange(
            startIndex = 4,
            endIndex = 7,
            replacement = "***"
        )
    }


}

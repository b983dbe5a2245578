package app.util2

/**
 * 添加(@,#等)标志：
 * 1. 如果已以标志开头，保持原样；
 * 2. 否则在前部加上标志；
 * appendSpaceAfter 为 true 时，后部再加一个空格。
 */
fun String.attachSign(sign: String, appendSpaceAfter: Boolean = true): String {
    return if (appendSpaceAfter) {
        // Only the prefix is conditional; the trailing space is added even when the sign was
        // already present.
        if (startsWith(sign)) {
            "$this "
        } else {
            "$sign$this "
        }
    } else {
        if (startsWith(sign)) {
            this
        } else {
            "$sign$this"
        }
    }
}

/**
 * attachSign under the object name some callers use.
 */
object SignUtil {
    fun attachSign(text: String, sign: String, appendSpaceAfter: Boolean = true): String =
        text.attachSign(sign, appendSpaceAfter)
}

/*
 * Lists the indexes of newline characters in text, in ascending order.
 */
package app.util2

object LineIndexUtil {
    /**
     * 返回内容中换行符的位置，从索引 1 开始查找。
     */
    fun findNewlines(content: CharSequence): List<Int> {
        val list = arrayListOf<Int>()
        var start = 0
        while (true) {
            // Adding 1 to start skips index 0 on the first pass, so a leading newline is never
            // reported.
            start = content.indexOf("\n", start + 1)
            if (start < 0) break
            list.add(start)
        }
        return list
    }
}

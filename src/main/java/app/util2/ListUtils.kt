/*
 * Swaps a mutable list's content in place, so existing references to it see the new items.
 */
package app.util2

object ListUtils {

    /**
     * Replaces the content of dst with src in place; a null src leaves dst empty.
     */
    fun <T> replaceAll(dst: MutableList<T>, src: List<T>?) {
        dst.clear()
        if (src != null) dst.addAll(src)
    }
}

package app.banner

import android.net.Uri

/**
 * Checks links typed by users before they are put into content.
 */
object UrlUtil {

    /**
     * A link is valid when it has no spaces and parses to a scheme and a host, e.g.
     * "https://a.example/x" or "dcapp://post/detail?id=1".
     */
    fun isValid(url: String?): Boolean {
        if (url.isNullOrBlank() || url.any { it.isWhitespace() }) return false
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return false
        return !uri.scheme.isNullOrEmpty() && !uri.host.isNullOrEmpty()
    }
}

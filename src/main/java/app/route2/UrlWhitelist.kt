/*
 * Decides whether a URL is on a server-supplied allow list by matching its host and path against
 * each pattern. The list is fetched through the forum service and cached in whiteLinks, with the
 * loaded flag set, so later checks reuse it. A failed fetch leaves the flag unset. loadWhiteLinks
 * can also fill the cache directly. Both URL and pattern are parsed as URIs, and a pattern allows
 * the URL only when its host and its path both match.
 */
package app.route2

import android.net.Uri
import app.network.ApiClient
import app.util.enqueueDataResult

internal object UrlWhitelist {
    // Set once the white links have been fetched from the server
    private var loaded = false
    private val whiteLinks: ArrayList<String> = arrayListOf()

    // Hosts are compared label by label; a "*" label in the pattern matches any label
    fun matchHost(pattern: String?, source: String?): Boolean {
        // A null pattern host matches anything, even a null source host.
        if (pattern == null) return true
        if (source == null) return false

        val hostP1 = pattern.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
        val hostP2 = source.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
        // Label counts must be equal, so "*.site.org" matches "m.site.org" but not "site.org" or
        // "a.m.site.org".
        if (hostP1.size != hostP2.size)
            return false
        hostP2.indices.forEach {
            if ("*" != hostP1[it] && hostP2[it] != hostP1[it])
                return false
        }
        return true
    }

    // Paths are compared segment by segment; a trailing "*" in the pattern also matches any further segments
    fun matchPath(pattern: String?, source: String?): Boolean {
        // An empty or null pattern path allows only an empty or null source path.
        if (pattern == null || pattern.isEmpty()) {
            return source === null || source.isEmpty()
        }

        val pathP1 = pattern.split("/".toRegex()).dropLastWhile { it.isEmpty() }
        val pathP2 = source?.split("/".toRegex())?.dropLastWhile { it.isEmpty() } ?: listOf()
        val count = Math.max(pathP2.size, pathP1.size)
        for (i in 0 until count) {
            val pathPart =
                if (i <= pathP1.size - 1) {
                    pathP1[i]
                } else if (pathP1.isNotEmpty() && pathP1[pathP1.size - 1] == "*") {
                    "*"
                } else {
                    null
                }
            if ("*" != pathPart) {
                val pathPart2 =
                    if (i <= pathP2.size - 1) {
                        pathP2[i]
                    } else {
                        null
                    }
                if (pathPart2 == null || pathPart2 != pathPart)
                    return false
            }
        }
        return true
    }

    fun loadWhiteLinksAndCheck(url: String?, doFinish:(allowed: Boolean)->Unit) {
        if (!loaded) {
            val call = ApiClient.forumService.getWhiteLinks()
            call.enqueueDataResult { resource ->
                if (!resource.success) {
                    doFinish(false)
                    return@enqueueDataResult
                }
                loadWhiteLinks(resource.data)
                doFinish(url.matchesAnyPattern(whiteLinks))
            }
        } else {
            doFinish(url.matchesAnyPattern(whiteLinks))
        }
    }

    private fun String?.matchesAnyPattern(patterns: List<String?>?): Boolean {
        if (this == null) {
            return false
        }
        if (patterns.isNullOrEmpty()) {
            return false
        }
        val uri = if(startsWith("http")){
            Uri.parse(this)
        }else{
            Uri.parse("http://$this")
        }
        patterns.forEach {
            if (it == null) {
                return@forEach
            }
            val patternUri =if(it.startsWith("http")){
                Uri.parse(it)
            }else{
                Uri.parse("http://$it")
            }

            val c1 = matchHost(patternUri.authority, uri.authority)
            val c2 = matchPath(patternUri.path, uri.path)
            if (c1 && c2) {
                return true
            }
        }
        return false

    }

    fun loadWhiteLinks(data: List<String>?) {
        // The list is replaced, not merged. Null data gives an empty list, and then every URL is
        // denied.
        loaded = true
        whiteLinks.clear()
        whiteLinks.addAll(data ?: listOf())
    }
}

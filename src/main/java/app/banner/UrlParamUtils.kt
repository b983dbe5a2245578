/*
 * Parses a URL string with Android's Uri and returns one query parameter.
 */
package app.banner

import android.net.Uri

object UrlParamUtils {

    fun getQueryParam(url: String?, paramKey: String?): String? {
        val uri = Uri.parse(url)
        return uri.getQueryParameter(paramKey)
    }

}

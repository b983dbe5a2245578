/*
 * Extracts the payload bytes of a base64 data uri; text without a comma is decoded whole.
 */
package app.util

import android.util.Base64

object DataUriUtils {
    /**
     * The bytes of a base64 data uri such as "data:image/png;base64,iVBOR...": the text after the
     * first comma, decoded. Throws IllegalArgumentException when it is not valid base64.
     */
    fun decodeDataUri(dataUri: String): ByteArray =
        Base64.decode(dataUri.substringAfter(','), Base64.DEFAULT)
}

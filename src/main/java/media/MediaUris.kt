/*
 * Builds the content URI string of a MediaStore image or video row from the row id.
 */
package media

import android.content.ContentUris
import android.provider.MediaStore

/**
 * Content URIs of MediaStore rows, used instead of file paths from Android 10 on.
 */
object MediaUris {

    /**
     * The content URI of the image or video with this MediaStore id; the MIME type picks the table.
     */
    fun toContentUri(id: Long, mimeType: String?): String {
        // A null type, or any type not starting with video (image/png, for example), goes to the
        // image table.
        val table = if (mimeType?.startsWith("video") == true) {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        return ContentUris.withAppendedId(table, id).toString()
    }
}

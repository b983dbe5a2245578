/*
 * Both save paths share one insert flow: create the media store row, write the bytes through it,
 * then publish the item. Only the source of the bytes differs.
 */
package app.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.OutputStream

/**
 * Saves images into the shared Pictures/<dirName> collection so the gallery shows them. Returns
 * the new item's uri, or null when the media store refused the insert.
 */
object ImageFileSaver {

    fun saveFileToGallery(file: File, context: Context, fileName: String, dirName: String): Uri? =
        insert(context, fileName, dirName) { out -> file.inputStream().use { it.copyTo(out) } }

    /**
     * Writes the bitmap as JPEG at quality 95.
     */
    fun saveBitmapToGallery(bitmap: Bitmap, context: Context, fileName: String, dirName: String): Uri? =
        insert(context, fileName, dirName) { out -> bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out) }

    private fun insert(context: Context, fileName: String, dirName: String, write: (OutputStream) -> Unit): Uri? {
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // On Android 10 and later the item lands in Pictures/dirName and stays pending, hidden
            // from other apps, until it is written. Below Android 10, dirName is not used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + dirName)
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        try {
            // A null output stream counts as a failure too.
            resolver.openOutputStream(uri)?.use(write) ?: throw IllegalStateException("no output stream")
        } catch (e: Exception) {
            // A half-written item is removed rather than left broken in the gallery.
            resolver.delete(uri, null, null)
            // A failed write therefore reaches the caller as an exception, not as null.
            throw e
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Cleared so the update changes only IS_PENDING, which publishes the item.
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
        }
        return uri
    }
}

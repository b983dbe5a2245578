/*
 * Answers image size questions cheaply by decoding only headers, turns EXIF orientation into
 * rotation and mirror values, and draws views into bitmaps. The size readers all funnel into
 * decodeBounds, and the alias functions return the same results as the functions they call.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.media.ExifInterface
import android.net.Uri
import android.util.Size
import android.view.View
import java.io.File
import java.io.InputStream

/**
 * Image sizes read from the file header only (no pixels are decoded), EXIF orientation, and
 * bitmaps drawn from views.
 */
object ImageSizeHelper {

    /**
     * The stored size of the image, or null when the file cannot be read or is not an image.
     */
    fun getImageSize(file: File): Size? = decodeBounds { BitmapFactory.decodeFile(file.absolutePath, it) }

    /**
     * path is a file path or a content:// or file:// uri.
     */
    fun getImageSize(path: String?): Size? {
        // Null or empty gives null.
        if (path.isNullOrEmpty()) return null
        if (!path.startsWith("content://") && !path.startsWith("file://")) return getImageSize(File(path))
        return try {
            // A uri the resolver cannot open gives null, from a null stream or a caught exception;
            // the stream is closed after reading.
            getApplication().contentResolver.openInputStream(Uri.parse(path))?.use { stream ->
                decodeBounds { BitmapFactory.decodeStream(stream, null, it) }
            }
        } catch (e: Exception) {
            null
        }
    }

    fun readSize(file: File): Size? = getImageSize(file)

    fun readImageSize(path: String?): Size? = getImageSize(path)

    private inline fun decodeBounds(decode: (BitmapFactory.Options) -> Unit): Size? {
        // With inJustDecodeBounds the decoder allocates no pixels and only fills outWidth and
        // outHeight.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        try {
            decode(options)
        } catch (e: Exception) {
            return null
        }
        // A non-image leaves both sizes at -1, which gives null. The size is as stored: a photo
        // stored as 4000x3000 with a 90-degree EXIF tag is still reported as 4000x3000.
        if (options.outWidth <= 0 || options.outHeight <= 0) return null
        return Size(options.outWidth, options.outHeight)
    }

    /**
     * The EXIF orientation tag, or ORIENTATION_UNDEFINED when the stream has none or fails.
     */
    fun readExifOrientation(inputStream: InputStream): Int = try {
        // Reads from the stream without closing it; the caller owns it.
        ExifInterface(inputStream).getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )
    } catch (e: Exception) {
        ExifInterface.ORIENTATION_UNDEFINED
    }

    fun orientationToDegrees(orientation: Int): Int = when (orientation) {
        // The mirrored orientations pair a turn with a mirror. TRANSPOSE gives 90 here and -1 from
        // exifTranslation, and FLIP_VERTICAL gives 180 and -1. Undefined or normal gives 0.
        ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> 90
        ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
        ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> 270
        else -> 0
    }

    /**
     * -1 when the orientation mirrors the image, otherwise 1, as the crop library expects.
     */
    fun exifTranslation(orientation: Int): Int = when (orientation) {
        // Example: FLIP_HORIZONTAL gives 0 degrees and -1, a mirror alone.
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL, ExifInterface.ORIENTATION_FLIP_VERTICAL,
        ExifInterface.ORIENTATION_TRANSPOSE, ExifInterface.ORIENTATION_TRANSVERSE -> -1
        else -> 1
    }

    /**
     * The view drawn at its current size into a new bitmap; the view must be laid out.
     */
    fun captureView(view: View): Bitmap {
        // A view with zero width or height makes createBitmap throw IllegalArgumentException. At 4
        // bytes per pixel, a 1080x1920 view takes about 8.3 MB.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Same as captureView.
     */
    fun getSize(view: View): Bitmap = captureView(view)
}

// Stand-in for the image compressor library the app uses before uploads (Compressor.with(context)
// .threshold(px).load(uri).keepAlpha(flag).get()): decodes each image scaled down so that its long
// side is at most the threshold, and writes it to the cache directory as JPEG (PNG when alpha is
// kept and the image has it).
package compressor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class Compressor private constructor(private val context: Context) {

    private val sources = mutableListOf<Uri>()
    private var threshold = 0
    private var keepAlpha = false

    fun threshold(maxSide: Int): Compressor = apply { threshold = maxSide }

    fun load(uri: Uri): Compressor = apply { sources.add(uri) }

    fun keepAlpha(keep: Boolean): Compressor = apply { keepAlpha = keep }

    /**
     * Compresses every loaded image, in order; throws IOException when one cannot be read.
     */
    @Throws(IOException::class)
    fun get(): List<File> = sources.map { compress(it) }

    private fun open(uri: Uri): InputStream {
        return if (uri.scheme == null || uri.scheme == "file") {
            File(uri.path ?: throw IOException("no path: $uri")).inputStream()
        } else {
            context.contentResolver.openInputStream(uri) ?: throw IOException("cannot open $uri")
        }
    }

    private fun compress(uri: Uri): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IOException("not an image: $uri")
        var sample = 1
        if (threshold > 0) {
            while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= threshold) sample *= 2
        }
        val bitmap = open(uri).use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: throw IOException("cannot decode $uri")
        val png = keepAlpha && bitmap.hasAlpha()
        val dir = File(context.cacheDir, "compressor").apply { mkdirs() }
        val out = File(dir, "${System.nanoTime()}" + if (png) ".png" else ".jpg")
        FileOutputStream(out).use {
            bitmap.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 85, it)
        }
        bitmap.recycle()
        return out
    }

    companion object {
        fun with(context: Context): Compressor = Compressor(context.applicationContext ?: context)
    }
}

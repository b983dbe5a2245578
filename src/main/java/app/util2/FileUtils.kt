/*
 * Stateless file and Uri helpers for size text, stream copying, turning a path into a Uri,
 * guessing a Uri's extension, copying a Uri into a local file and choosing a cache directory.
 * parseUri and copyUriToFile both build content Uris through FileProvider with the authority from
 * getFileProviderAuthority, so the provider declared in the manifest must use that authority.
 * Failures are mostly absorbed: copyStream prints them, getFileExtension returns null, and
 * copyUriToFile returns the exception instead of throwing it.
 */
package app.util2

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object FileUtils {
    /** Callers reach the helper as FileUtils.instance. */
    val instance: FileUtils
        get() = this

    /**
     * Integer division truncates, so 1536 bytes gives "1" and anything under 1024 gives "0".
     */
    fun toKilobytes(bytesCount: Long): String {
         return (bytesCount / 1024).toString()
    }

    /**
     * Two truncating divisions: 3,145,727 bytes becomes 3071 KB, then "2".
     */
    fun toMegabytes(bytesCount: Long): String {
        return (bytesCount / 1024 / 1024).toString()
    }

     /**
      * Reads 4096-byte chunks until read returns -1, then flushes. Closing the buffered wrappers
      * in finally also closes input and output, even after a failure. An IOException is printed
      * and not rethrown.
      */
     fun copyStream(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(4096)
        val bufferedInput = BufferedInputStream(input, 4096)
        val bufferedOutput = BufferedOutputStream(output, 4096)
        try {
            var read: Int
            while (bufferedInput.read(buffer, 0, 4096).also { read = it } != -1) {
                bufferedOutput.write(buffer, 0, read)
            }
            bufferedOutput.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            closeQuietly(bufferedOutput)
            closeQuietly(bufferedInput)
        }
    }

    /**
     * Only IOException is ignored; any other exception from close still propagates.
     */
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: IOException) {
            // do nothing
        }
    }

    /**
     * Strings starting with content: or http, which includes https, are parsed as they stand;
     * anything else is treated as a file path.
     */
    fun parseUri(context: Context, path: String): Uri {
        if (path.startsWith("content:")) {
            return Uri.parse(path)
        }
        if (path.startsWith("http")) {
            return Uri.parse(path)
        }
        // From API 24 a FileProvider content Uri is built. If getUriForFile throws, for example
        // for a path outside the provider's configured roots, a plain file Uri is returned
        // instead.
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(context, getFileProviderAuthority(context), File(path))
            } else {
                Uri.fromFile(File(path))
            }
        } catch (e: Exception) {
            Uri.fromFile(File(path))
        }
    }

    /**
     * Returns the extension without a dot, or null when none is found or a step throws. Content
     * Uris try the MIME type and then the display name, file Uris use the path, and other schemes
     * use the MIME type only.
     */
    @SuppressLint("Range")
    fun getFileExtension(uri: Uri, context: Context): String? {
        var extension: String? = null
        try {
            if (uri.scheme == ContentResolver.SCHEME_CONTENT) { //If scheme is a content
                val mime = MimeTypeMap.getSingleton()
                val mimeExtension = mime.getExtensionFromMimeType(context.contentResolver.getType(uri))
                if (mimeExtension == null || mimeExtension.isEmpty()) {
                    val cursor = context.contentResolver.query(uri, null, null, null, null, null)
                        ?: return extension
                    cursor.moveToFirst()
                    val displayName = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME))
                    cursor.close()
                    // Text after the last dot, so "photo.tar.gz" gives "gz" and a name without a
                    // dot gives an empty string, not null.
                    return displayName.substringAfterLast('.', "")
                }
                return mimeExtension
            } else if (uri.scheme == ContentResolver.SCHEME_FILE) {
                //If scheme is a File
                return uri.toFile().extension
            }
            extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(context.contentResolver.getType(uri))
        } catch (ignored: Exception) {
        }
        return extension
    }

    /**
     * Copies the content of [srcUri] into the file at [optPath].
     * @return the exception that stopped the copy, or null otherwise
     */
    fun copyUriToFile(
        context: Context,
        srcUri: Uri,
        optPath: String
    ): Throwable? {
        var out: FileOutputStream? = null
        var `is`: InputStream? = null
        val optFile = File(optPath)
        return try {
            var srcUri = srcUri
            // A Uri with no scheme or a file scheme is rebuilt from its path, as a FileProvider
            // Uri from API 24. A null path makes the !! throw, and that exception becomes the
            // result.
            if (srcUri.scheme == null || srcUri.scheme!!.startsWith("file")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    srcUri = FileProvider.getUriForFile(context, getFileProviderAuthority(context), File(srcUri.path!!))
                } else {
                    srcUri = Uri.fromFile(File(srcUri.path!!))
                }
            }
            // openInputStream may return null. The !! on the next use then throws, and that
            // exception is returned.
            `is` = context.contentResolver.openInputStream(srcUri)
            // Opening the output replaces any existing file at optPath, so a failed copy can leave
            // it empty or partly written.
            out = FileOutputStream(optFile)
            // The streams are left open by copyTo and are closed in finally.
            `is`!!.copyTo(out)
            null
        } catch (e: Exception) {
            e.printStackTrace()
            e
        } finally {
            if (`is` != null) {
                closeQuietly(`is`)
            }
            if (out != null) {
                closeQuietly(out)
            }
        }
    }

    /**
     * External cache is used only when storage is mounted and the directory exists; otherwise
     * internal cacheDir.
     */
    fun getCacheDirectory(context: Context): File {
        val appCacheDir = context.externalCacheDir
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() && appCacheDir != null
        ) {
            return appCacheDir
        }
        return context.cacheDir
    }

    fun getFileProviderAuthority(context: Context): String {
        return context.packageName + ".fileprovider"
    }

    fun isContentUri(uri: Uri): Boolean {
        return ContentResolver.SCHEME_CONTENT == uri.scheme
    }
}

/*
 * Measures and clears the app's cache directories: sizeOf walks a folder tree summing file
 * lengths, and formatSize turns the total into a one-decimal label.
 */
package app.util2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.util.Locale

/**
 * Size and clearing of the app's cache folders, for the settings page.
 */
object CacheUtils {

    /**
     * Measures the folder on a background thread and posts the size once, e.g. "1.5 MB".
     */
    fun getCacheSize(cacheDir: File): LiveData<String> {
        val liveData = MutableLiveData<String>()
        ThreadUtil.runInBackground {
            // postValue is used because this runs off the main thread; the LiveData holds no value
            // until then.
            liveData.postValue(formatSize(sizeOf(cacheDir)))
        }
        return liveData
    }

    /**
     * Deletes what the internal and external cache folders hold; the folders themselves stay.
     */
    fun clearCache(context: Context) {
        // externalCacheDir can be null when external storage is unavailable, and listFiles returns
        // null for an unreadable folder; both cases are skipped.
        listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }

    private fun sizeOf(file: File): Long {
        if (!file.exists()) return 0L
        return file.walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }

    private fun formatSize(bytes: Long): String {
        val kb = 1024.0
        return when {
            bytes < kb -> "$bytes B"
            // Example: 1536 bytes gives "1.5 KB" and 1,572,864 gives "1.5 MB"; Locale.US keeps the
            // dot as the decimal separator.
            bytes < kb * kb -> String.format(Locale.US, "%.1f KB", bytes / kb)
            bytes < kb * kb * kb -> String.format(Locale.US, "%.1f MB", bytes / kb / kb)
            else -> String.format(Locale.US, "%.1f GB", bytes / kb / kb / kb)
        }
    }
}

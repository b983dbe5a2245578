/*
 * Picks a MediaFetcher for the device level and permission state, then hands the whole fetch to
 * it. On API 34 and above, when neither READ_MEDIA_IMAGES nor READ_MEDIA_VIDEO is granted,
 * PartialMediaFetcher is used; every other case uses FilesFetcher. The chosen fetcher owns the
 * threading, so complete runs on whatever thread that fetcher's executor uses.
 */
package app.album.fetch

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat
import app.gallery.BucketRegistry
import java.util.concurrent.Executor

class AlbumFetcher(
    private val chooseMode: String
) : MediaFetcher {

    override fun fetch(
        context: Context,
        executor: Executor,
        @WorkerThread complete: (BucketRegistry) -> Unit
    ) {
        // 判断是否需要进行媒体权限操作
        val needMediaPermission = needsMediaPermission(context)
        // The API check is repeated even though needsMediaPermission already returns false below
        // 34, so PartialMediaFetcher, which requires API 34, is only constructed inside this
        // guarded branch.
        val fetcher = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (needMediaPermission) PartialMediaFetcher(chooseMode) else FilesFetcher(chooseMode)
        } else {
            FilesFetcher(chooseMode)
        }
        fetcher.fetch(context, executor, complete)
    }

    /*
     * @return true 表示图片和视频的读取权限都未授予，false 表示不需要。
     * 返回 false 的情况：
     * 1、系统版本低于 34。
     * 2、已经具备图片或视频的读取权限。
     */
    private fun needsMediaPermission(context: Context): Boolean {
        if (Build.VERSION_CODES.UPSIDE_DOWN_CAKE > Build.VERSION.SDK_INT) {
            //系统版本低于34时，不需要进行媒体权限操作，返回false
            return false
        }
        val hasMediaAccess =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_MEDIA_IMAGES,
            ) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_MEDIA_VIDEO,
                    ) == PackageManager.PERMISSION_GRANTED
        if (hasMediaAccess) {
            //已经具备图片或视频的读取权限，返回false
            return false
        }
        //需要其他进行媒体权限操作，返回true
        return true
    }

}

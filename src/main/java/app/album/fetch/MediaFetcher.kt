/*
 * Shared contract of the album fetchers: load media through the executor, then pass the grouped
 * result to complete.
 */
package app.album.fetch

import android.content.Context
import androidx.annotation.WorkerThread
import app.gallery.BucketRegistry
import java.util.concurrent.Executor

interface MediaFetcher {
    // 获取媒体，complete 在工作线程中回调
    fun fetch(
        context: Context,
        executor: Executor,
        @WorkerThread complete: (BucketRegistry) -> Unit
    )

}

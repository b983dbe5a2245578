/*
 * Holds the adapter, differ config and executors for diffing a BaseQuickAdapter's list, with list
 * updates reported to the adapter through BrvahListUpdateCallback.
 */
package evtarel

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.ListUpdateCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.diff.BrvahListUpdateCallback
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class AsyncListDiffer<T>(val adapter: BaseQuickAdapter<T, *>, val config: AsyncDifferConfig<T>) {
    val updateCallback: ListUpdateCallback = BrvahListUpdateCallback(adapter)
    val mainThreadExecutor: Executor = MainThreadExecutor()
    var backgroundThreadExecutor: Executor = config.mainThreadExecutor ?: mainThreadExecutor
    /**
     * A copy-on-write list lets iteration run over a snapshot while listeners are added or
     * removed.
     */
    val listeners: MutableList<Any> = CopyOnWriteArrayList()

    class MainThreadExecutor : Executor {
        val handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            // Commands are posted to the main looper, so they run later even when execute is
            // called on the main thread.
            handler.post(command)
        }

    }
}

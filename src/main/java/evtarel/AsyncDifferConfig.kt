/*
 * Holds the executors and item diff callback for asynchronous list diffing, with a Builder that
 * supplies a background executor when none is set.
 */
package evtarel

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AsyncDifferConfig<T> constructor(
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val mainThreadExecutor: Executor?,
    val backgroundThreadExecutor: Executor,
    val diffCallback: DiffUtil.ItemCallback<T>
) {

    class Builder<T>(val diffCallback: DiffUtil.ItemCallback<T>) {
        var backgroundThreadExecutor: Executor? = null
        var mainThreadExecutor: Executor? = null

        companion object {
            val lock = Any()
            var sharedExecutor: Executor? = null
        }

        fun build(): AsyncDifferConfig<T> {
            // Without an explicit executor, every Builder shares one two-thread pool, created
            // lazily under the companion lock so concurrent builds create it only once.
            if (backgroundThreadExecutor == null) {
                synchronized(Builder.lock) {
                    if (sharedExecutor == null) {
                        sharedExecutor = Executors.newFixedThreadPool(2)

                    }
                }
                backgroundThreadExecutor = sharedExecutor
            }
            return AsyncDifferConfig(mainThreadExecutor, backgroundThreadExecutor!!, diffCallback)
        }
    }
}

/*
 * Lets callbacks that may fire more than once resume a suspended caller without throwing.
 */
package app.util

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes a continuation at most once. A cancellable continuation that is no longer active (it
 * was cancelled or already resumed) is left alone; a plain continuation resumed twice throws
 * IllegalStateException, which is swallowed here.
 */
object ContinuationResumer {
    fun <T> resume(continuation: Continuation<T>, value: T) {
        // isActive is false once the continuation has been cancelled or resumed, so a late
        // callback is dropped.
        if (continuation is CancellableContinuation<T> && !continuation.isActive) return
        try {
            continuation.resume(value)
        } catch (ignored: IllegalStateException) {
        }
    }
}

/**
 * Extension form, e.g. cont.resumeSafely(result) inside a callback.
 */
fun <T> Continuation<T>.resumeSafely(value: T) = ContinuationResumer.resume(this, value)

package app.dispatch

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine
import app.util2.AppLogger as Logger

/**
 * Suspends the caller until e has run on the IO executor and resumes it with e's result or its
 * thrown Exception.
 */
suspend fun <T> executeOnIo(e: () -> T): T {

    return suspendCoroutine { continuation ->

        val command = Runnable {
            try {

                val result = e()

                continuation.resume(result)

            } catch (e: Exception) {

                Logger.error("CoroutineUtils", "suspend launchIO command error: $e" )

                continuation.resumeWithException(e)

            }

        }

        // The block runs on an IO thread, so the caller resumes from that thread.
        Dispatchers.ioDispatcher.execute(command)
    }

}

fun launch(block: suspend () -> Unit) {
    // The completion callback ignores the result, so nothing is reported when block finishes.
    // The interceptor sends each resumption through the context's executor, the main thread.
    val continuation = Continuation<Unit>(Dispatchers.ExecutorInterceptor() + Dispatchers.ExecutorContextElement(Dispatchers.executor)) {

    }

    // Starts block on the main thread; after each suspension it continues there as well.
    block.startCoroutine(continuation)
}

/**
 * The two helpers above under the object name that callers use.
 */
object CoroutineUtils {
    suspend fun <T> executeOnIo(e: () -> T): T = app.dispatch.executeOnIo(e)

    fun launch(block: suspend () -> Unit) = app.dispatch.launch(block)
}

/*
 * Starts coroutines by intercepting a continuation and passing it with a Unit success result to
 * g_2. Any exception thrown while starting is first reported to a completion as a failure and then
 * rethrown to the caller.
 */
package coroutine

import dj.g_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

// Reports the failure to the completion, then rethrows it.
fun resumeWithException(completion: Continuation<*>, e: Throwable){
    completion.resumeWith(Result.failure(e))
    throw e
}
/**
 * A start-up failure goes to fatalCompletion, not to completion, and still propagates.
 */
fun startCoroutineOrFail(completion: Continuation<Unit>, fatalCompletion: Continuation<*>) {
    try {
        val cont = completion.intercepted()
        g_2.c(cont, Result.success(Unit), null)
    } catch (e: Throwable) {
        resumeWithException(fatalCompletion, e)
    }
}

/**
 * Builds a new coroutine from the receiver lambda; onCancellation is passed unchanged to g_2.b.
 */
fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        val coroutine = createCoroutineUnintercepted(receiver, completion).intercepted()
        g_2.b(coroutine, Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }
}

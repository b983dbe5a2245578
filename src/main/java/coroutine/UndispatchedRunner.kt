/*
 * Runs suspend lambdas directly on the calling thread. startCoroutineUndispatched brackets the
 * start with e0_2.c and e0_2.a on the completion's context and resumes the completion itself when
 * the block returns without suspending. undispatchedResult instead passes the result through this
 * scope's m0 and hands the outcome back to its caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine

import dj.e0_2
import dj.y_2
import zi.d0_2
import zi.i2_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    val coroutine: Continuation<T> = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        val threadState = e0_2.c(context, null)
        try {
            // The finally block runs e0_2.a even when the block throws, before the outer catch
            // turns the exception into a failed result.
            startCoroutineUninterceptedOrReturn(receiver, coroutine)
        } finally {
            e0_2.a(context, threadState)
        }
    } catch (e: Throwable) {
        coroutine.resumeWith(Result.failure(e))
        return
    }
    // A suspended coroutine resumes its completion later on its own, so only a direct result is
    // delivered here.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        coroutine.resumeWith(Result.success(result as T))
    }
}

// Runs the block in place and either suspends or returns the unboxed final state of this scope.
fun <T, R> y_2<T>.undispatchedResult(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A thrown exception is wrapped in d0_2 and goes through m0 like any other result.
        d0_2(e)
    }
    if (result === COROUTINE_SUSPENDED)
        return COROUTINE_SUSPENDED
    val state = this.m0(result)
    // An i2_2.b answer from m0 is treated like suspension, and a d0_2 state rethrows its stored
    // exception a.
    if (state === i2_2.b) return COROUTINE_SUSPENDED
    if (state is d0_2) throw state.a
    return i2_2.h(state)
}

/*
 * Two coroutine helpers. One starts a suspend block directly in the caller's frame under a given
 * context's thread state. The other returns a flow as is when it is an r_2 or m_2, and otherwise
 * wraps it in t_2 with the emit context.
 */
package flow

import flow.m_2
import flow.r_2
import flow.s_2
import flow.t_2
import dj.e0_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Runs block in the current frame with newContext's thread state applied, restoring it afterwards.
suspend fun <T, V> invokeWithContext(
    newContext: CoroutineContext,
    value: V,
    countOrElement: Any = e0_2.b(newContext),
    block: suspend (value: V) -> T
): T = suspendCoroutineUninterceptedOrReturn { completion ->
    val oldState = e0_2.c(newContext, countOrElement)
    try {
        // The block's result or the suspension marker is returned as is, so the caller suspends
        // only if the block does.
        block.startCoroutineUninterceptedOrReturn(value, s_2(completion, newContext))
    } finally {
        // This runs as soon as the block returns, throws or first suspends, because the start call
        // hands back at that point, so the old state is restored on this thread in every case.
        e0_2.a(newContext, oldState)
    }
}

fun <T> bj.f<T>.flowOnContext(emitContext: CoroutineContext): bj.f<T> =
    when (this) {
        is r_2, is m_2 -> this
        else -> t_2(this, emitContext)
    }

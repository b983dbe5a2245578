/*
 * Shares one zero-length array of nullable Unit continuations, reusable as an empty result.
 */
package flow

import kotlin.coroutines.Continuation
import kotlin.jvm.JvmField

/**
 * Empty continuation array object.
 */
object EmptyContinuations {
    @JvmField
    val EMPTY: Array<Continuation<Unit>?> = arrayOfNulls(0)
}

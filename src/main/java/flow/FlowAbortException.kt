/*
 * A cancellation exception that carries the aborting flow in owner, which is transient and so
 * skipped by Java serialization; no stack trace is filled in.
 */
package flow

import java.util.concurrent.CancellationException
import kotlin.jvm.JvmField
import kotlin.jvm.Transient

class FlowAbortException(
    @JvmField
    @Transient
    val owner: bj.f<*>
) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable {
        // no stack trace is recorded
        stackTrace = emptyArray()
        return this
    }
}

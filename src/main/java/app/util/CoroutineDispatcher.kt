/*
 * Runs blocks on the IO dispatcher in one scope that is never cancelled.
 */
package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Fire-and-forget work for code that owns no scope. One failing block does not cancel the others.
 */
object CoroutineDispatcher {
    /**
     * SupervisorJob keeps one child's failure from cancelling its siblings or the scope.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun launchIo(block: suspend CoroutineScope.() -> Unit): Job = ioScope.launch(block = block)
}

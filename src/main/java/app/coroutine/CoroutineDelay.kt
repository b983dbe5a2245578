package app.coroutine

/**
 * Suspends the calling coroutine for the given milliseconds without blocking its thread.
 */
object CoroutineDelay {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}

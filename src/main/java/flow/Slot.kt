package flow

import kotlin.coroutines.Continuation

/**
 * SlotPool passes itself as flow and only calls these methods while holding its own lock. A slot
 * can be allocated again after release.
 */
abstract class Slot<F> {
    /**
     * Tries to allocate this slot for [flow]; returns `true` on success.
     * Called by [SlotPool] under its lock.
     */
    abstract fun tryAllocate(flow: F): Boolean

    /**
     * Frees this slot and returns the continuations to resume afterwards; entries may be `null`.
     * Called by [SlotPool] under its lock.
     */
    abstract fun release(flow: F): Array<Continuation<Unit>?>
}

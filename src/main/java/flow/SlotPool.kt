/*
 * Keeps a growable, lock-guarded array of reusable slots. allocate scans onward from where the
 * last allocation stopped for a slot whose tryAllocate accepts this pool. It creates slots lazily
 * in empty entries and doubles the array when size reaches its length. free releases a slot under
 * the same lock. size counts allocated slots, not array entries.
 */
package flow

import kotlin.coroutines.resume

abstract class SlotPool<S : Slot<*>> {
    private var _slots: Array<S?>? = null
    private var _size = 0
    private var nextIndex = 0

    val slots: Array<S?>?
        get() = _slots

    val size: Int
        get() = _size

    @Suppress("UNCHECKED_CAST")
    fun allocate(): S {
        var slot: S? = null
        // allocation done under lock
        synchronized(this) {
            var slots = _slots
            if (slots == null) {
                slots = createSlotArray(2)
                this._slots = slots
            } else if (_size >= slots.size) {
                // Example: with two slots allocated, the third allocate copies into a 4-entry
                // array and scans from nextIndex until a slot accepts; a null entry gets a fresh
                // slot.
                slots = slots.copyOf(2 * slots.size)
                this._slots = slots
            }
            var index = nextIndex
            while (true) {
                slot = slots[index]
                if (slot == null) {
                    slot = createSlot()
                    slots[index] = slot
                }
                index++
                if (index >= slots.size) index = 0
                val alloc = (slot as Slot<Any>).tryAllocate(this)
                if (alloc) break // successfully allocated
            }
            nextIndex = index
            _size++
        }
        return slot as S
    }

    @Suppress("UNCHECKED_CAST")
    fun free(slot: S) {
        val toResume =
            // update under lock
            synchronized(this) {
                _size--
                if (_size == 0) nextIndex = 0
                (slot as Slot<Any>).release(this)
            }
        // Release continuations **outside of the lock**
        for (cont in toResume) {
            cont?.resume(Unit)
        }
    }

    abstract fun createSlot(): S
    abstract fun createSlotArray(size: Int): Array<S?>
}

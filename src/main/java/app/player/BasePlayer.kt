/*
 * Shared base for Player implementations that tracks the released and prepared flags in atomics
 * and keeps listeners in a copy-on-write list. Subclasses must call super in setAdapter,
 * setDataSource and release so these flags get set. getListeners hands out a snapshot copy, while
 * getListenerList exposes the live list.
 */
package app.player

import android.content.Context
import android.net.Uri
import androidx.annotation.CallSuper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

abstract class BasePlayer<PlayerInstance>(protected val appContext: Context) :
    Player<PlayerInstance> {

    protected val released = AtomicBoolean()
    protected val prepared = AtomicBoolean()
    private val listeners = CopyOnWriteArrayList<PlayerListener>()
    override fun addListener(listener: PlayerListener) {
        listeners.add(listener)
    }

    override fun getListeners(): List<PlayerListener> {
        return listeners.toList()
    }

    @CallSuper
    override fun setAdapter(adapter: PlayerAdapter<PlayerInstance>) {
        prepared.set(true)
    }

    @CallSuper
    override fun setDataSource(context: Context, uri: Uri) {
        prepared.set(true)
    }

    protected fun getListenerList(): CopyOnWriteArrayList<PlayerListener> {
        return listeners
    }

    protected open fun isReleased(): Boolean = released.get()

    @CallSuper
    override fun release() {
        released.set(true)
    }

}

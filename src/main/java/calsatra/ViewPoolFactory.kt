/*
 * Inflates layouts through a LayoutInflater cached per Context; inflaterOf and release share the
 * object's lock.
 */
package calsatra

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.util2.logDebug
import java.util.WeakHashMap

/**
 * Makes the post content views that ViewPreloadPool hands out when its pool is empty, keeping one
 * LayoutInflater per context so repeated inflations skip the lookup. The trailing numbers are
 * trace tags of the call site and only appear in the log. release and clear drop the cached
 * inflaters, e.g. when the home screen goes away or memory runs low.
 */
object ViewPoolFactory {
    private const val TAG = "PostContent"

    private val inflaters = WeakHashMap<Context, LayoutInflater>()

    /**
     * Synchronized because WeakHashMap has no locking of its own and getOrPut reads and then
     * writes.
     */
    @Synchronized
    private fun inflaterOf(context: Context): LayoutInflater =
        inflaters.getOrPut(context) { LayoutInflater.from(context) }

    fun inflate(context: Context, layoutId: Int, vararg trace: Int): View {
        logDebug(this, TAG, "inflate layout:$layoutId trace:${trace.joinToString()}")
        // With a null root and attachToRoot false the view comes back detached, and the root's
        // layout_ attributes are dropped because there is no parent to build LayoutParams from.
        return inflaterOf(context).inflate(layoutId, null, false)
    }

    fun notifyReused(context: Context, layoutId: Int, vararg trace: Int) {
        // Only logs; reuse changes no state here.
        logDebug(this, TAG, "reuse layout:$layoutId trace:${trace.joinToString()}")
    }

    @Synchronized
    fun release() {
        inflaters.clear()
    }

    fun clear() = release()
}

/*
 * Adds one-shot observation and a forced re-notify to LiveData; both must run on the main thread.
 */
package com.meizu.baselibs.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Observes forever until the first value arrives, then removes the observer; no lifecycle needed.
 */
fun <T> LiveData<T>.observeOnce(observer: Observer<T>) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            // Removing the wrapper before delivering keeps a value set inside the callback from
            // reaching it again. If a value is already set it is delivered at once; if none ever
            // arrives, the wrapper stays registered.
            removeObserver(this)
            observer.onChanged(value)
        }
    })
}

/** [observeOnce] with a lambda: the first value (a result) is handed over once. */
fun <T> LiveData<T>.observeResult(action: (T) -> Unit) = observeOnce(Observer { action(it) })

/** Re-posts the current value so observers run again after it was changed in place. */
fun <T> MutableLiveData<T>.notifyChanged() {
    // Assigning the same value still dispatches it to every active observer.
    value = value
}

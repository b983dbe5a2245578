/*
 * Holds a mutable state seeded by createInitialState, which runs during base construction before
 * subclass fields are set. eventFlow replays nothing, and actionFlow replays its last 10 values to
 * new collectors.
 */
package com.meizu.myplusbase.arch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import state.UiState

abstract class StateViewModel<T: UiState>(application: Application): AndroidViewModel(application) {
    abstract fun createInitialState(): T

    val eventFlow = MutableSharedFlow<Any>(0)
    val actionFlow = MutableSharedFlow<Any>(10)

    open var state = createInitialState()

}

/*
 * Exposes UI state as a StateFlow and one-off events as a SharedFlow, with the mutable sources
 * protected so only subclasses emit. createInitialState runs in the base constructor, before
 * subclass fields are set.
 */
package com.meizu.myplusbase.arch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import state.UiState

abstract class StateViewModel2<T: UiState>(application: Application): AndroidViewModel(application) {
    abstract fun createInitialState(): T

    protected val eventFlow = MutableSharedFlow<Any>(0)
    val sharedEvents = eventFlow.asSharedFlow()

    protected val mutableState = MutableStateFlow(createInitialState())
    val readOnlyState = mutableState.asStateFlow()
}

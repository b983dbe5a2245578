/*
 * Returns the activity's ViewModelStore on each invoke, so any ViewModel kept in it lives as long
 * as that activity's store.
 */
package com.meizu.galtanor.ui.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStore(val activity: ComponentActivity):Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

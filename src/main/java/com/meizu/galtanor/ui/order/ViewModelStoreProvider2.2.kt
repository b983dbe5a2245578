/*
 * Exposes an activity's ViewModelStore as a no-argument function.
 */
package com.meizu.galtanor.ui.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(private val activity: ComponentActivity) : () -> ViewModelStore {
    /**
     * Returns the activity's current store on each call instead of a copy taken at construction.
     */
    override fun invoke(): ViewModelStore = activity.getViewModelStore()
}

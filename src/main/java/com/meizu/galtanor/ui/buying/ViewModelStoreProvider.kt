/*
 * Supplies the activity's view model store as a function, read on every call.
 */
package com.meizu.galtanor.ui.buying

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}

/*
 * Does the same as ViewModelStoreProvider: each call returns the activity's viewModelStore.
 */
package com.meizu.galtanor.ui.buying

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}

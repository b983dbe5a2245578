/*
 * Lazily hands out the activity's default ViewModel factory; nothing is read until a caller
 * invokes it.
 */
package com.meizu.galtanor.ui.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider3(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

/*
 * Supplies the activity's default view model factory as a function, read from the activity on
 * every call.
 */
package com.meizu.galtanor.ui.buying

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

/*
 * Supplies the activity's default ViewModel factory each time it is invoked, as a zero-argument
 * factory producer.
 */
package com.meizu.galtanor.ui.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}

/*
 * Returns the activity's default ViewModel factory each time it is invoked, so it can be passed
 * where a factory producer function is expected.
 */
package com.meizu.galtanor.ui.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactory(val activity: ComponentActivity):Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

/*
 * Does the same as ViewModelFactoryProvider: each call returns the activity's default view model
 * factory.
 */
package com.meizu.galtanor.ui.buying

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider2(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

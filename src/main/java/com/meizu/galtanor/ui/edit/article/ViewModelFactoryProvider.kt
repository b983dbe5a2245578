/*
 * Supplies the host activity's default ViewModel factory, so lookups made through it use the
 * activity's factory rather than the fragment's.
 */
package com.meizu.galtanor.ui.edit.article

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

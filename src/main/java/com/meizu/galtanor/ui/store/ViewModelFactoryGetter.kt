/*
 * Supplies the host activity's default ViewModel factory when invoked, and pairs with
 * ActivityViewModelStoreGetter to build activity-scoped view models.
 */
package com.meizu.galtanor.ui.store

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryGetter(val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

/*
 * Returns the host activity's ViewModelStore, so view models resolved through it are shared at
 * activity scope.
 */
package com.meizu.galtanor.ui.edit.article

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

/*
 * Supplies the host activity's ViewModelStore when invoked, so view models requested by a fragment
 * live in the activity's scope.
 */
package com.meizu.galtanor.ui.store

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreGetter(val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

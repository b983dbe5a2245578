/*
 * Declares an application-scoped view model with no members of its own.
 */
package com.meizu.galtanor.ui.store.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class StoreHomeListViewModel(application: Application) : AndroidViewModel(application) {

}

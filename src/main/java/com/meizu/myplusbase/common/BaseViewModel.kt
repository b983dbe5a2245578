/*
 * A view model base that records when it has been cleared, so late async work can check isCleared.
 * It resolves strings and toasts against the application context.
 */
package com.meizu.myplusbase.common

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import com.meizu.myplusbase.utils.showToast
import app.util2.ViewUtil.showToast as showToastResource

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    private var cleared = false

    override fun onCleared() {
        super.onCleared()
        cleared = true
    }

    fun getString(@StringRes resId: Int): String = getApplication<Application>().getString(resId)

    val isCleared:Boolean get() = cleared

    fun showToastRes(@StringRes resId: Int) {
        showToastResource(getApplication<Application>(), resId)
    }

    fun showToast(msg: String) {
        // With two arguments this call resolves to the imported top-level showToast, not to this
        // one-argument member.
        showToast(getApplication<Application>(), msg)
    }
}

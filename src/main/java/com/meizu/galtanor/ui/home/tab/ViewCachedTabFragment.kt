/*
 * Base for lazily loaded tab fragments that inflates its ViewBinding once and returns the same
 * view hierarchy each time the fragment's view is created again, for example after a detach and
 * reattach. Subclasses inflate and bind once, while setupViews runs on every onCreateView.
 */
package com.meizu.galtanor.ui.home.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.meizu.myplusbase.ui.BaseLazyLoadFragment

/**
 * 延迟加载且binding被缓存的fragment，重建视图时复用已有的binding
 */
abstract class ViewCachedTabFragment<T : ViewBinding> : BaseLazyLoadFragment() {
    private lateinit var cachedBinding: T
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // On later calls the cached root is reused, so bindViews never runs twice.
        if (this::cachedBinding.isInitialized) {
            //already created
            setupViews()
        } else {
            cachedBinding = inflateBinding(inflater, container)
            bindViews(cachedBinding, savedInstanceState)
            setupViews()
        }
        return cachedBinding.root
    }

    protected abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T
    protected abstract fun bindViews(binding: T, savedState: Bundle?)
    /**
     * Null until the first onCreateView, so subclasses can touch views without a lateinit
     * exception.
     */
    protected val binding: T? get() = if (::cachedBinding.isInitialized) cachedBinding else null
    protected abstract fun setupViews()
}

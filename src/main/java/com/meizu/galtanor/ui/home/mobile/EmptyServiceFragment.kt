/*
 * A tab fragment that shows the shared empty layout and does nothing else. Lazy loading, view
 * setup and binding are all empty, so the page never loads data.
 */
package com.meizu.galtanor.ui.home.mobile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.meizu.myplus.databinding.GaltanorFragmentEmptyBinding
import com.meizu.galtanor.ui.home.tab.ViewCachedTabFragment

class EmptyServiceFragment :
    ViewCachedTabFragment<GaltanorFragmentEmptyBinding>() {

    override fun onLazyLoad() {
    }

    override fun setupViews() {
    }

    override fun bindViews(binding: GaltanorFragmentEmptyBinding, savedState: Bundle?) {
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GaltanorFragmentEmptyBinding {
        // No parent is passed, so the root's XML layout params are not resolved against the
        // container.
        return GaltanorFragmentEmptyBinding.inflate(inflater)
    }
}

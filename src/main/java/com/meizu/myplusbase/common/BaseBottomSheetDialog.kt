/*
 * A bottom sheet dialog that drives its own LifecycleRegistry: ON_CREATE in onCreate, ON_RESUME
 * when attached to the window and ON_DESTROY when detached. It also dims the backdrop to 0.4.
 */
package com.meizu.myplusbase.common

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meizu.myplusbase.R

abstract class BaseBottomSheetDialog(context: Context) : BottomSheetDialog(context, R.style.bottom_sheet_dialog){
    private var lifecycleRegistry = LifecycleRegistry(this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        val window = window
        window?.setDimAmount(0.4f)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // A fresh registry lets the same dialog be shown again with a new lifecycle instead of one
        // already at DESTROYED.
        lifecycleRegistry = LifecycleRegistry(this)
    }
}

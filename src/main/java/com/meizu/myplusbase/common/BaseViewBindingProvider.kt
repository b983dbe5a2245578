/*
 * Provides a BaseViewHolder subclass that carries its ViewBinding next to the view, so adapters
 * can reach typed child views.
 */
package com.meizu.myplusbase.common

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseViewBindingProvider {
    class BindingHolder<B : ViewBinding>(view: View, binding: B) :
        BaseViewHolder(view) {
        val binding = binding
    }
}

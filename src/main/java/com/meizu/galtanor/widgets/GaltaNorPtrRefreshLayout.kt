/*
 * A pull-to-refresh layout subclass that keeps the parent's constructors and overrides g only to
 * hand the handler straight to the superclass unchanged.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.util.AttributeSet
import com.meizu.ptrpullrefreshlayout.PtrPullRefreshLayout
import ptr.PtrUIHandler

class GaltaNorPtrRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : com.meizu.ptrpullrefreshlayout.PtrPullRefreshLayout(context, attrs) {

    override fun g(ptrUIHandler: PtrUIHandler?) {
        super.g(ptrUIHandler)
    }
}

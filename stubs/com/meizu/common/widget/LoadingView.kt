// Stand-in for the vendor common-widget library's loading spinner (com.meizu.common.widget.LoadingView,
// not on Maven Central): a framework indeterminate ProgressBar, which spins while it is shown.
package com.meizu.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle,
) : ProgressBar(context, attrs, defStyleAttr) {
    init {
        isIndeterminate = true
    }
}

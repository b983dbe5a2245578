/*
 * Bottom sheet that reports window detachment through a one-shot callback.
 */
package com.meizu.myplusauth.ui

import android.content.Context
import com.meizu.myplusbase.common.BaseBottomSheetDialog

/**
 * 底部弹窗
 */
class AgreementHintDialog(context: Context) : BaseBottomSheetDialog(context) {
    var onDetached: (() -> Unit)? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDetached?.invoke()
        // Cleared after use so each assignment fires at most once.
        onDetached = null
    }
}

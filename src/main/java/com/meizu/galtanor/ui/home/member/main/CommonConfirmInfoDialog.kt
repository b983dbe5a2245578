/*
 * Full-screen confirmation dialog that shows a title and an optional subtitle from its arguments
 * and closes when confirm is tapped. The text arrives under DIALOG_TITLE_KEY and
 * DIALOG_SUBTITLE_KEY, and onCreateView creates the binding before bindViews reads it.
 */
package com.meizu.galtanor.ui.home.member.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meizu.baselibs.ui.FullScreenTransDialogFragment
import com.meizu.myplus.databinding.GaltanorDialogCommonConfirmBinding
import app.util2.setGone
import app.util2.setThrottledClickListener

/**
 * 通用确认信息弹窗
 */
class CommonConfirmInfoDialog: FullScreenTransDialogFragment() {

    private var binding: GaltanorDialogCommonConfirmBinding? = null

    private fun bindViews() {
        val title = arguments?.getString(DIALOG_TITLE_KEY)
        val subtitle = arguments?.getString(DIALOG_SUBTITLE_KEY)

        binding?.tvTitle?.text = title
        binding?.tvSubtitle?.text = subtitle
        // A null or empty subtitle hides its view instead of leaving a blank line.
        if (subtitle.isNullOrEmpty()) binding?.tvSubtitle?.setGone()
        // Dismissing with state loss allowed avoids an exception if the tap lands after the host
        // has saved its state.
        binding?.tvConfirm?.setThrottledClickListener(callback = {
            dismissAllowingStateLoss()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initWindow()
        binding = GaltanorDialogCommonConfirmBinding.inflate(inflater, container, false)
        bindViews()
        return binding?.root
    }

    companion object {

        internal const val TAG = "CommonConfirmInfoDialog"
        internal const val DIALOG_TITLE_KEY = "key_dialog_title"
        internal const val DIALOG_SUBTITLE_KEY = "key_dialog_subtitle"
    }
}

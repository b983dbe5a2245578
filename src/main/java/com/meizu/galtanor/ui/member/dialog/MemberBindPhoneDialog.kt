/*
 * Shows a full-screen dialog asking the user to bind a phone number, with two throttled buttons:
 * cancel only dismisses, while bind first opens the account home screen for the hosting activity
 * and then dismisses. onCreateView inflates the binding before attaching listeners.
 */
package com.meizu.galtanor.ui.member.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util2.setThrottledClickListener
import com.meizu.baselibs.ui.FullScreenTransDialogFragment
import com.meizu.galtanor.databinding.GaltanorDialogMemberBindPhoneBinding
import account2.LoginManager

/**
 * 绑定手机号弹窗
 */
class MemberBindPhoneDialog : FullScreenTransDialogFragment() {
    private var binding: GaltanorDialogMemberBindPhoneBinding? = null

    /**
     * Must run after binding is set; if binding is still null, the safe calls skip both listeners
     * silently.
     */
    fun bindClickListeners() {
        binding?.tvCancel?.apply { setThrottledClickListener { dismissAllowingStateLoss() } }
        binding?.tvBind?.apply {
            setThrottledClickListener {
                // Runs before dismissing because requireActivity throws once the fragment is no
                // longer attached.
                LoginManager.openAccountHome(requireActivity())
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GaltanorDialogMemberBindPhoneBinding.inflate(inflater, container, false)
        bindClickListeners()
        return binding?.root
    }
}

/*
 * A full-screen confirm dialog whose texts come from fragment arguments, so they survive
 * recreation. Its confirm and cancel callbacks live only in fields and must be set again after
 * recreation. Each button runs its callback, if any, then dismisses and drops both callbacks. A
 * non-empty hint switches the dialog to a single dismiss-only button.
 */
package com.meizu.myplusbase.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.meizu.baselibs.ui.FullScreenTransDialogFragment
import com.meizu.myplusbase.databinding.GaltanorDialogStyleConfirmBinding
import app.util2.setGone
import app.util2.setVisible

class CommonConfirmChooseDialog(): FullScreenTransDialogFragment() {
    private var confirmCallback: (() -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null
    var binding: GaltanorDialogStyleConfirmBinding? = null

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_SUBTITLE = "key_subtitle"
        private const val KEY_CONFIRM = "key_confirm"
        private const val KEY_CANCEL = "key_cancel"
        private const val KEY_HINT = "key_hint"

        /**
         * Arguments map to views by position: title fills content, subtitle the cancelButton text,
         * positive the message view (the confirm target) and negative the title view (the cancel
         * target). Null strings are stored as null.
         */
        fun newInstance(
            title: String?,
            subtitle: String?,
            positive: String?,
            negative: String?,
            hintType: String?
        ): CommonConfirmChooseDialog {
            val fragment = CommonConfirmChooseDialog()
            val args = Bundle()
            args.putString(KEY_TITLE, title)
            args.putString(KEY_SUBTITLE, subtitle)
            args.putString(KEY_CONFIRM, positive)
            args.putString(KEY_CANCEL, negative)
            args.putString(KEY_HINT, hintType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The callback runs before dismissal. Both callbacks are cleared afterwards, so a second tap
     * during the dismiss does nothing and the fragment holds no reference to the caller's lambdas.
     */
    private fun onConfirmClick(view: View) {
        confirmCallback?.invoke()
        dismissAllowingStateLoss()
        clearCallbacks()
    }
    private fun onCancelClick(view: View) {
        cancelCallback?.invoke()
        dismissAllowingStateLoss()
        clearCallbacks()
    }
    private fun onHintDismissClick(view: View) {
        dismissAllowingStateLoss()
        clearCallbacks()
    }
    fun clearCallbacks() {
        confirmCallback = null
        cancelCallback = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        binding = GaltanorDialogStyleConfirmBinding.inflate(inflater, container, false)
        arguments?.run {
            val title = getString(KEY_TITLE)
            val hintTxt = getString(KEY_HINT)
            // An empty or missing title hides the content view entirely instead of leaving a blank
            // line.
            if (title.isNullOrEmpty()) {
                binding?.content?.let { setGone(it) }
            } else {
                binding?.content?.let { setVisible(it) }
                binding?.content?.setText(title)
            }
            binding?.cancelButton?.text = getString(KEY_SUBTITLE)
            binding?.message?.text = getString(KEY_CONFIRM)
            binding?.title?.text = getString(KEY_CANCEL)
            if (!hintTxt.isNullOrEmpty()) { //提示模式, 只显示确定按钮，点击后直接消失
                binding?.title?.let { setGone(it) }
                binding?.message?.let { setGone(it) }
                binding?.confirmButton?.let { setVisible(it) }
                binding?.confirmButton?.text = hintTxt
            }
        }

        // Listeners are set on every create, so the message view confirms and the title view
        // cancels even in hint mode, where both views are hidden.
        binding?.message?.setOnClickListener(this::onConfirmClick)
        binding?.title?.setOnClickListener(this::onCancelClick)
        binding?.confirmButton?.setOnClickListener(this::onHintDismissClick)
        return binding?.root
    }

    /**
     * Clears the callbacks again for the case where the dialog is destroyed without any button
     * being tapped.
     */
    override fun onDestroy() {
        super.onDestroy()
        confirmCallback = null
        cancelCallback = null
    }

    fun setCancelCallback(callback: (() -> Unit)?) {
        cancelCallback = callback
    }

    fun setConfirmCallback(callback: (() -> Unit)?) {
        confirmCallback = callback
    }
}

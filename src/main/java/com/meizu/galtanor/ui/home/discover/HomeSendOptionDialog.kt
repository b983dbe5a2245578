/*
 * Shows a full-screen translucent dialog with two send options. Each option dismisses the dialog
 * and opens an edit page through PageRouter, and a tap on the root only dismisses it. newInstance
 * stores the option button's top in the arguments, and onCreateView reads it back to move the
 * close view to that height less the status bar on the first pre-draw. The binding exists only
 * from onCreateView to onDestroyView.
 */
package com.meizu.galtanor.ui.home.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.meizu.baselibs.ui.FullScreenTransDialogFragment
import com.meizu.galtanor.databinding.GaltanorDialogHomeSendOptionBinding
import com.meizu.myplusbase.utils.setTopMargin as setTopOffset
import app.util.StatusBarHelper
import app.util2.setThrottledClickListener
import route.PageRouter

class HomeSendOptionDialog : FullScreenTransDialogFragment() {

    private var binding: GaltanorDialogHomeSendOptionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initWindow()
        dialog?.window?.setWindowAnimations(0)
        binding = GaltanorDialogHomeSendOptionBinding.inflate(inflater, container, false)
        binding?.root?.setThrottledClickListener {
            dismissAllowingStateLoss()
        }
        binding?.llSendDynamic?.setThrottledClickListener {
            val activity = activity ?: return@setThrottledClickListener
            dismissAllowingStateLoss()
            PageRouter.openDynamicEdit(activity = activity)
        }
        binding?.llSendArticle?.setThrottledClickListener {
            val activity = activity ?: return@setThrottledClickListener
            dismissAllowingStateLoss()
            PageRouter.openPostEdit(activity = activity)
        }

        val statusBarHeight = StatusBarHelper.getStatusBarHeight(requireContext())
        // A missing bundle or key yields 0, which gives an offset equal to minus the status bar
        // height.
        val targetTop = arguments?.getInt(KEY_OPTION_TOP) ?: 0
        // Place the close button at the option button's position once it has been laid out
        binding?.viewClose?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removing the listener makes the offset apply only once; the isAlive check avoids
                // the exception thrown when removing from a dead observer.
                binding?.viewClose?.takeIf { it.viewTreeObserver?.isAlive == true }?.viewTreeObserver?.removeOnPreDrawListener(this)
                // For example, a top of 300 px and a status bar of 80 px give a top offset of 220
                // px.
                binding?.viewClose?.setTopOffset(targetTop - statusBarHeight)
                // Returning false cancels this frame, so the view is first drawn after the new
                // offset has taken effect.
                return false
            }
        }
        )
        return binding?.root
    }

    override fun getDimAmount(): Float {
        return 0.2f
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding destroyed views; listener code
        // reaches them only through null-safe calls.
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {}

    companion object {
        private const val KEY_OPTION_TOP = "key_option_top"
        fun newInstance(optionButton: View): HomeSendOptionDialog {
            return HomeSendOptionDialog().apply {
                arguments = Bundle().apply {
                    putInt(KEY_OPTION_TOP, optionButton.top)
                }
            }
        }
    }
}

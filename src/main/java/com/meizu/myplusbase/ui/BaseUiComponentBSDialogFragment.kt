/*
 * Bottom-sheet dialog fragment base that implements PageHost for content shown as a sheet. Result
 * listeners are not stored here but forwarded to the host activity, which must itself be a
 * PageHost. The loading dialog, toasts and fragment manager are provided locally, and most calls
 * return quietly when the fragment is not attached. showInManager and closeSelf add and remove the
 * fragment with a fragment transaction.
 */
package com.meizu.myplusbase.ui

import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.UiThread
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.cyderix.dreamcar.R.string as AppStrings
import com.cyderix.dreamcar.R.style as GaltanorThemes
import app.ui.host.PageHost
import app.ui.host.ResultListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import richtext.span.LoadingDialog

open class BaseUiComponentBSDialogFragment : BottomSheetDialogFragment(), PageHost {
    
    override fun addResultListener(callback: ResultListener) {
        // Returns silently when not attached, because getHostActivity would throw.
        if (context == null) return
        getHostActivity().let {
            if (it is PageHost) {
                it.addResultListener(callback)
            } else {
                // A host that is an AppCompatActivity but not a PageHost has nowhere to keep
                // listeners, so this fails loudly instead of dropping the listener.
                throw IllegalStateException("Attach activity should impl BaseUiComponent")
            }
        }
    }

    override fun removeResultListener(callback: ResultListener) {
        if (context == null) return
        getHostActivity().let {
            if (it is PageHost) {
                it.removeResultListener(callback)
            } else {
                throw IllegalStateException("Attach activity should impl BaseUiComponent")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is created, so the sheet has no title and uses the
        // dialogStyle theme.
        setStyle(STYLE_NO_TITLE, GaltanorThemes.dialogStyle)
    }

    override fun showMessageRes(resId: Int) {
        context ?: return
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    private var loadingDialog: LoadingDialog? = null

    @UiThread
    override fun showSnackbar(msg: String) {
        context ?: return
        if (loadingDialog == null) {
            // The dialog keeps the context of the attachment it was first created in and is reused
            // after that.
            loadingDialog = LoadingDialog(requireContext())
        }

        loadingDialog!!.takeIf {
            !it.isShowing
        }?.run {
            loadingDialog?.setMessage(msg)
            loadingDialog?.show()
        }
    }

    @UiThread
    override fun showProgress() {
        context ?: return
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireContext())
        }

        loadingDialog!!.takeIf {
            !it.isShowing
        }?.run {
            loadingDialog?.setMessage(getString(AppStrings.loading))
            loadingDialog?.show()
        }
    }

    @UiThread
    override fun dismissLoading() {
        loadingDialog?.close()
    }

    override fun isPageGone(): Boolean {
        val lifecycleState = kotlin.runCatching {
            // Reading viewLifecycleOwner throws when there is no view; runCatching turns that into
            // null, which counts as gone.
            viewLifecycleOwner.lifecycle.currentState
        }.getOrNull()
        return activity == null || lifecycleState == null || lifecycleState == Lifecycle.State.DESTROYED
    }

    fun showInManager(manager: FragmentManager) {
        manager.beginTransaction()
            .add(this, javaClass.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * Starts disabled, and fragment must be assigned before it is enabled, or handleOnBackPressed
     * throws for the uninitialized property.
     */
    class BackPressedInterceptor : OnBackPressedCallback(false) {
        lateinit var fragment: BaseUiComponentBSDialogFragment
        override fun handleOnBackPressed() {
            fragment.closeSelf()
        }
    }

    open fun closeSelf() {
        // Committed synchronously, so the fragment has been removed by the time this returns.
        parentFragmentManager.beginTransaction().remove(this@BaseUiComponentBSDialogFragment)
            .commitNowAllowingStateLoss()
    }

    override fun getHostActivity(): AppCompatActivity {
        return requireActivity() as AppCompatActivity
    }

    override fun getHostFragmentManager(): FragmentManager {
        return parentFragmentManager
    }



    override fun showToast(msg: String) {
        context ?: return
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return viewLifecycleOwner
    }
}

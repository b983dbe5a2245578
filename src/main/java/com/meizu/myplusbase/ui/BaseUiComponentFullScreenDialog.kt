/*
 * Base full-screen dialog fragment that acts as a PageHost, so shared page logic can show toasts,
 * a loading dialog and result listeners from inside a dialog. Listener registration is forwarded
 * to the host activity, which must itself be a PageHost. One LoadingDialog is created lazily,
 * reused by showProgress and showSnackbar, and closed by dismissLoading.
 */
package com.meizu.myplusbase.ui

import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.UiThread
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.meizu.baselibs.ui.FullScreenTransDialogFragment
import app.ui.host.PageHost
import app.ui.host.ResultListener
import com.cyderix.dreamcar.R.string as AppStrings
import richtext.span.LoadingDialog

abstract class BaseUiComponentFullScreenDialog : FullScreenTransDialogFragment(), PageHost {
    var loadingDialog: LoadingDialog? = null

    class BackPressedInterceptor protected constructor() :
        OnBackPressedCallback(false) {
        /**
         * Must be assigned before the callback runs, since reading an unset lateinit throws; the
         * callback starts disabled.
         */
        lateinit var owner: BaseUiComponentFullScreenDialog
        override fun handleOnBackPressed() {
            owner.removeFragment()
        }
    }

    fun removeFragment() {
        // Removes at once, without throwing if state was already saved.
        parentFragmentManager.beginTransaction().remove(this).commitNowAllowingStateLoss()
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        // Valid only while the fragment's view exists; the getter throws otherwise.
        return viewLifecycleOwner
    }

    override fun getHostFragmentManager(): FragmentManager {
        return parentFragmentManager
    }

    override fun showMessageRes(resId: Int) {
        context?.let { Toast.makeText(it, resId, Toast.LENGTH_SHORT).show() }
    }

    override fun addResultListener(listener: ResultListener) {
        // With no context the listener is silently dropped; a host activity that is not a PageHost
        // throws instead.
        if (context == null) return
        val activity = getHostActivity()
        if (activity is PageHost) {
            activity.addResultListener(listener)
        } else {
            throw IllegalStateException("Attach activity should impl BaseUiComponent")
        }
    }

    override fun showToast(string: String) {
        context?.let { Toast.makeText(it, string, Toast.LENGTH_SHORT).show() }
    }

    override fun removeResultListener(listener: ResultListener) {
        if (context == null) return
        val activity = getHostActivity()
        if (activity is PageHost) {
            activity.removeResultListener(listener)
        } else {
            throw IllegalStateException("Attach activity should impl BaseUiComponent")
        }
    }

    @UiThread
    override fun showProgress() {
        if (context == null) {
            return
        }
        // Created once, then reused by later calls.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(
                context
            )
        }
        // While visible, a repeat call neither reshows the dialog nor replaces its message.
        if (!loadingDialog!!.isShowing) {
            loadingDialog?.setMessage(getString(AppStrings.default_progress_message))
            loadingDialog?.show()
        }
    }

    @UiThread
    override fun showSnackbar(string: String) {
        if (context == null) {
            return
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(
                context
            )
        }
        if (!loadingDialog!!.isShowing) {
            loadingDialog?.setMessage(string)
            loadingDialog?.show()
        }
    }

    override fun isPageGone(): Boolean {
        // getViewLifecycleOwner() throws while the view is absent
        val state = runCatching { viewLifecycleOwner.lifecycle.currentState }.getOrNull()
        // The page counts as gone when detached, viewless or destroyed.
        return activity == null || state == null || state == Lifecycle.State.DESTROYED
    }

    @UiThread
    override fun dismissLoading() {
        // Does nothing if no dialog was ever created.
        loadingDialog?.dismiss()
    }

    override fun getHostActivity(): AppCompatActivity {
        // Throws when detached, or with ClassCastException if the activity is not an
        // AppCompatActivity.
        return requireActivity() as AppCompatActivity
    }

}

/*
 * Fragment base that implements PageHost. It forwards result-listener registration to its host
 * activity, keeps its own lazily created loading dialog and toasts, and takes its fragment manager
 * and lifecycle owner from its parent and its view. addBackPressedCallback lets a subclass make
 * the system back action remove the fragment through closeSelf, with that registration scoped to
 * the current view. Most calls return quietly when the fragment is not attached.
 */
package com.meizu.myplusbase.ui

import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.UiThread
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cyderix.dreamcar.R.string as AppStrings
import app.ui.host.PageHost
import app.ui.host.ResultListener
import app.util.DarkModeHelper
import com.meizu.baselibs.ui.BaseFragment
import kotlinx.coroutines.CoroutineScope
import richtext.span.LoadingDialog

abstract class BaseUiComponentFragment : BaseFragment(), PageHost {

    /**
     * Non-null only while a registered callback's view is alive, and reset to null when that view
     * is destroyed.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    fun addBackPressedCallback() {
        // Must run while the view exists, because viewLifecycleOwner throws otherwise; a second
        // call for the same view does nothing.
        if (backPressedCallback == null && activity != null) {
            backPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeSelf()
                }
            }
            // Bound to the view lifecycle, so the dispatcher removes the callback by itself when
            // the view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backPressedCallback!!
            )
            // Captured so the observer clears the field only if it still holds this same callback.
            // For example, when the view is destroyed the field resets, and the next onViewCreated
            // call registers a fresh callback.
            val callback = backPressedCallback
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && backPressedCallback === callback) {
                    backPressedCallback = null
                }
            })
        }
    }

    open fun closeSelf() {
        // Returns without action when detached; any exception from the synchronous removal is
        // printed, not thrown.
        try {
            if (activity == null) return
            parentFragmentManager
                .beginTransaction()
                .remove(this)
                .commitNowAllowingStateLoss()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun addResultListener(callback: ResultListener) {
        // Returns silently when detached, since getHostActivity would throw.
        if (context == null) return
        getHostActivity().let {
            if (it is PageHost) {
                it.addResultListener(callback)
            } else {
                // Listeners live in the host activity, which must be a PageHost to store them and
                // deliver onActivityResult.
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


    override fun showMessageRes(resId: Int) {
        context ?: return
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    private var loadingDialog : LoadingDialog? = null
    @UiThread
    override fun showSnackbar(msg: String) {
        context ?: return
        if (loadingDialog == null) {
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

    override fun getHostActivity(): AppCompatActivity {
        return requireActivity() as AppCompatActivity
    }

    override fun isPageGone(): Boolean {
        val lifecycleState = kotlin.runCatching {
            // viewLifecycleOwner throws without a view; runCatching maps that to null, which makes
            // the page count as gone.
            viewLifecycleOwner.lifecycle.currentState
        }.getOrNull()
        return activity == null || lifecycleState == null || lifecycleState == Lifecycle.State.DESTROYED
    }

    override fun getHostFragmentManager(): FragmentManager {
        return parentFragmentManager
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        // This is the view's lifecycle owner, so calling it before onCreateView or after
        // onDestroyView throws.
        return viewLifecycleOwner
    }

    override fun showToast(msg: String) {
        context ?: return
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun isDarkModeOn(): Boolean = DarkModeHelper.isContextNightMode(requireContext())

    /**
     * This is the fragment's lifecycleScope, not the view's, and it is cancelled only when the
     * fragment itself is destroyed.
     */
    open fun getCoroutineScope(): CoroutineScope = this.lifecycleScope
}

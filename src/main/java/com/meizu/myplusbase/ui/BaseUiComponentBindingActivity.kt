/*
 * ViewBinding activity base that implements PageHost and ResultLauncher. It owns a shared loading
 * dialog tinted with the primary color, toasts, and a copy-on-write list of result listeners that
 * onActivityResult notifies in registration order. Fragments forward listener registration here,
 * and onDestroy clears the listeners and closes the dialog. It also gives subclasses status-bar
 * styling, night-mode detection and a lifecycle-bound coroutine scope.
 */
package com.meizu.myplusbase.ui

import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.annotation.UiThread
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.cyderix.dreamcar.R.color as AppColors
import com.cyderix.dreamcar.R.string as AppStrings
import app.activity.launch.ResultLauncher
import app.ui.host.PageHost
import app.ui.host.ResultListener
import app.util.DarkModeHelper
import app.util.StatusBarHelper
import com.meizu.baselibs.ui.ViewBindingActivity
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import richtext.span.LoadingDialog

abstract class BaseUiComponentBindingActivity<T : ViewBinding> : ViewBindingActivity<T>(), PageHost, ResultLauncher {

    override fun launchActivityForResult(intent: Intent, option: ActivityOptionsCompat?, callback: (ActivityResult) -> Unit) =
        ResultLauncher.launchActivityForResult(this, intent, callback)

    private var loadingDialog: LoadingDialog? = null

    override fun showMessageRes(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }

    @UiThread
    override fun showSnackbar(msg: String) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this).apply {
                // The tint is set only when the dialog is created, since the same instance is
                // reused afterwards.
                setColor(AppColors.primary)
            }
        }
        // A dialog that is already showing is left as is, so msg is not shown until dismissLoading
        // has run.
        loadingDialog!!.takeIf {
            !it.isShowing
        }?.run {
            loadingDialog?.setMessage(msg)
            loadingDialog?.show()
        }
    }

    @UiThread
    override fun showProgress() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this).apply {
                setColor(AppColors.primary)
            }
        }
        loadingDialog!!.takeIf {
            !it.isShowing
        }?.run {
            loadingDialog?.setMessage(
                getString(AppStrings.loading)
            )
            loadingDialog?.show()
        }
    }

    @UiThread
    override fun dismissLoading() {
        loadingDialog?.close()
    }

    override fun onDestroy() {
        super.onDestroy()
        callbacks.clear()
        dismissLoading()
    }

    override fun getHostActivity(): AppCompatActivity {
        return this
    }

    override fun isPageGone(): Boolean {
        return isFinishing || isDestroyed || lifecycle.currentState == Lifecycle.State.DESTROYED
    }

    /**
     * Copy-on-write allows listeners to unregister from inside onResult while onActivityResult is
     * iterating.
     */
    private val callbacks = CopyOnWriteArrayList<ResultListener>()
    override fun addResultListener(callback: ResultListener) {
        // An identical listener is kept once, so registering it again does not double its
        // notifications.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    override fun removeResultListener(callback: ResultListener) {
        callbacks.remove(callback)
    }

    override fun getHostFragmentManager(): FragmentManager {
        return supportFragmentManager
    }

    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbacks.forEach { d -> d.onResult(requestCode, resultCode, data) }
    }

    fun setDarkStatusBar(forceUpdate: Boolean = false) {
        // Passes true to StatusBarHelper for the dark style, while setLightStatusBar passes false;
        // forceUpdate is forwarded unchanged.
        StatusBarHelper.update(this, true, forceUpdate)
    }

    fun setLightStatusBar(forceUpdate: Boolean = false) {
        StatusBarHelper.update(this, false, forceUpdate)
    }
    fun isDarkModeOn(): Boolean {
        return DarkModeHelper.isContextNightMode(this)
    }

    /**
     * lifecycleScope is cancelled when the activity is destroyed; subclasses may override this to
     * supply another scope.
     */
    open fun getCoroutineScope(): CoroutineScope = this.lifecycleScope
}

/*
 * Activity base that implements PageHost by owning a shared loading dialog, toasts and a list of
 * result listeners. Fragments and dialogs forward listener registration to this activity.
 * onActivityResult then passes every result to the registered listeners in the order they were
 * added. The dialog is created on first use and reused, and onDestroy clears the listeners and
 * closes the dialog.
 */
package com.meizu.myplusbase.ui

import android.content.Intent
import android.widget.Toast
import androidx.annotation.UiThread
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.cyderix.dreamcar.R.string as AppStrings
import app.ui.host.PageHost
import app.ui.host.ResultListener
import com.meizu.baselibs.ui.BaseActivity
import java.util.concurrent.CopyOnWriteArrayList
import richtext.span.LoadingDialog

abstract class BaseUiComponentActivity : BaseActivity(), PageHost {

    /**
     * Created by the first showSnackbar or showProgress call and then reused by both.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun showMessageRes(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }

    @UiThread
    override fun showSnackbar(msg: String) {
        // If the dialog is already showing, nothing changes, so a new msg appears only after
        // dismissLoading has closed it.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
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
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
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
        // Drops every registered listener so none is called after the activity is destroyed.
        callbacks.clear()
        dismissLoading()
    }

    override fun getHostActivity(): AppCompatActivity {
        return this
    }

    override fun isPageGone(): Boolean {
        // This returns true when the activity is finishing or destroyed.
        return isFinishing || isDestroyed || lifecycle.currentState == Lifecycle.State.DESTROYED
    }

    /**
     * Copy-on-write lets a listener remove itself inside onResult without breaking the forEach in
     * onActivityResult.
     */
    private val callbacks = CopyOnWriteArrayList<ResultListener>()
    override fun addResultListener(callback: ResultListener) {
        // Duplicates are ignored, so a listener registered twice is still called once per result.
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

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbacks.forEach { d -> d.onResult(requestCode, resultCode, data) }
    }

}

package app.ui.host

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/**
 * 页面宿主抽象：提供页面相关的能力。
 */
interface PageHost {
    /**
     * Callers reach the activity, fragment manager and lifecycle only through this host, so UI
     * work can be checked against isAttached first.
     */
    fun getActivity(): AppCompatActivity
    fun getFragmentManager(): FragmentManager
    fun getLifecycleOwner(): LifecycleOwner
    fun isAttached(): Boolean
    fun showToast(msg: String)
    fun showMessageRes(@StringRes resId: Int)
    fun showSnackbar(msg: String)
    fun showProgress()
    fun hideProgress()
    /**
     * Listeners added here should be removed with the same instance, or they keep receiving
     * results.
     */
    fun addResultListener(listener: ResultListener)
    fun removeResultListener(listener: ResultListener)
}

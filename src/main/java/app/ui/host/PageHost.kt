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
     * work can be checked against isPageGone first.
     */
    fun getHostActivity(): AppCompatActivity
    fun getHostFragmentManager(): FragmentManager
    fun getLifecycleOwner(): LifecycleOwner
    fun isPageGone(): Boolean
    fun showToast(msg: String)
    fun showMessageRes(@StringRes resId: Int)
    fun showSnackbar(msg: String)
    fun showProgress()
    fun dismissLoading()
    fun hideProgress() = dismissLoading()
    /**
     * Listeners added here should be removed with the same instance, or they keep receiving
     * results.
     */
    fun addResultListener(listener: ResultListener)
    fun removeResultListener(listener: ResultListener)
}

/** Fragments already own final getActivity()/getFragmentManager(), so callers reach these as extensions. */
val PageHost.activity: AppCompatActivity get() = getHostActivity()
val PageHost.hostActivity: AppCompatActivity get() = getHostActivity()
val PageHost.fragmentManager: FragmentManager get() = getHostFragmentManager()
val PageHost.lifecycleOwner: LifecycleOwner get() = getLifecycleOwner()
fun PageHost.navigationHost(): AppCompatActivity = getHostActivity()
fun PageHost.host(): AppCompatActivity = getHostActivity()
fun PageHost.dismiss() = dismissLoading()

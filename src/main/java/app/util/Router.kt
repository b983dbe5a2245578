/*
 * Helpers that build a Postcard for a path, let the caller fill it through the params lambda, and
 * then route it. The Activity and Fragment variants go through ActivityRouter.navigate so that
 * interceptors run. The remaining functions are aliases with other names or argument orders.
 * JvmName keeps their JVM signatures apart from the extension versions.
 */
package app.util

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.Postcard

import router.ServiceLocator

fun Activity.navigateForResult(path: String, requestCode: Int, params: (Postcard.() -> Unit)? = null) {
    val postcard = ServiceLocator.getRouter().build(path)
    // params is applied before routing, so anything it sets on the Postcard travels with the
    // navigation.
    params?.invoke(postcard)
    ActivityRouter.navigate(path, postcard, this, requestCode)
}

fun Activity.navigateFromActivity(path: String, params: (Postcard.() -> Unit)? = null) {
    val postcard = ServiceLocator.getRouter().build(path)
    params?.invoke(postcard)
    ActivityRouter.navigate(path, postcard, this)
}

fun Fragment.navigateForResult(path: String, requestCode: Int, params: (Postcard.() -> Unit)? = null) {
    val postcard = ServiceLocator.getRouter().build(path)
    params?.invoke(postcard)
    // A fragment that is not attached to an activity skips navigation silently, after the Postcard
    // has already been built.
    val context = this.activity ?: return
    ActivityRouter.navigate(path, postcard, context, requestCode)
}

fun Fragment.navigateFromFragment(path: String, params: (Postcard.() -> Unit)? = null) {
    // Unlike navigateForResult, a detached fragment here makes requireActivity throw
    // IllegalStateException.
    requireActivity().navigateFromActivity(path, params)
}

/*
 * The helpers above under the other names and argument orders callers use.
 */
fun Activity.navigateTo(path: String, params: (Postcard.() -> Unit)? = null) =
    navigateFromActivity(path, params)

fun Activity.navigateTo(path: String, requestCode: Int, params: (Postcard.() -> Unit)? = null) =
    navigateForResult(path, requestCode, params)

fun Fragment.navigateTo(path: String, params: (Postcard.() -> Unit)? = null) =
    navigateFromFragment(path, params)

/**
 * Without JvmName, this function and the Activity extension of the same name would compile to the
 * same static signature (Activity, String, Function1) and clash.
 */
@JvmName("navigateFromActivityAlt")
fun navigateFromActivity(activity: Activity, path: String, params: (Postcard.() -> Unit)? = null) =
    activity.navigateFromActivity(path, params)

@JvmName("navigateFromFragmentAlt")
fun navigateFromFragment(fragment: Fragment, path: String, params: (Postcard.() -> Unit)? = null) =
    fragment.navigateFromFragment(path, params)

@JvmName("navigateToAlt")
fun navigateTo(activity: Activity, path: String, requestCode: Int, params: (Postcard.() -> Unit)? = null) =
    activity.navigateForResult(path, requestCode, params)

/**
 * A context that is not an activity cannot run the interceptors or get a result; the route is
 * opened from it directly.
 */
fun navigateTo(context: Context, path: String, params: (Postcard.() -> Unit)? = null) {
    if (context is Activity) {
        context.navigateFromActivity(path, params)
        return
    }
    val postcard = ServiceLocator.getRouter().build(path)
    params?.invoke(postcard)
    postcard.navigation(context)
}

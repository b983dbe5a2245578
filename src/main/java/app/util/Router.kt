package app.util

import android.app.Activity

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.Postcard

import router.ServiceLocator

fun Activity.navigateForResult(path: String, requestCode: Int, params: ((Postcard) -> Unit)? = null) {
    val postcard = ServiceLocator.getRouter().build(path)
    params?.invoke(postcard)
    ActivityRouter.navigate(path, postcard, this, requestCode)
}

fun Activity.navigateFromActivity(path: String, params: ((Postcard) -> Unit)? = null) {
    val postcard = ServiceLocator.getRouter().build(path)
    params?.invoke(postcard)
    ActivityRouter.navigate(path, postcard, this)
}

fun Fragment.navigateForResult(path: String, requestCode: Int, params: ((Postcard) -> Unit)? = null) {
    val postcard = ServiceLocator.getRouter().build(path)
    params?.invoke(postcard)
    // A detached fragment makes this return without navigating; the postcard built above is
    // discarded.
    val context = this.activity ?: return
    ActivityRouter.navigate(path, postcard, context, requestCode)
}

fun Fragment.navigateFromFragment(path: String, params: ((Postcard) -> Unit)? = null) {
    // Unlike the result variant, this throws if the fragment is not attached.
    requireActivity().navigateFromActivity(path, params)
}

/*
 * Interceptor signature that receives the route path, its ARouter Postcard and the activity that
 * started the navigation.
 */
package app.util

import android.app.Activity
import com.alibaba.android.arouter.facade.Postcard

/**
 * Registered in ActivityRouter.interceptors; returning true stops the navigation.
 */
fun interface RouteInterceptor {
    fun intercept(path: String, postcard: Postcard, activity: Activity): Boolean
}

/*
 * Routes navigation through registered interceptors. init prepares ServiceLocator and turns on
 * logging and debug mode only when isDebug is true. navigate then opens a Postcard.
 */
package app.util

import android.app.Activity
import android.app.Application

import com.alibaba.android.arouter.facade.Postcard

import router.ServiceLocator

object ActivityRouter {

    fun init(application: Application, isDebug: Boolean) {
        // 开发模式开启路由指控日志
        if (isDebug) {
            ServiceLocator.enableLogging()
            ServiceLocator.enableDebugMode()
        }
        ServiceLocator.init(application)
    }

    /** 注册拦截器 */
    val interceptors = mutableListOf<RouteInterceptor>()

    /**
     * Interceptors are asked in list order, and the first that returns true stops navigation. A
     * requestCode of -1 means no result is requested.
     */
    fun navigate(path: String, postcard: Postcard, activity: Activity, requestCode: Int = -1) {
        for (interceptor in interceptors) {
            if (interceptor.intercept(path, postcard, activity)) {
                return
            }
        }
        if (requestCode != -1){
            postcard.navigation(activity, requestCode)
        }else{
            postcard.navigation(activity)
        }
    }
}

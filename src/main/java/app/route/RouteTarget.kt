/*
 * Destination of a resolved route, navigated with an Android Context.
 */
package app.route

import android.content.Context

// 代表路由的终点
interface RouteTarget {

    fun navigate(context: Context): Any?

    val path: String
}

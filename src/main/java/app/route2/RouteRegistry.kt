/*
 * Turns a deep-link string into a RouteResult: it parses the string as a Uri, packs scheme, host,
 * path and query values into RouteArguments, and passes them to a Router built over a cached list
 * of RouteTable entries. Every failure comes back as an unsuccessful RouteResult carrying a
 * message instead of propagating, whether Router finds no match or an exception is thrown.
 */
package app.route2

import android.net.Uri
import app.route.RouteArguments
import app.route.RouteDescriptor
import app.route.RouteResult
import app.route.Router

object RouteRegistry {
    /**
     * The list is built on the first read of routes and then kept; a RouteTable entry left out of
     * buildRoutes is never offered to Router.
     */
    private val routesLazy = lazy { buildRoutes() }

    val routes: List<RouteDescriptor> by routesLazy

    private fun buildRoutes(): List<RouteDescriptor> {
        val result = mutableListOf<RouteDescriptor>()
        result.add(RouteTable.communityHome)
        result.add(RouteTable.testDriverHome)
        result.add(RouteTable.smallOrderHome)
        result.add(RouteTable.userHome)
        result.add(RouteTable.userSetting)
        result.add(RouteTable.userBindThird)
        result.add(RouteTable.userPolicy)
        result.add(RouteTable.postRelease)
        result.add(RouteTable.postDetail)
        result.add(RouteTable.topicDetail)
        result.add(RouteTable.memberDetail)
        result.add(RouteTable.followCategory)
        result.add(RouteTable.followUsers)
        result.add(RouteTable.fans)
        result.add(RouteTable.followTopic)
        result.add(RouteTable.favorite)
        result.add(RouteTable.comments)
        result.add(RouteTable.medalDetail)
        result.add(RouteTable.publishPost)
        result.add(RouteTable.editPost)
        result.add(RouteTable.postReport)
        result.add(RouteTable.commentReport)
        result.add(RouteTable.storeHome)
        result.add(RouteTable.goodsDetail)
        result.add(RouteTable.mineOrder)
        result.add(RouteTable.storeOrder)
        result.add(RouteTable.carOrder)
        result.add(RouteTable.storeOrderDetail)
        result.add(RouteTable.carOrderDetail)
        result.add(RouteTable.pointsRecord)
        result.add(RouteTable.equityCenter)
        result.add(RouteTable.testDriveOrder)
        result.add(RouteTable.testDriveOrderDetail)
        return result
    }

    fun resolve(path: String): RouteResult {
        return try {
            val uri = Uri.parse(path)
            val args = mutableMapOf<String, String>()
            // Uri deduplicates query names, and getQueryParameter yields only the first value, so
            // ?a=1&a=2 stores a=1; a null value is stored as an empty string.
            uri.queryParameterNames.forEach {
                args[it] = uri.getQueryParameter(it) ?: ""
            }
            val arguments = RouteArguments(
                source = path,
                schema = uri.scheme,
                host = uri.host,
                path = uri.path,
                params = args
            )
            val resolve = Router(RouteRegistry.routes).resolve(arguments)
            if (resolve.success) return resolve
            // A failed match replaces the Router's own result with one quoting the original input
            // string.
            RouteResult(false, "不支持的路由地址:${arguments.source}")
        } catch (error: Exception) {
            // Also reached when getQueryParameterNames throws for a non-hierarchical Uri such as
            // mailto:x.
            RouteResult(false, "不支持此跳转链接")
        }
    }
}

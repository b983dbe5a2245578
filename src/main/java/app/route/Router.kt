/*
 * Turns parsed link arguments into a RouteResult. Non-http links must match a RouteDescriptor, and
 * their parameters become typed Postcard extras; the first failed conversion aborts with a
 * message. Http links go to the logged-in web page, to a forum route via mapForumUrl (which
 * rewrites the URL and calls resolve again), or to the common web page. Success wraps the Postcard
 * in PostcardTarget, so navigation happens later.
 */
package app.route

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import router.ServiceLocator

// 根据路由描述将链接解析为跳转目标
class Router(val descriptors: List<RouteDescriptor>) {

    fun resolve(arguments: RouteArguments): RouteResult {
        // http预处理
        if (!arguments.source.startsWith("http")) {
            // schema或path为空就算失败
            if (arguments.schema.isNullOrEmpty() || arguments.path.isNullOrEmpty()) {
                return RouteResult(message = "暂不支持的schema或路径:${arguments.source}")
            }
            // 查找对应的配置
            val config = descriptors.firstOrNull {
                // The first descriptor whose schema, host and path all equal the arguments wins. A
                // null host never matches, because acceptHost is non-null.
                return@firstOrNull it.acceptSchema == arguments.schema && it.acceptHost == arguments.host && it.acceptPath == arguments.path
            } ?: return RouteResult(message = "不支持该路由路径:${arguments.source}")
            // 分发路径
            val postcard = if (config.pathInjector != null) {
                // When pathInjector is present, it computes the destination path from the
                // arguments instead of using configPath.
                ServiceLocator.getInstance().build(config.pathInjector.invoke(arguments))
            } else {
                ServiceLocator.getInstance().build(config.configPath)
            }
            // 分发参数
            config.argConfigs.forEach {
                val value = arguments.params[it.acceptName]
                // Only nullable args are skipped when absent. For a missing non-nullable arg,
                // STRING passes null, BOOLEAN gets false and numeric types fail.
                if (value == null && it.nullable) {
                    return@forEach
                }
                if (it.argType == ArgType.STRING) {
                    postcard.withString(it.configName, value)
                } else if (it.argType == ArgType.BOOLEAN) {
                    // Only "true" or "1" yield true. "TRUE", "yes" or a missing value give false.
                    postcard.withBoolean(it.configName, value == "true" || value == "1")
                } else if (it.argType == ArgType.LONG) {
                    // A value such as "12a" ends resolve with a failure, and extras already set on
                    // the postcard are discarded.
                    val l = value?.toLongOrNull()
                    if (l == null) {
                        return RouteResult(message = "参数校验错误, path:${arguments.path}, value:${value}需要为数字类型")
                    }
                    postcard.withLong(it.configName, l)
                } else if (it.argType == ArgType.INTEGER) {
                    val i = value?.toIntOrNull()
                    if (i == null) {
                        return RouteResult(message = "参数校验错误, path:${arguments.path}, value:${value}需要为数字类型")
                    }
                    postcard.withInt(it.configName, i)
                } else if (it.argType == ArgType.FLOAT) {
                    val f = value?.toFloatOrNull()
                    if (f == null) {
                        return RouteResult(message = "参数校验错误, path:${arguments.path}, value:${value}需要为浮点类型")
                    } else {
                        postcard.withFloat(it.configName, f)
                    }
                }
            }
            // 可以做一些自定义的额外处理
            config.adapter?.invoke(postcard)
            // 返回解决方案
            return RouteResult(
                success = true,
                solution = PostcardTarget(postcard),
                needLogin = config.needLogin
            )
        } else {
            // 对于以http开头的链接，跳转到web模块展示
            if (arguments.source.contains("need_token=true")) { //登录后才可以访问的链接，跳转到登录后才可以进入链接的页面
                // need_token=true anywhere in the URL sends the whole URL to the logged-in web
                // page, skipping the forum mapping.
                val postcard = ServiceLocator.getInstance().build("/web/logined_page")
                    .withString("url", arguments.source)
                return RouteResult(success = true, solution = PostcardTarget(postcard))
            } else {
                // 处理论坛站点的链接，跳转到论坛浏览帖子
                val result = mapForumUrl(arguments)
                // A null or failed forum mapping falls through to the common web page.
                if (result != null && result.success) {
                    return result
                }
                // 除此之外的其他链接都作为正常链接进行处理
                val postcard = ServiceLocator.getInstance().build("/web/common_page")
                    .withString("load_url", arguments.source)
                return RouteResult(success = true, solution = PostcardTarget(postcard))
            }
        }
    }

    fun mapForumUrl(arguments: RouteArguments): RouteResult? {
        // 如果是论坛站点的链接，交给bbs模块处理
        val host = arguments.host
        // Only these two hosts count as forum links. The host comes from arguments.host as given,
        // not re-parsed from source.
        if (host == "www.vendor.example" || host == "forum.vendor.example") {
            val uri = Uri.parse(arguments.source)
            val paths = uri.pathSegments
            if (paths.size == 0) {
                return null
            }
            val key = paths.first()
            // 处理一个节的链接
            val target: Uri? = if (paths.size == 1) {
                // A single segment maps to a fixed forum page. An unknown key, such as "about",
                // leaves target null.
                when (key) {
                    "index" -> Uri.parse("flymebbs://com.meizu.flyme.flymebbs/bbs/home")
                    "user" -> Uri.parse("flymebbs://com.meizu.flyme.flymebbs/bbs/user")
                    "circles" -> Uri.parse("flymebbs://com.meizu.flyme.flymebbs/bbs/circles")
                    else -> null
                }
            } else if (paths.size >= 2) { // 处理两节及以上的链接，第2节作为参数
                // Segments after the second are ignored. For example, /thread/123/page2 becomes
                // thread_id=123.
                val value = paths[1]
                when (key) {
                    "thread" -> Uri.parse("flymebbs://com.meizu.flyme.flymebbs/bbs/thread?thread_id=${value}")
                    "circle" -> Uri.parse("flymebbs://com.meizu.flyme.flymebbs/bbs/circle?circle_id=${value}")
                    "user" -> Uri.parse("flymebbs://com.meizu.flyme.flymebbs/bbs/user?uid=${value}")
                    "album" -> Uri.parse("flymebbs://com.meizu.flyme.flymebbs/thread/combine?domain=${value}")
                    "topic" -> Uri.parse("flymebbs://com.meizu.flyme.flymebbs/bbs/topic?topic_id=${value}")
                    else -> null
                }
            } else {
                null
            }
            if (target != null) {
                // The rewritten URI is resolved recursively, so a descriptor must accept its
                // schema, host and path. A repeated query parameter keeps only its first value.
                val argument = RouteArguments(
                    target.toString(),
                    target.scheme,
                    target.host,
                    target.path,
                    target.queryParameterNames.associateWith { name ->
                        target.getQueryParameter(name)
                    } as MutableMap<String, String>
                )
                return resolve(argument)
            }
        }
        return null
    }


    // 代表路由一个Postcard
    class PostcardTarget(val postcard: Postcard) : RouteTarget {
        /**
         * The return value is whatever Postcard.navigation yields for this context.
         */
        override fun navigate(context: Context): Any? {
            return postcard.navigation(context)
        }

        override val path: String
            get() = postcard.path
    }
}

package app.route

import com.alibaba.android.arouter.facade.Postcard

// 描述路由的结构
open class RouteDescriptor(
    val acceptSchema: String,
    val acceptHost: String,
    val acceptPath: String,
    val configPath: String,
    val argConfigs: List<ArgConfig>,
    val adapter: ((Postcard) -> Unit)?,
    val pathInjector: ((RouteArguments) -> String)?,
    val needLogin: Boolean
)

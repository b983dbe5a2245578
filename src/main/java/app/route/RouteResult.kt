package app.route

// 代表路由的结果，如果失败则返回message作为原因
// 成功的话则返回需要应用的Solution
class RouteResult(
    val success: Boolean = false,
    val message: String? = null,
    val solution: RouteTarget? = null,
    val needLogin: Boolean = false
)

package app.route

// 传递给Router的参数
class RouteArguments(
    val source: String,
    val schema: String?,
    val host: String?,
    val path: String?,
    val params: Map<String, String>
)

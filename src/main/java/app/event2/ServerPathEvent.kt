package app.event2

/**
 * url is non-null, while jumpType may be null and must be checked.
 */
class ServerPathEvent(val url: String, val jumpType: String?) {
    /** The names the route handler reads. */
    val path: String
        get() = url

    val type: String?
        get() = jumpType
}

package app.error

/**
 * Local failure codes of the account requests, each with the prefix its message starts with.
 * They are negative so they never collide with a code the server sends.
 */
object ErrorCodes {
    val TOKEN_NULL: Pair<Int, String> = Pair(-1, "token error: ")
    val REQUEST_FAILED: Pair<Int, String> = Pair(-2, "request error: ")
    val PARSE_FAILED: Pair<Int, String> = Pair(-3, "parse error: ")

    val TOKEN_MISSING: Pair<Int, String> get() = TOKEN_NULL
    val REQUEST_ERROR: Pair<Int, String> get() = REQUEST_FAILED
    val PARSE_ERROR: Pair<Int, String> get() = PARSE_FAILED
    val networkError: Pair<Int, String> get() = REQUEST_FAILED
    val parseError: Pair<Int, String> get() = PARSE_FAILED
}

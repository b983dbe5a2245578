/*
 * Maps a Retrofit failure to one code and one user-facing message, both computed once at
 * construction, and flags an expired sign-in.
 */
package app.network

import app.error.ErrorCodes
import app.util.getStringRes
import com.cyderix.dreamcar.R
import com.google.gson.JsonParseException
import retrofit2.HttpException
import java.io.IOException

/**
 * Code and message for a failed request, from the throwable Retrofit reported: an HTTP error keeps
 * its status code, a lost connection or timeout gives ErrorCodes.REQUEST_FAILED, a body that does
 * not parse gives ErrorCodes.PARSE_FAILED.
 */
class ErrorInfo(private val throwable: Throwable) {

    /**
     * Example: a 404 response gives 404, and a socket timeout, being an IOException, gives the
     * request-failed code.
     */
    val code: Int = when (throwable) {
        is HttpException -> throwable.code()
        is JsonParseException -> ErrorCodes.PARSE_FAILED.first
        is IOException -> ErrorCodes.REQUEST_FAILED.first
        else -> ErrorCodes.REQUEST_FAILED.first
    }

    /**
     * Only a parse failure appends the exception text to the fixed prefix; connection failures
     * show the localized network error text.
     */
    val message: String = when (throwable) {
        is HttpException -> throwable.message() ?: "HTTP $code"
        is JsonParseException -> ErrorCodes.PARSE_FAILED.second + throwable.message.orEmpty()
        is IOException -> getStringRes(R.string.network_error)
        else -> throwable.message ?: getStringRes(R.string.network_error)
    }

    /**
     * Function forms of the two properties, for callers that call code() and message().
     */
    fun code(): Int = code

    fun message(): String = message

    /**
     * True when the server refused the sign-in token (HTTP 401).
     */
    fun isLoginExpired(): Boolean = throwable is HttpException && throwable.code() == 401
}

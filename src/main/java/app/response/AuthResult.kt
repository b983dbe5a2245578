/*
 * Models an authentication state as loading, as success with an optional token, or as an error
 * with a code and message.
 */
package app.response

sealed interface AuthResult {
    object AuthLoading : AuthResult

    data class Success(val token: String? = null) : AuthResult

    class AuthError(code: Int? = null, message: String? = null) : BaseResult(code, message),
        AuthResult
}

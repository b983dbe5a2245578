/*
 * A successful response with a result type and a token; its code and message stay null.
 */
package app.response

class TokenResponse(type: Int, token: String) : ApiResponse(type, token)

/*
 * An unsuccessful response with an optional code and message, resultType -1 and an empty token.
 */
package app.response

class ErrorResponse(errorCode: Int? = null, errorMsg: String? = null) :
    ApiResponse(false, errorCode, errorMsg)

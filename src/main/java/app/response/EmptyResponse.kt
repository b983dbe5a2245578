/*
 * An unsuccessful response with no code or message, resultType -1 and an empty token.
 */
package app.response

class EmptyResponse : ApiResponse(false, null, null)

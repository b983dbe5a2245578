package app.model

/**
 * Result of an account request that carries no payload: the code (200 is success) and the
 * message to show.
 */
data class ApiResponse(
    val code: Int,
    val message: String,
)

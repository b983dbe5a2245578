package app.model

/**
 * Answer to a password-verified account removal; result false means the server declined it.
 */
data class LogoutResult(val code: Int, val message: String, val result: Boolean)

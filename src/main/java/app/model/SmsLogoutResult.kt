package app.model

/**
 * Answer to a code-verified account removal; result false means the server declined it.
 */
data class SmsLogoutResult(val code: Int, val message: String, val result: Boolean)

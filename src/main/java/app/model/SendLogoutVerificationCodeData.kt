/*
 * Immutable value of code, message and boolean result, compared field by field.
 */
package app.model

data class SendLogoutVerificationCodeData(
    val code: Int,
    val message: String,
    val result: Boolean,
)

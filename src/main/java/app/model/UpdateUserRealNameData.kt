/*
 * Immutable value of code, message and success flag, compared field by field.
 */
package app.model

data class UpdateUserRealNameData(
    val code: Int,
    val message: String,
    val success: Boolean
)

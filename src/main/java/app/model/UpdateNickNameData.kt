/*
 * Immutable value of code, message and success flag, with data-class equality.
 */
package app.model

data class UpdateNickNameData(
    val code: Int,
    val message: String,
    val success: Boolean,
)

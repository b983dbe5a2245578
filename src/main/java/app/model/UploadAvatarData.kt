/*
 * Immutable value of code, message and a nullable icon string.
 */
package app.model

data class UploadAvatarData(
    val code: Int,
    val message: String,
    val icon: String?,
)

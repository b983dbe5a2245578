/*
 * Immutable value of code, message and a flag named boolean, compared by value.
 */
package app.model

data class UnbindThirdPartyData(
    val code: Int,
    val message: String,
    val boolean: Boolean
)

package app.model

/**
 * Answer to "has the user set a password of their own": code, message, and the flag; every local
 * failure path reports the flag as true.
 */
data class ChangePwdResponse(
    val code: Int,
    val message: String,
    val flag: Boolean,
) {
    /** The flag under the name the account page reads. */
    val hasPassword: Boolean get() = flag
}

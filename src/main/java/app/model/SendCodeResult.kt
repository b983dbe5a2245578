package app.model

/**
 * Answer to a verification code request; the two extras come only with a successful send.
 */
data class SendCodeResult(
    val code: Int,
    val message: String,
    val vCodeRex: String? = null,
    val downServiceNumber: String? = null
)

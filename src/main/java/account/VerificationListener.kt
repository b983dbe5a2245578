package account

/**
 * Told how the captcha before an SMS code ended: passed, with the challenge, validate and seccode
 * values the code request needs, or failed, with a code and a message to show.
 */
interface VerificationListener {
    fun onError(error: String, errerStr: String?)

    fun onVerified(challenge: String, validate: String, secCode: String)
}

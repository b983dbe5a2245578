/*
 * One tick of the countdown on the verifier's handler. A positive count shows its value and posts
 * the tick again a second later. At zero, the count is reset and code requests are enabled again.
 */
package logout

import com.cyderix.dreamcar.R.string as AppStrings

/**
 * One tick of the wait before the cancel dialog can ask for another code: the code text shows the
 * seconds left, and the tick posts itself again a second later; when the count runs out the text
 * offers a new code, taps count again and the count starts over at 60.
 */
class GetVcodeRunnable(private val verifier: LogoutVerifier) : Runnable {
    override fun run() {
        val text = verifier.getVcode
        // Starting from 60, the text shows 60, 59 and so on down to 1. The next tick finds 0 and
        // ends the countdown, about 60 seconds after the start.
        if (verifier.countdownSeconds > 0) {
            text.text = text.context.getString(AppStrings.captcha_resend_countdown, verifier.countdownSeconds)
            verifier.countdownSeconds--
            verifier.handler.postDelayed(this, 1000)
        } else {
            // Reset here so the next countdown starts at 60 without any setup by the caller.
            verifier.countdownSeconds = 60
            text.setText(AppStrings.get_verification_code)
            verifier.canGetVcode = true
        }
    }
}

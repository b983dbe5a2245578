/*
 * resend does nothing when the activity is finishing or the code view is no longer held; otherwise
 * it hands the view to CaptchaManager's click handling.
 */
package verify

import captcha.CaptchaManager
import com.elmelin.account.view.VerificationCodeConfirmActivity

/**
 * Asks for a new code for the number on the code page: the captcha runs again, and once it passes
 * the code is sent and the countdown starts (CaptchaManager).
 */
class ResendCodeTask(private val activity: VerificationCodeConfirmActivity) {
    suspend fun resend() {
        if (activity.isFinishing) return
        val codeText = CaptchaManager.vCodeTextRef?.get() ?: return
        // A disabled code view is not clicked.
        if (codeText.isEnabled) CaptchaManager.onClick(codeText)
    }
}

/*
 * Sends the verification-code request on the IO dispatcher using the captcha results and
 * CaptchaManager.codeMethod, and reports failures through the shared listener.
 */
package captcha

import account.SendVerificationCodeAction
import android.content.Context
import app.model.SendCodeResult
import app.dispatch.CoroutineUtils

class CaptchaVerifyTask(private val context: Context,
                        private val phone: String,
                        private val challenge: String,
                        private val validate: String,
                        private val secCode: String) {
     suspend fun verify() {
        // No request is made when captchaView is null, and result stays null.
        val result: SendCodeResult? = if (CaptchaManager.captchaView == null) null
        else CoroutineUtils.executeOnIo(SendVerificationCodeAction(
                context = context,
                phone = phone,
                challenge = challenge,
                validate = validate,
                secCode = secCode,
                codeType = CaptchaManager.codeMethod))

        // A null result also fails this check, so the listener gets a null message; a success with
        // code 200 reports nothing.
        if (result?.code != 200) {
            CaptchaManager.callback?.onMessage(result?.message)
        }

    }
}

/*
 * The count lives in CaptchaManager and is read and decremented on every run, so two chains posted
 * at once would each count down the same value.
 */
package captcha

import com.cyderix.dreamcar.R.string as AppStrings

/**
 * One tick of the wait before another code can be asked for: the bound code text shows the seconds
 * left and takes no taps, and the tick posts itself again a second later. When the count runs out
 * the text offers a new code and the count starts over at 60.
 */
class CountdownRunnable : Runnable {
    override fun run() {
        // A cleared or missing reference ends the chain without scheduling another tick.
        val textView = CaptchaManager.vCodeTextRef?.get() ?: return
        if (CaptchaManager.countdownSeconds > 0) {
            textView.isEnabled = false
            textView.text = textView.context.getString(AppStrings.captcha_resend_countdown, CaptchaManager.countdownSeconds)
            // Example: starting from 2, the text shows 2, then 1, then the count resets to 60 and
            // the text is enabled again; with no handler there is no next tick.
            CaptchaManager.countdownSeconds--
            CaptchaManager.mainHandler?.postDelayed(this, 1000)
        } else {
            CaptchaManager.countdownSeconds = 60
            textView.isEnabled = true
            textView.setText(AppStrings.captcha_resend)
        }
    }
}

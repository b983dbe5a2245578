/*
 * Builds the sign-in intents. createIntent picks the page from AccountConfig. loginWithCaptcha
 * starts the code confirm page with the captcha results for a result.
 */
package logout

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.elmelin.account.view.PasswordLoginActivity
import com.elmelin.account.view.VerificationCodeConfirmActivity
import com.elmelin.account.view.VerificationCodeLoginActivity
import config.AccountConfig

/** Intents of the account sign-in pages. */
object LoginNavigator {

    fun passwordLoginIntent(context: Context): Intent = Intent(context, PasswordLoginActivity::class.java)

    fun verificationCodeLoginIntent(context: Context): Intent = Intent(context, VerificationCodeLoginActivity::class.java)

    /** The sign-in page to start from: password sign-in when enabled, else sign-in with a code; as a new task from a non-activity context. */
    fun createIntent(context: Context): Intent {
        // enablePasswordLogin defaults to true, so the password page opens unless it is turned
        // off.
        val intent = if (AccountConfig.enablePasswordLogin) passwordLoginIntent(context) else verificationCodeLoginIntent(context)
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context, for example an Application.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    /** After the captcha passed: the page that sends the code to [phone] and takes it; its result comes back as request 1. */
    fun loginWithCaptcha(activity: Activity, phone: String, challenge: String, validate: String, secCode: String) {
        // The confirm page reads these four extras by these keys.
        val intent = Intent(activity, VerificationCodeConfirmActivity::class.java)
            .putExtra("phone", phone)
            .putExtra("challenge", challenge)
            .putExtra("validate", validate)
            .putExtra("secCode", secCode)
        // The caller's onActivityResult sees requestCode 1.
        activity.startActivityForResult(intent, 1)
    }
}

/*
 * Each class runs one account-cancel request through CoroutineUtils.executeOnIo and then acts on
 * the verifier. It succeeds only when code is 200 and result is true. Failures show the server's
 * message, and only the two submit actions sign the account out.
 */
package logout

import account.PasswordLogoutAction
import account.SendLogoutSmsAction
import account.SmsLogoutAction
import app.dispatch.CoroutineUtils

/** Sends a cancel code to the account's phone; a failure shows the server's message in the dialog. */
class GetVcodeCoroutine(private val verifier: LogoutVerifier) {
    suspend fun run() {
        // executeOnIo runs the action on the IO dispatcher and resumes here with its result.
        val result = CoroutineUtils.executeOnIo(SendLogoutSmsAction(verifier.activity))
        // Both checks must pass: a 200 with a false result still counts as a failure. A success
        // changes nothing here.
        if (result.code != 200 || !result.result) {
            verifier.showError(result.message)
        }
    }
}

/** Cancels the account with the password typed in; on success the account is signed out. */
class SubmitPasswordCoroutine(private val verifier: LogoutVerifier) {
    suspend fun run() {
        // The text is read before the request starts, so later typing does not affect it.
        val password = verifier.vcodeEdit.text.toString()
        val result = CoroutineUtils.executeOnIo(PasswordLogoutAction(verifier.activity.applicationContext, password))
        // logout runs only when the server confirms. Any other answer shows result.message.
        if (result.code == 200 && result.result) verifier.logout() else verifier.showError(result.message)
    }
}

/** Cancels the account with the code typed in; on success the account is signed out. */
class SubmitVcodeCoroutine(private val verifier: LogoutVerifier) {
    suspend fun run() {
        val code = verifier.vcodeEdit.text.toString()
        // Same flow as the password cancel, with the code as the credential.
        val result = CoroutineUtils.executeOnIo(SmsLogoutAction(verifier.activity.applicationContext, code))
        if (result.code == 200 && result.result) verifier.logout() else verifier.showError(result.message)
    }
}

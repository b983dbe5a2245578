/*
 * Shows the SMS-code confirmation step for a phone number that has already passed a captcha.
 * onPrepareView reads the phone and captcha results from the intent, shows a masked phone hint,
 * binds CaptchaManager to this screen's send-code view and starts sending the code with a
 * countdown. The login button exchanges the typed code for an access token, which is returned as
 * the activity result. onNewIntent reruns the same setup, and onDestroy clears the pending handler
 * work that the setup posted.
 */
package com.elmelin.account.view

import account.LoginBridge
import android.content.Intent
import android.util.Log
import android.view.View
import captcha.CaptchaManager
import captcha.CaptchaVerifyTask
import captcha.CountdownRunnable
import app.dispatch.CoroutineUtils
import app.net.NetworkUtils
import com.cyderix.dreamcar.R.id as ResourceId
import com.cyderix.dreamcar.R.string as AppStrings
import app.util2.EventLogger
import verify.ResendCodeTask

class VerificationCodeConfirmActivity : LoginVerificationActivity() {

  /**
   * Set before CaptchaManager.bind runs and returned by getAccount; the login button also uses it.
   */
  private var phoneNumber = ""

  override fun onPrepareView() {
    mTvTitle.setText(AppStrings.verification_code_title)
    val phone = intent.getStringExtra("phone")
    val challenge = intent.getStringExtra("challenge")
    val validate = intent.getStringExtra("validate")
    val secCode = intent.getStringExtra("secCode")

    // If any extra is missing, the screen finishes and skips the rest of the setup, so phoneNumber
    // keeps its previous value.
    if (phone.isNullOrEmpty() || challenge == null || validate == null || secCode == null) {
      finish()
    } else {
      phoneNumber = phone
      // 中间部分用 * 遮盖
      val maskedPhone = when {
        phone.length <= 1 -> phone
        phone.length == 2 -> "${phone.substring(0, 1)}*"
        else -> {
          val len = phone.length
          // Masks about 40% of the characters: 11 characters give midLen 4, prefixLen 3 and
          // suffixLen 4, and 3 characters give one character, one star and one character.
          val midLen = (len / 2.5f).toInt()
          val prefixLen = (len - midLen) / 2
          val suffixLen = len - midLen - prefixLen
          val starText = StringBuilder()
          repeat(midLen) { starText.append("*") }
          buildString {
            append(phone.substring(0, prefixLen))
            append(starText.toString())
            append(phone.substring(len - suffixLen, len))
          }
        }
      }

      mTvValidatePhoneHint.text = getString(AppStrings.validate_phone_hint, maskedPhone)
      // 获取验证码并验证
      CaptchaManager.bind(this, mTvSendLoginCode, this, false, "200")
      val context = CaptchaManager.appContext
      if (context != null) {
        // When offline, the message goes through the bound callback and no countdown or request
        // starts.
        if (!NetworkUtils.isNetworkConnected(context)) {
          CaptchaManager.callback?.onMessage(context.getString(AppStrings.network_unavailable))
        } else {
          EventLogger.log("click_get_vcode", "CaptchaManager", null)
          // The countdown is posted to the shared handler, which is why onDestroy clears that
          // handler.
          CaptchaManager.mainHandler?.post(CountdownRunnable())
          val account = CaptchaManager.callback?.getAccount()
          if (account != null) {
            CoroutineUtils.launch { CaptchaVerifyTask(context, account, challenge, validate, secCode).verify() }
          } else {
            Log.e("CaptchaManager", "can't read account. ")
          }
        }
      }
    }
  }

  override fun onClick(v: View) {
    when (v.id) {
      ResourceId.btn_login -> {
        // The code typed in signs in the number the code was sent to.
        CoroutineUtils.launch {
          val result = LoginBridge.loginWithSms(applicationContext, phoneNumber, mEtCode.text.toString().trim())
          // A first element of 200 finishes with the token in the second element; any other value
          // shows the second element as a message.
          if (result.first == 200) {
            finishWithResult(Intent().putExtra("access_token", result.second))
          } else {
            onMessage(result.second)
          }
        }
      }
      ResourceId.resend_code -> {
        CoroutineUtils.launch { ResendCodeTask(this).resend() }
      }
    }
  }

  override fun getAccount() = phoneNumber

  override fun onDestroy() {
    super.onDestroy()
    // A null token removes every pending callback and message on that handler, including countdown
    // runnables, so none of them run after the screen is gone.
    CaptchaManager.mainHandler?.removeCallbacksAndMessages(null)
    CaptchaManager.captchaView?.release()
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // onPrepareView reads the extras through getIntent, so without this it would parse the old
    // extras again.
    setIntent(intent)
    // 再次进入本页重新初始化
    onPrepareView()
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}

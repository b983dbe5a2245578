/*
 * Collects and checks a phone number for SMS login, then runs a captcha before any code is sent.
 * Each edit and each focus change goes through validatePhone, which updates the error text and the
 * input background. It enables the get-code control only for a complete, well-formed number. A
 * click on that control, or the IME next or done action, calls sendVerificationCode, which checks
 * the agreement and network state first. VerificationCodeController then runs the captcha, and on
 * success the phone and captcha results go to LoginNavigator.loginWithCaptcha. The same
 * phone-prefill logic runs for both the creating intent and later intents.
 */
package com.elmelin.account.view

import config.AccountConfig
import account.VerificationCodeController
import account.VerificationListener
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.elmelin.account.view.helper.PressAnimLayout
import app.text.EditTextUtils
import java.util.regex.Pattern
import app.util2.KeyboardUtils
import logout.LoginNavigator
import app.net.NetworkUtils
import com.cyderix.dreamcar.R.drawable as AppResources
import com.cyderix.dreamcar.R.layout as LayoutIds
import com.cyderix.dreamcar.R.id as ResourceId
import com.cyderix.dreamcar.R.string as AppStrings
import app.util2.EventLogger
import app.util2.AppLogger as Logger

class VerificationCodeLoginActivity : BaseLoginActivity() {

  private val logTag = "VerificationCodeLoginActivity"

  private lateinit var etPhone: EditText
  private lateinit var tvPhoneErrorMsg: TextView
  private lateinit var paGetVerificationLayout: PressAnimLayout
  private lateinit var btnGetVerification: Button
  private lateinit var tvPasswordLogin: View

  private lateinit var verificationCodeController: VerificationCodeController

  override fun getPageName(): String = logTag

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(LayoutIds.activity_verification_code_login)
    setupViews(AppStrings.verification_code_login)
    etPhone = findViewById(ResourceId.et_phone)
    etPhone.addTextChangedListener(phoneTextWatcher)
    etPhone.onFocusChangeListener = focusChangeListener
    etPhone.setOnEditorActionListener(editorActionListener)
    tvPhoneErrorMsg = findViewById(ResourceId.tv_phone_error_msg)
    paGetVerificationLayout = findViewById(ResourceId.pa_get_verification_code_layout)
    // Starts disabled, and only validatePhone turns it on.
    paGetVerificationLayout.isEnabled = false
    btnGetVerification = findViewById(ResourceId.btn_get_verification_code)
    btnGetVerification.setOnClickListener(this)
    tvPasswordLogin = findViewById(ResourceId.tv_password_login)
    tvPasswordLogin.visibility = if (AccountConfig.enablePasswordLogin.not()) View.GONE else View.VISIBLE
    tvPasswordLogin.setOnClickListener(this)
    // Must come after tvPhoneErrorMsg and paGetVerificationLayout are assigned, because setText
    // fires phoneTextWatcher, and validatePhone touches both views.
    applyPhoneFromIntent(intent)
    verificationCodeController = VerificationCodeController(this)
  }

  override fun onClick(view: View) {
    when (view.id) {
      ResourceId.btn_get_verification_code -> {
        sendVerificationCode()
      }
      ResourceId.tv_password_login -> {
        EventLogger.log("click_pwd_login", logTag, null)
        val phone = etPhone.text.toString()
        val intent = LoginNavigator.passwordLoginIntent(applicationContext).apply {
          putExtra("phone", phone)
          addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // CLEAR_TOP reuses an existing password-login activity in the task instead of stacking a
        // new one; the current text, possibly empty, is passed along.
        startActivityForResult(intent, 1)
      }
      ResourceId.tv_wechat_login -> {
        loginWithWechat()
      }
    }
  }

  private fun sendVerificationCode() {
    if (!mCbAgreement.isChecked) {
      // If the agreement is not accepted, the dialog receives this method as its action, and
      // nothing is sent for now.
      showAgreementDialog(::sendVerificationCode)
      return
    }
    // A network failure is shown in the phone error line, not in a toast.
    if (!NetworkUtils.isNetworkConnected(applicationContext)) {
      tvPhoneErrorMsg.text = getString(AppStrings.network_unavailable)
      return
    }
    EventLogger.log("click_get_vcode", logTag, null)
    val phone = etPhone.text.toString().trim()
    // The phone captured at click time is the one forwarded on success, even if the field changes
    // while the captcha is open.
    verificationCodeController.requestGeetest3(
      applicationContext,
      phone,
      object : VerificationListener {
        // msg may be null, which clears the error line, but the code is still logged.
        override fun onError(code: String, msg: String?) {
          tvPhoneErrorMsg.text = msg
          Logger.error(logTag, "sendVerificationCode error, code: $code, msg: $msg")
        }

        override fun onVerified(challenge: String, validate: String, secCode: String) {
          LoginNavigator.loginWithCaptcha(this@VerificationCodeLoginActivity, phone, challenge, validate, secCode)
        }
      }
    )
  }

  private fun applyPhoneFromIntent(intent: Intent) {
    val phone = intent.getStringExtra("phone")
    etPhone.setText(phone)
    // A null or empty extra leaves the field empty and unfocused. Otherwise the cursor goes to the
    // end and the field takes focus, so the hint and background switch to the focused state.
    if (phone.isNullOrEmpty()) {
      etPhone.clearFocus()
    } else {
      etPhone.setSelection(etPhone.length())
      etPhone.requestFocus()
    }
  }

  private val phoneTextWatcher: TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    // Validates the untrimmed text on every edit, unlike the focus path, which trims.
    override fun afterTextChanged(text: Editable) {
      validatePhone(text.toString())
    }
  }

  private val focusChangeListener = View.OnFocusChangeListener { v, hasFocus -> onPhoneFocusChange(v, hasFocus) }

  /**
   * Revalidates so the background drawable follows the focus state even when the text is
   * unchanged.
   */
  fun onPhoneFocusChange(v: View?, hasFocus: Boolean) {
    if (hasFocus) {
      etPhone.hint = null
    } else {
      etPhone.setHint(AppStrings.phone_hint)
    }
    validatePhone(etPhone.text.toString().trim())
  }

  private val editorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
    onPhoneEditorAction(v, actionId, event)
  }

  fun onPhoneEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
    if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
      KeyboardUtils.hideKeyboard(applicationContext, etPhone)
      // Returns true only when it actually clicks; otherwise false leaves the action to default
      // handling after the keyboard is hidden.
      if (paGetVerificationLayout.isEnabled) {
        btnGetVerification.performClick()
        return true
      }
    }
    return false
  }

  /**
   * Empty text gives no error and stays disabled. Below the field's max length, the text only has
   * to be 1 followed by digits, so a partial "139" passes while "2" or "1a" is an error. At or
   * above max length, it must be exactly 1 followed by ten digits, and only then is the control
   * enabled.
   */
  private fun validatePhone(phone: String) {
    paGetVerificationLayout.isEnabled = false
    var patternMatched = true
    if (phone.isNotEmpty()) {
      when {
        phone.length < EditTextUtils.getMaxLength(etPhone) -> {
          patternMatched = Pattern.compile("^[1]\\d*$").matcher(phone).matches()
        }
        else -> {
          patternMatched = Pattern.compile("^[1]\\d{10}$").matcher(phone).matches()
          paGetVerificationLayout.isEnabled = patternMatched
        }
      }
    }

    val bgRes: Int
    if (patternMatched) {
      tvPhoneErrorMsg.text = null
      bgRes = if (etPhone.hasFocus()) AppResources.phone_input_focused else AppResources.phone_input_normal
    } else {
      tvPhoneErrorMsg.text = resources.getString(AppStrings.phone_format_error)
      bgRes = AppResources.phone_input_error
    }
    // Error state always uses the error background; otherwise focus picks focused or normal.
    etPhone.background = getDrawable(bgRes)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Lets the controller drop whatever it holds for this activity.
    verificationCodeController.release()
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Refills the phone from the new extras, and the text watcher revalidates the result.
    applyPhoneFromIntent(intent)
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}

/*
 * Drives a phone-and-password sign-in screen: text watchers and focus listeners check the phone
 * number and password as the user types and decide whether the login control is enabled. The
 * enabled flag of loginLayout is the shared gate: updatePhoneState, the password watcher and
 * login() write it, and the keyboard Done/Next handler reads it. login() disables the inputs, runs
 * LoginBridge.loginWithPassword in a coroutine and then sends the user to phone validation, shows
 * an error, or hands the token to onLoginSuccess. onCreate must bind every lateinit view before
 * any text is set, because each watcher reads several of them.
 */
package com.elmelin.account.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.dispatch.CoroutineUtils
import com.cyderix.dreamcar.R.drawable as AppResources
import com.cyderix.dreamcar.R.layout as LayoutIds
import com.cyderix.dreamcar.R.id as ResourceId
import com.cyderix.dreamcar.R.string as AppStrings
import app.text.EditTextUtils
import account.LoginBridge
import com.elmelin.account.view.helper.PressAnimLayout
import app.util.StatusBarHelper
import app.util2.KeyboardUtils as KeyboardHelper
import java.util.regex.Pattern
import logout.LoginNavigator
import app.util2.AppLogger as Logger
import app.util2.EventLogger
import app.net.NetworkUtils

class PasswordLoginActivity : BaseLoginActivity() {
    private val logTag = "PasswordLoginActivity"
    /**
     * Each lateinit view is assigned in onCreate, and a listener that reads one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var phoneInput: EditText
    lateinit var phoneErrorView: TextView
    lateinit var passwordInput: EditText
    lateinit var passwordErrorView: TextView
    lateinit var clearPasswordIcon: ImageView
    lateinit var passwordUnderline: View
    lateinit var showPasswordIcon: ImageView
    /**
     * Its isEnabled flag is the gate that lets login proceed from the keyboard action.
     */
    lateinit var loginLayout: PressAnimLayout
    lateinit var loginButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBarStyle(this, false)
        setContentView(LayoutIds.activity_password_login)
        setupViews(AppStrings.password_login_title)
        phoneInput = findViewById(ResourceId.et_phone)
        phoneInput.addTextChangedListener(phoneWatcher)
        phoneInput.onFocusChangeListener = phoneFocusListener
        phoneErrorView = findViewById(ResourceId.tv_phone_error_msg)
        passwordInput = findViewById(ResourceId.et_password)
        passwordInput.addTextChangedListener(passwordWatcher)
        passwordInput.setOnEditorActionListener(passwordEditorActionListener)
        passwordInput.onFocusChangeListener = passwordFocusListener
        passwordErrorView = findViewById(ResourceId.tv_password_error_msg)
        clearPasswordIcon = findViewById(ResourceId.iv_clear_password)
        clearPasswordIcon.setOnClickListener(this)
        passwordUnderline = findViewById(ResourceId.rectangle)
        showPasswordIcon = findViewById(ResourceId.iv_show_password)
        showPasswordIcon.setOnClickListener(this)
        val forgetPassword: TextView = findViewById(ResourceId.tv_forget_password)
        forgetPassword.setOnClickListener(this)
        loginLayout = findViewById(ResourceId.pa_login_layout) as PressAnimLayout
        // Starts disabled, and only a full-length valid phone with a non-empty password enables
        // it.
        loginLayout.isEnabled = false
        loginButton = findViewById(ResourceId.btn_login)
        loginButton.setOnClickListener(this)
        val voiceCodeLogin: TextView = findViewById(ResourceId.tv_verification_code_login)
        voiceCodeLogin.setOnClickListener(this)
        // Runs last because setText fires phoneWatcher, which reads loginLayout, phoneErrorView
        // and passwordInput; all of these are bound by now.
        prefillFromIntent(intent)
    }

    override fun getPageName(): String {
        return logTag
    }

    /**
     * Property initializers run when the object is built, before onCreate, so these listener
     * objects already exist when onCreate registers them.
     */
    private val phoneWatcher = PhoneTextWatcher()

    private val phoneFocusListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
        if (hasFocus) {
            phoneInput.hint = null
        } else {
            phoneInput.setHint(AppStrings.phone_hint)
        }
        // Re-validating on every focus change makes the background switch between the focused and
        // normal drawables even when the text is unchanged.
        updatePhoneState(phoneInput.getText().toString().trim())
    }

    private val passwordWatcher = PasswordTextWatcher()
    /**
     * Returns true only when it started a login; returning false lets the default IME handling go
     * on.
     */
    private val passwordEditorActionListener = TextView.OnEditorActionListener { textView: TextView?, actionId: Int, event: KeyEvent? ->
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            // The keyboard is hidden on Done/Next even when the gate is closed and no login
            // starts.
            KeyboardHelper.hideKeyboard(applicationContext, phoneInput, passwordInput)
            if (loginLayout.isEnabled) {
                loginButton.performClick()
                return@OnEditorActionListener true
            }
        }
        return@OnEditorActionListener false
    }

    private val passwordFocusListener = View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
        if (hasFocus) {
            passwordInput.hint = null
        } else {
            passwordInput.setHint(getString(AppStrings.password_hint))
        }
    }

    private inner class PhoneTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            updatePhoneState(s.toString())
        }
    }

    /**
     * Validates as the user types. Until the text reaches the field's max length it checks only a
     * prefix pattern, so an unfinished number gives no error; at max length it needs the full
     * 11-digit pattern. If the max length were 11, "1380" passes the prefix check with no error
     * but keeps login disabled, "2" fails and shows the error, and "13800138000" with a password
     * enables login.
     */
    fun updatePhoneState(phoneNumber: String) {
        // The gate is closed first; only the full-length branch below can open it again.
        loginLayout.isEnabled = false
        // An empty number is not reported as an error
        var flag = true
        if (phoneNumber.length != 0) {
            flag = if (phoneNumber.length < EditTextUtils.getMaxLength(phoneInput)) {
                Pattern.compile("^[1]\\d*$").matcher(phoneNumber).matches()
            } else {
                val b = Pattern.compile("^[1]\\d{10}$").matcher(phoneNumber).matches()
                // Login is enabled only when the full pattern matches and the password is
                // non-empty.
                loginLayout.isEnabled = b && passwordInput.getText().toString().length > 0
                b
            }
        }
        // With a valid or empty number the error text is cleared and the background follows focus;
        // otherwise the error drawable and message are shown.
        if (flag) {
            phoneErrorView.text = null
            phoneInput.background = getDrawable(
                    if (phoneInput.hasFocus()) AppResources.bg_edit_focused else AppResources.bg_edit_normal)
        } else {
            phoneErrorView.text = resources.getString(AppStrings.phone_number_error)
            phoneInput.background = getDrawable(AppResources.bg_edit_error)
        }
    }

    private inner class PasswordTextWatcher : TextWatcher {
        /**
         * Holds the text from before each edit so afterTextChanged can tell whether the content
         * really changed.
         */
        private var previousText: String? = null
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            previousText = s.toString()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // The clear and show icons and the underline are only visible while there is a
            // password.
            if (TextUtils.isEmpty(passwordInput.getText())) {
                passwordUnderline.visibility = View.GONE
                clearPasswordIcon.visibility = View.GONE
                showPasswordIcon.visibility = View.GONE
            } else {
                passwordUnderline.visibility = View.VISIBLE
                clearPasswordIcon.visibility = View.VISIBLE
                showPasswordIcon.visibility = View.VISIBLE
            }
            val phoneNumber: String = phoneInput.getText().toString().trim()
            val p = Pattern.compile("^[1]\\d{10}$")
            // Recomputes the gate directly, without updatePhoneState, so typing a password never
            // changes the phone error view.
            loginLayout.setEnabled(p.matcher(phoneNumber).matches()
                    && passwordInput.getText().toString().length > 0)
            // A stale password error is cleared only when the text differs; setting the same text
            // again keeps the message.
            if (s.toString() != previousText) {
                showPasswordError(null)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 3 matches the forgot-password screen started in onClick. setText fires both
        // watchers, so the gate is evaluated again for the returned values.
        if (requestCode == 3 && resultCode == RESULT_OK && null != data) {
            val phone: String? = data.getStringExtra("phone")
            val pwd: String? = data.getStringExtra("password")
            phoneInput.setText(phone)
            passwordInput.setText(pwd)
        }
    }

    override fun onClick(v: View) {
        when {
            v.id == ResourceId.iv_clear_password -> {
                passwordInput.setText("")
            }
            v.id == ResourceId.iv_show_password -> {
                // The check compares against the shared singleton, so any other transformation
                // method is treated as visible and switches back to masked.
                if (passwordInput.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    showPasswordIcon.setImageResource(AppResources.ic_password_visible)
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                } else {
                    showPasswordIcon.setImageResource(AppResources.ic_password_invisible)
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance())
                }
                // Puts the caret after the last character once the toggle is done.
                passwordInput.setSelection(passwordInput.getText().length)
            }
            v.id == ResourceId.tv_forget_password -> {
                EventLogger.logEvent("click_reset_psw", logTag, null)
                val intent = Intent(this, WebActivity::class.java)
                val forgetPasswordUrl: String = "https://res.example/resources/web/account-outgoing/#/ForgetPwd"
                intent.putExtra("url", forgetPasswordUrl)
                intent.putExtra("title", resources.getString(AppStrings.forget_password))
                // Started for a result so that onActivityResult can fill in the credentials it
                // returns.
                startActivityForResult(intent, 3)
            }
            v.id == ResourceId.btn_login -> {
                login()
            }
            v.id == ResourceId.tv_verification_code_login -> {
                EventLogger.logEvent("click_vocde_login", logTag, null)
                // The raw, untrimmed field text is passed on as the phone extra.
                val phoneNumber: String = phoneInput.getText().toString()
                val voiceCodeIntent: Intent = LoginNavigator.verificationCodeLoginIntent(applicationContext)
                voiceCodeIntent.putExtra("phone", phoneNumber)
                voiceCodeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Request code 0 has no branch in onActivityResult, so any result from this screen
                // is ignored here.
                startActivityForResult(voiceCodeIntent, 0)
            }
            v.id == ResourceId.tv_wechat_login -> {
                loginWithWechat()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // When an existing instance is reused, the new intent's phone extra replaces the current
        // field contents.
        prefillFromIntent(intent)
    }

    /**
     * An absent or empty phone extra clears the field. A complete number moves focus and the caret
     * to the password field; anything else keeps focus at the end of the phone field. setText also
     * fires phoneWatcher, which refreshes the error state.
     */
    fun prefillFromIntent(intent: Intent) {
        val phoneNumber: String? = intent.getStringExtra("phone")
        if (phoneNumber.isNullOrEmpty()) {
            phoneInput.setText("")
        } else {
            phoneInput.setText(phoneNumber)
            val phoneValue: String = phoneInput.getText().toString().trim()
            val pattern: Pattern = Pattern.compile("^[1]\\d{10}$")
            val focusInput: EditText = if (pattern.matcher(phoneValue).matches()) {
                passwordInput.setSelection(passwordInput.length())
                passwordInput
            } else {
                phoneInput.setSelection(phoneInput.length())
                phoneInput
            }

            focusInput.requestFocus()
        }
    }

    fun login() {
        if (!mCbAgreement.isChecked) {
            // The callback calls login() again after the dialog, so the agreement check is made
            // once more before any request.
            showAgreementDialog {
                login()
            }
            return
        }
        val context = applicationContext
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // A network failure is shown in the password error slot, with the same styling as a
            // login error.
            showPasswordError(getString(AppStrings.network_unavailable))
            return
        }
        EventLogger.logEvent("click_pwd_login", logTag, null)
        val userName = phoneInput.text.toString().trim()
        // Both values are trimmed, so leading and trailing spaces in the password are not sent.
        val password = passwordInput.getText().toString().trim()
        showPasswordError(null)
        // Inputs and the gate are disabled and the button label changes while the request is
        // pending.
        phoneInput.setEnabled(false)
        passwordInput.setEnabled(false)
        loginLayout.setEnabled(false)
        loginButton.setText(AppStrings.logging_in)
        CoroutineUtils.launch {
            val result: Pair<Int, String?> = LoginBridge.loginWithPassword(applicationContext, userName, password, "")
            // The views are restored before the result is checked, so every outcome leaves the
            // form editable again.
            phoneInput.isEnabled = true
            passwordInput.isEnabled = true
            loginLayout.isEnabled = true
            loginButton.setText(AppStrings.login)
            // result.first is the status code; result.second is the message, or on success the
            // token.
            if (403007 == result.first) {
                // The account has to pass phone validation first
                ValidatePhoneActivity.start(this@PasswordLoginActivity, userName, password, result.second)
                return@launch
            } else if (200 != result.first) {
                Logger.error(logTag, "login error, " + result.second)
                showPasswordError(result.second)
                return@launch
            }
            // On 200, result.second is passed to onLoginSuccess as the access_token extra.
            val data = Intent()
            data.putExtra("access_token", result.second)
            onLoginSuccess(data)
        }
    }

    /**
     * A null or empty error clears the message and restores the background for the current focus.
     * Otherwise the error drawable is set, the message is shown, and focus moves to the end of the
     * password field.
     */
    fun showPasswordError(error: String?) {
        if (error.isNullOrEmpty()) {
            passwordInput.background = getDrawable(if (passwordInput.hasFocus()) AppResources.bg_edit_focused else AppResources.bg_edit_normal)
            passwordErrorView.text = null
        } else {
            passwordInput.background = getDrawable(AppResources.bg_edit_error)
            passwordErrorView.text = error
            passwordInput.setSelection(passwordInput.length())
            passwordInput.requestFocus()
        }
    }
}

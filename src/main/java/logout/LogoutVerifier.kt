/*
 * Builds and runs a dialog that asks the user to confirm logging out with either their account
 * password or an SMS verification code. show checks that the activity is still alive and no dialog
 * is already showing, then calls createDialog. createDialog inflates the layout, sends every
 * clickable view to onClick and picks the starting mode from LoginState.passwordLogin. The text
 * watcher enables OK only while the field holds text. OK calls verifyLogout, which launches a
 * password or code submission coroutine depending on passwordMode. logout wipes the stored login
 * state and preferences, opens the login screen and finishes the activity.
 */
package logout

import account.LoginBridge
import account.LoginState
import account.UserInfoHolder
import app.util2.EventLogger
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.elmelin.account.view.WebActivity
import dialog.AppAlertDialog
import app.dispatch.CoroutineUtils
import helper.AccountHelper
import app.net.NetworkUtils
import app.prefs.PrefsUtil
import com.cyderix.dreamcar.R.drawable as AppResources
import com.cyderix.dreamcar.R.color as ColorIds
import com.cyderix.dreamcar.R.layout as LayoutIds
import com.cyderix.dreamcar.R.id as ResourceId
import com.cyderix.dreamcar.R.string as AppStrings
import app.util.StatusBarHelper

class LogoutVerifier(val activity: Activity) : View.OnClickListener {

    /**
     * Tracks the eye icon's state: true means the password is shown in plain text. Only the
     * eye-icon branch of onClick flips it.
     */
    var passwordVisible = false
    /**
     * These lateinit views are bound in createDialog. Touching any of them before createDialog has
     * run throws UninitializedPropertyAccessException, so the mode switches and the watcher depend
     * on createDialog running first.
     */
    lateinit var errorText: TextView
    lateinit var rectangle: View
    lateinit var seePwd: ImageView
    lateinit var clearPwd: ImageView
    lateinit var vcodeEdit: EditText
    lateinit var getVcode: TextView
    lateinit var dialogOk: Button
    var dialog: AppAlertDialog? = null
    lateinit var logoutByVcode: TextView
    lateinit var forgetPassword: TextView
    lateinit var logoutByPassword: TextView
    lateinit var sendVcodeTo: TextView
    var passwordMode = false
    var countdownSeconds: Int = 60
    /**
     * Bound to the main looper, so runnables posted to it run on the UI thread where the views can
     * be changed.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Tapping the get-code link clears this flag before the request starts, so later taps return
     * early until it is set true again. This class never sets it back to true itself.
     */
    var canGetVcode = true

    override fun onClick(v: View) {
        when (v.id) {
            ResourceId.tv_forget_password -> {
                val intent = Intent(activity, WebActivity::class.java)
                intent.putExtra(
                    "url",
                    "https://res.example/resources/web/account/#/ForgetPwd"
                )
                intent.putExtra("title", activity.resources.getString(AppStrings.forget_password))
                // The result goes back to the host activity's onActivityResult with request code
                // 3, not to this class.
                activity.startActivityForResult(intent, 3)
            }
            ResourceId.logout_by_password -> {
                switchToPasswordMode()
            }
            ResourceId.logout_by_vcode -> {
                switchToVcodeMode()
            }
            ResourceId.iv_see_pws -> {
                if (!passwordVisible) {
                    seePwd.setImageResource(AppResources.ic_pwd_visible)
                    vcodeEdit.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    seePwd.setImageResource(AppResources.ic_pwd_hidden)
                    vcodeEdit.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                passwordVisible = !passwordVisible
                val text = vcodeEdit.text
                // Puts the caret back at the end of the text after the transformation method is
                // swapped.
                vcodeEdit.setSelection(text.length)
            }
            ResourceId.iv_clear_pws -> {
                vcodeEdit.setText("")
            }
            ResourceId.tv_get_vcode -> {
                if (!canGetVcode) return
                errorText.visibility = View.GONE
                EventLogger.log("click_get_vcode", "LogoutHelper", null)
                canGetVcode = false
                // Posts GetVcodeRunnable to the main thread and also launches GetVcodeCoroutine.
                // Both receive this instance.
                handler.post(GetVcodeRunnable(this))
                CoroutineUtils.launch { GetVcodeCoroutine(this).run() }
            }
        }
    }

    /**
     * s becomes the dialog title. Each call inflates a new layout and rebinds every view field, so
     * earlier references to views go stale.
     */
    fun createDialog(s: String) {
        val inflate = LayoutInflater.from(activity).inflate(LayoutIds.logout_verify_dialog, null)
        clearPwd = inflate.findViewById(ResourceId.iv_clear_pws) as ImageView
        vcodeEdit = inflate.findViewById(ResourceId.vcode_edit) as EditText
        getVcode = inflate.findViewById(ResourceId.tv_get_vcode) as TextView
        forgetPassword = inflate.findViewById(ResourceId.tv_forget_password) as TextView
        logoutByPassword = inflate.findViewById(ResourceId.logout_by_password) as TextView
        seePwd = inflate.findViewById(ResourceId.iv_see_pws) as ImageView
        logoutByVcode = inflate.findViewById(ResourceId.logout_by_vcode) as TextView
        rectangle = inflate.findViewById(ResourceId.rectangle)
        sendVcodeTo = inflate.findViewById(ResourceId.tv_send_vcode_to) as TextView
        errorText = inflate.findViewById(ResourceId.tv_error) as TextView

        errorText.visibility = View.GONE
        getVcode.setOnClickListener(this)
        seePwd.setOnClickListener(this)
        clearPwd.setOnClickListener(this)
        forgetPassword.setOnClickListener(this)
        logoutByVcode.setOnClickListener(this)
        logoutByPassword.setOnClickListener(this)

        val cancelText: String? = activity.resources.getString(AppStrings.cancel)
        val cancel = View.OnClickListener { dialog?.dismiss() }
        // OK does not dismiss the dialog here. It only starts verification.
        val yes = View.OnClickListener { verifyLogout() }
        val okText: String? = activity.resources.getString(AppStrings.ok)
        dialog = DialogFactory.create(activity, s, inflate, cancelText, okText, cancel, yes)

        dialog?.let {
            // Undoes show's setLightStatusBar(activity, false) whenever the dialog closes, whether
            // by cancel or by logout.
            it.setOnDismissListener {
                StatusBarHelper.setLightStatusBar(activity, true)
            }
        }

        // This must run after the views are bound, because both mode switches write to them. It
        // also runs before the watcher is attached, so the clearing setText calls do not touch
        // dialogOk, which is not bound yet.
        if (LoginState.passwordLogin) {
            switchToPasswordMode()
        } else {
            switchToVcodeMode()
        }
        val userInfo = UserInfoHolder.userInfo
        // A loaded userInfo phone is shown as it is. Only the fallback path masks it. The fallback
        // reads LoginBridge.cachedTicket first, then the "key_phone" preference, and stores the
        // preference value back into cachedTicket.
        val str = if (userInfo != null) {
            userInfo.phone
        } else {
            var phone: String? = LoginBridge.cachedTicket
            if (phone.isNullOrBlank()) {
                phone = PrefsUtil.getPrefs(activity.applicationContext).getString("key_phone", null)
                LoginBridge.cachedTicket = phone
            }

            // Masked phone number: first three and last four characters stay visible.
            if (phone.isNullOrEmpty()) {
                ""
            } else {
                // For example, "13812345678" becomes "138" + "****" + "5678" = "138****5678".
                phone!!.substring(0, 3) + "****" + phone.substring(phone.length - 4, phone.length)
            }
        }
        val format = String.format(activity.resources.getString(AppStrings.send_vcode_to), str)
        sendVcodeTo.setText(format)
        // Needs the dialog to exist and its layout to contain bt_dialog_ok, or else the !! throws
        // NullPointerException.
        dialogOk = (dialog?.findViewById(ResourceId.bt_dialog_ok) as Button?)!!
        // OK starts disabled because the field is empty, and no watcher has run yet to set its
        // state.
        dialogOk.setTextColor(activity.resources.getColor(ColorIds.dialog_button_disabled))
        dialogOk.isClickable = false
        dialogOk.isEnabled = false

        vcodeEdit.addTextChangedListener(textWatcher)
        vcodeEdit.requestFocus()
    }

    /**
     * This is set up when the object is constructed, so it already exists when createDialog
     * attaches it, even though it is declared below.
     */
    val textWatcher = object : TextWatcher {

        private var s: String? = null

        override fun afterTextChanged(editable: Editable) {
        }

        override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
            // Saves the text as it was before the change, so onTextChanged can tell a real edit
            // from a change that leaves the content the same.
            s = text.toString()
        }

        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            // A real edit clears any error that showError shows, so the red state lasts only until
            // the user types.
            val modified = text.toString() != s
            if (modified) {
                errorText.visibility = View.GONE
                vcodeEdit.background = activity.getDrawable(AppResources.bg_edit_normal)
            }
            if (vcodeEdit.text.toString().isNotEmpty()) {
                dialogOk.setTextColor(activity.resources.getColor(ColorIds.dialog_button_enabled))
                dialogOk.isClickable = true
                dialogOk.isEnabled = true
                // The eye, divider and clear icons only appear in password mode with text present.
                // In code mode they stay hidden.
                if (passwordMode) {
                    seePwd.visibility = View.VISIBLE
                    rectangle.visibility = View.VISIBLE
                    clearPwd.visibility = View.VISIBLE
                } else {
                    seePwd.visibility = View.GONE
                    rectangle.visibility = View.GONE
                    clearPwd.visibility = View.GONE
                }
            } else {
                dialogOk.setTextColor(activity.resources.getColor(ColorIds.dialog_button_disabled))
                dialogOk.isClickable = false
                dialogOk.isEnabled = false
                if (passwordMode) {
                    seePwd.visibility = View.GONE
                    rectangle.visibility = View.GONE
                    clearPwd.visibility = View.GONE
                }
            }
        }

    }

    private fun verifyLogout() {
        // When offline, the error shows inline and nothing is submitted. The user can tap OK again
        // once a network is available.
        if (!NetworkUtils.isNetworkAvailable(AccountHelper.mApplication)) {
            val text = AccountHelper.mApplication.getString(AppStrings.not_network)
            showError(text)
        } else {
            if (passwordMode) {
                CoroutineUtils.launch { SubmitPasswordCoroutine(this).run() }
            } else {
                CoroutineUtils.launch { SubmitVcodeCoroutine(this).run() }
            }
        }
    }

    /**
     * setText(null) clears the field and, once the watcher is attached, disables OK through
     * onTextChanged. The eye and clear icons are hidden the same way.
     */
    fun switchToPasswordMode() {
        passwordMode = true
        vcodeEdit.transformationMethod = PasswordTransformationMethod.getInstance()
        errorText.visibility = View.GONE
        vcodeEdit.inputType = InputType.TYPE_CLASS_TEXT
        // A limit of Int.MAX_VALUE removes the six-character cap that code mode sets.
        vcodeEdit.filters = arrayOf(InputFilter.LengthFilter(Int.MAX_VALUE))
        vcodeEdit.setText(null as CharSequence?)
        vcodeEdit.hint = activity.resources.getString(AppStrings.password_hint)
        forgetPassword.visibility = View.VISIBLE
        sendVcodeTo.visibility = View.GONE
        getVcode.visibility = View.GONE
        logoutByVcode.visibility = View.VISIBLE
        logoutByPassword.visibility = View.GONE
    }

    /**
     * The code is entered as numbers, at most 6 digits, and is shown as plain text, unlike the
     * password.
     */
    fun switchToVcodeMode() {
        passwordMode = false
        vcodeEdit.transformationMethod = HideReturnsTransformationMethod.getInstance()
        vcodeEdit.inputType = InputType.TYPE_CLASS_NUMBER
        vcodeEdit.filters = arrayOf(InputFilter.LengthFilter(6))
        vcodeEdit.setText(null as CharSequence?)
        vcodeEdit.hint = activity.application.resources.getText(AppStrings.vcode_hint)
        errorText.visibility = View.GONE
        rectangle.visibility = View.GONE
        seePwd.visibility = View.GONE
        clearPwd.visibility = View.GONE
        getVcode.visibility = View.VISIBLE
        logoutByPassword.visibility = View.VISIBLE
        logoutByVcode.visibility = View.GONE
        forgetPassword.visibility = View.GONE
        sendVcodeTo.visibility = View.VISIBLE
    }

    fun logout() {
        // The login screen is started first. The activity is finished only after the state is
        // cleared, at the end.
        activity.startActivity(LoginNavigator.createIntent(activity.applicationContext))
        dialog?.dismiss()
        val application = activity.application
        LoginBridge.accessToken = null
        LoginBridge.rememberMe = null
        LoginBridge.cachedTicket = null
        LoginBridge.cachedCount = 0
        UserInfoHolder.userInfo = null
        // Set back to true, the value createDialog reads to open in password mode next time.
        LoginState.passwordLogin = true
        LoginState.loginResult = null
        LoginState.loggedIn = false
        // This also removes "key_phone", which createDialog uses as its last fallback for the
        // phone number it shows.
        PrefsUtil.clearAll(application)
        val logoutListener = AccountHelper.logoutListener
        // Listeners are told only after the in-memory and stored state is cleared, so they see the
        // logged-out state.
        logoutListener?.onLogout()
        activity.finish()
    }

    /**
     * The red background and message stay until the next real text change resets them through the
     * watcher.
     */
    fun showError(str: String) {
        vcodeEdit.background = activity.getDrawable(AppResources.bg_edit_error)
        errorText.visibility = View.VISIBLE
        errorText.text = str
    }

    fun show(s: String?) {
        // A finishing or destroyed activity cannot host a dialog, so the call is ignored.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        // If a dialog is already visible, the call is ignored so no second dialog is stacked on
        // top of it.
        if (dialog?.isShowing == true) {
            return
        }
        // A null or empty title falls back to the default logout verification title.
        val str = if (s.isNullOrEmpty()) {
            activity.application.getString(AppStrings.logout_verify_title)
        } else {
            s
        }
        createDialog(str)

        // The status bar is switched to dark while the dialog shows. The dismiss listener set in
        // createDialog restores it.
        StatusBarHelper.setLightStatusBar(activity, false)
        dialog?.show()
    }

}

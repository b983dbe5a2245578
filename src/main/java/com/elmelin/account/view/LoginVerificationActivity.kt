/*
 * Base for screens that check a verification code: it lays out the code field, a message line and
 * the login button, and keeps the button's press layout enabled only while the field holds text.
 * onCreate is final, so subclasses adjust the screen in onPrepareView, which runs after the layout
 * is set but before the field's listeners are attached. The views are resolved lazily on first
 * use, which must come after setContentView. Typing clears any message, onMessage shows an error
 * and switches the field's background, and the keyboard's Next or Done action triggers the login
 * button when it is enabled.
 */
package com.elmelin.account.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import app.R
import captcha.CaptchaManager
import com.elmelin.account.view.helper.PressAnimLayout
import app.util2.KeyboardUtils

abstract class LoginVerificationActivity : BaseCompatActivity(),
    CaptchaManager.CaptchaListener,
    View.OnClickListener {

    /**
     * Each lazy lookup runs once, on first access; reading it before setContentView fails, because
     * findViewById then returns null into a non-null type.
     */
    val mTvTitle: TextView by lazy { findViewById(R.id.tv_title) }
    val mEtCode: EditText by lazy { findViewById(R.id.et_code) }
    val mTvValidatePhoneHint: TextView by lazy { findViewById(R.id.tv_subtitle) }
    val mTvSendLoginCode: TextView by lazy { findViewById(R.id.tv_resend_hint) }
    private val tvMessage: TextView by lazy { findViewById(R.id.tv_message) }
    val mBtnLogin: Button by lazy { findViewById(R.id.btn_login) }
    val mAnim: PressAnimLayout by lazy { findViewById(R.id.anim_layout) }

    override fun onMessage(msg: String?) {
        // A null or empty message restores the focused or empty background; any other message also
        // disables the press layout until the text changes again.
        val backgroundResId = if (msg.isNullOrEmpty()) {
            if (mEtCode.hasFocus()) R.drawable.focused_background else R.drawable.empty_background
        } else {
            mAnim.isEnabled = false
            R.drawable.filled_background
        }

        mEtCode.background = AppCompatResources.getDrawable(this, backgroundResId)
        tvMessage.text = msg
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_verification)

        // Starts disabled because the code field is empty at creation.
        mAnim.isEnabled = false
        onPrepareView()

        with(mEtCode) {
            addTextChangedListener(codeTextWatcher)
            onFocusChangeListener = focusChangeListener
            setOnEditorActionListener(editorActionListener)
        }

        mBtnLogin.setOnClickListener(this)
    }

    open fun onPrepareView() = Unit

    /**
     * Property initializers run at construction, so these listeners already exist when onCreate
     * attaches them.
     */
    private val codeTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            // Enabled for any non-empty text, for example a single digit, and the message is
            // cleared on every edit.
            mAnim.isEnabled = s.isNotEmpty()
            onMessage(null)
        }
    }

    /**
     * The hint is hidden while the field has focus and comes back when focus leaves.
     */
    private val focusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        mEtCode.hint = if (hasFocus) null else getString(R.string.enter_code_hint)
    }

    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        when (actionId) {
            EditorInfo.IME_ACTION_NEXT,
            EditorInfo.IME_ACTION_DONE -> {
                KeyboardUtils.hideKeyboard(applicationContext, mEtCode)
                // The event is consumed only when a login click actually happens; otherwise false
                // leaves the action to the default handling.
                if (mAnim.isEnabled) {
                    mBtnLogin.performClick()
                    true
                } else {
                    false
                }
            }

            else -> false
        }
    }
}

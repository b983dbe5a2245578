/*
 * Shared base for login screens: it wires an agreement checkbox, a policy text with tappable links
 * and a WeChat login button, and holds WeChat login back until the agreement is accepted.
 * Subclasses must call setupViews after their layout is set, because the lateinit view fields and
 * the string builder are assigned only there. WeChat login sends an auth request through
 * WechatRegistry's API, and the reply arrives as a broadcast to WechatLoginReceiver, which is
 * registered in onCreate and unregistered in onDestroy. Both that receiver and onActivityResult
 * end the screen through finishWithResult.
 */
package com.elmelin.account.view

import app.util2.EventLogger
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.R
import account.WechatRegistry
import com.meizu.flyme.policy.sdk.PolicySdk
import com.tencent.mm.opensdk.modelmsg.SendAuth
import config.AccountConfig
import java.util.Locale
import logout.DialogFactory
import logout.PolicyAgreementStringBuilder
import dialog.AppAlertDialog

abstract class BaseLoginActivity : BaseCompatActivity(), View.OnClickListener {
    companion object {
        /**
         * Zero is one of the request codes that onActivityResult treats as an account request, so
         * a RESULT_OK for it is forwarded as the login result.
         */
        const val loginRequestCode = 0
    }

    lateinit var mTvAgreement: TextView
    lateinit var mCbAgreement: CheckBox
    lateinit var mTvWechat: View
    /**
     * Used for both the inline agreement text and the dialog text, so showAgreementDialog throws
     * if it runs before setupViews has set this.
     */
    lateinit var mPolicyAgreementStringBuilder: PolicyAgreementStringBuilder

    /**
     * Kept so that onDestroy unregisters the same instance that onCreate registered.
     */
    var wechatReceiver: WechatLoginReceiver? = null
    /**
     * Held so that the dialog's own button callbacks and onDestroy can close it.
     */
    var dialog: AppAlertDialog? = null

    /**
     * Passed as the page argument of every event that this class logs.
     */
    abstract fun getPageName(): String

    /**
     * Looks up the views, builds the linked agreement text from the given string resource and
     * shows the WeChat button only when WechatRegistry reports that it is registered.
     */
    fun setupViews(@StringRes agreementTextId: Int) {
        mCbAgreement = findViewById(R.id.cb_agreement)
        mTvAgreement = findViewById(R.id.tv_agreement)
        mTvWechat = findViewById(R.id.tv_wechat_login)

        mPolicyAgreementStringBuilder = PolicyAgreementStringBuilder(
            this,
            object : PolicyAgreementStringBuilder.Listener {
                override fun onPolicyClicked() {
                    val appName = resources.getString(R.string.honey_privacy_policy)
                    // Joins language and country with an underscore, for example "zh" and "CN"
                    // give "zh_CN".
                    val countryCode = Locale.getDefault().language + "_" + Locale.getDefault().country
                    PolicySdk.getOnlinePolicyMethod(
                        this@BaseLoginActivity,
                        countryCode,
                        AccountConfig.privacyCategory,
                        appName,
                        true,
                        null
                    )
                }

                override fun onAgreementClicked() {
                    val appName = resources.getString(R.string.honey_service_agreement)
                    val countryCode = Locale.getDefault().language + "_" + Locale.getDefault().country
                    PolicySdk.getOnlinePolicyMethod(
                        this@BaseLoginActivity,
                        countryCode,
                        AccountConfig.serviceCategory,
                        appName,
                        true,
                        null
                    )
                }
            }
        )

        mTvAgreement.text = mPolicyAgreementStringBuilder.buildText(agreementTextId)
        mTvAgreement.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops links from showing a colored block when pressed.
        mTvAgreement.highlightColor = Color.TRANSPARENT
        // A tap on the text outside a link toggles the checkbox, so the whole sentence acts as its
        // label.
        mTvAgreement.setOnClickListener { mCbAgreement.isChecked = !mCbAgreement.isChecked }
        mTvWechat.setOnClickListener(this)

        mTvWechat.visibility = if (WechatRegistry.registered) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Refuse unchecks the box and Agree checks it; the callback runs only after Agree.
     */
    fun showAgreementDialog(callback: () -> Unit) {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_agreement, null)
        val tvDialogAgreement: TextView = view.findViewById(R.id.tv_dialog_agreement)
        tvDialogAgreement.text = mPolicyAgreementStringBuilder.buildText(R.string.agreement_text)
        tvDialogAgreement.movementMethod = LinkMovementMethod.getInstance()
        tvDialogAgreement.highlightColor = Color.TRANSPARENT

        val negative = resources.getString(R.string.refuse)
        val positive = resources.getString(R.string.agree)
        val title = resources.getString(R.string.service_privacy)

        // The callbacks reach the dialog through the field, which is assigned here before any
        // button can be pressed.
        dialog = DialogFactory.createAgreementDialog(
            this, title, view, negative, positive,
            { mCbAgreement.isChecked = false; dialog?.dismiss() },
            { mCbAgreement.isChecked = true; dialog?.dismiss(); callback() }
        )
    }

    /**
     * When the box is unchecked, the dialog is shown and this method is passed back as the
     * callback; Agree checks the box first, so the second call gets past the check.
     */
    fun loginWithWechat() {
        if (!mCbAgreement.isChecked) {
            showAgreementDialog { loginWithWechat() }
            return
        }

        EventLogger.logEvent("click_wechat_login", getPageName(), null)

        // With no API instance nothing is sent and no error is shown.
        WechatRegistry.wechatApi?.let { api ->
            val request = SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                // This state differs from the "state_wx_bind" used by the bind screen.
                state = "state_wx_login"
            }
            api.sendReq(request)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventLogger.logEvent("enterPage", getPageName(), null)
        wechatReceiver = WechatLoginReceiver(this)
        // Not exported, so only broadcasts sent from within this app reach the receiver.
        ContextCompat.registerReceiver(
            this,
            wechatReceiver,
            IntentFilter("com.elmelin.account.action.wechat.login.complete"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Successful results for these request codes are forwarded as the login result
        val isAccountRequest = requestCode == 0 ||
                requestCode == 1 ||
                requestCode == 2 ||
                requestCode == 9
        // Only RESULT_OK results are forwarded; data may be null and is passed on as it is.
        if (resultCode == Activity.RESULT_OK && isAccountRequest) {
            finishWithResult(data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is unregistered only if onCreate got far enough to create it.
        wechatReceiver?.let(::unregisterReceiver)
        // A dialog still showing is cancelled so that it does not outlive the activity's window.
        dialog?.takeIf { it.isShowing }?.cancel()
    }
}

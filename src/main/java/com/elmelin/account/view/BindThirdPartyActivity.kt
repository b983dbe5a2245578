/*
 * Screen that shows whether a WeChat account is bound and lets the user bind or unbind it by
 * tapping one row. Each onResume launches a ThirdPartyBindUpdater on this activity, and
 * showBoundState lets other code switch the row's views to the bound look. A tap checks
 * LoginState.thirdPartyBind: when it is set, an unbind confirmation dialog opens, and confirming
 * launches ThirdPartyUnbindHandler; otherwise a WeChat auth request tagged as a bind is sent. The
 * views are lateinit and assigned in onCreate, so showBoundState must not be called before then.
 */
package com.elmelin.account.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.R
import account.LoginState
import account.WechatRegistry
import account.ui.ThirdPartyBindUpdater
import account.ui.ThirdPartyUnbindHandler
import com.tencent.mm.opensdk.modelmsg.SendAuth
import app.dispatch.CoroutineUtils
import logout.DialogFactory
import dialog.AppAlertDialog

class BindThirdPartyActivity : BaseCompatActivity(), View.OnClickListener {

    lateinit var mIsBindWeChat: TextView
    lateinit var mUserName: TextView
    lateinit var mArrow: ImageView

    /**
     * Held so that the cancel and confirm callbacks can dismiss the dialog they belong to.
     */
    var dialog: AppAlertDialog? = null
    var bindUserName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_third_party)
        setTitle(R.string.bind_third_party_title)

        val ivWechat: ImageView = findViewById(R.id.iv_wechat)
        val tvWechat: TextView = findViewById(R.id.tv_wechat)
        mUserName = findViewById(R.id.user_name)
        mIsBindWeChat = findViewById(R.id.is_bind_wechat)
        mArrow = findViewById(R.id.arrow)
        val btnBindSuccess: Button = findViewById(R.id.btn_bind_success)
        val mBindLayout: RelativeLayout = findViewById(R.id.bindLayout)
        // Only the row layout handles clicks; onClick filters on its id.
        mBindLayout.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user returns from the WeChat app after a bind
        // request.
        CoroutineUtils.launch { ThirdPartyBindUpdater(this).update() }
    }

    companion object {
        /**
         * Static so that Java callers can reach it without a companion reference; it reads the
         * lateinit views, so the activity must already be created.
         */
        @JvmStatic
        fun showBoundState(activity: BindThirdPartyActivity) {
            activity.mUserName.visibility = View.GONE
            activity.mIsBindWeChat.setText(R.string.wechat_bound)
            activity.mArrow.setImageResource(R.drawable.arrow_icon)
            activity.mIsBindWeChat.setTextColor(activity.resources.getColor(R.color.accent_color))
        }
    }

    override fun onClick(v: View) {
        if (v.id != R.id.bindLayout) return

        // A bound account leads to the unbind dialog, and an unbound one starts WeChat
        // authorization.
        if (LoginState.thirdPartyBind) {
            showUnbindDialog()
        } else {
            // With no API instance the tap does nothing.
            WechatRegistry.wechatApi?.let { api ->
                val request = SendAuth.Req().apply {
                    scope = "snsapi_userinfo"
                    state = "state_wx_bind"
                }
                api.sendReq(request)
            }
        }
    }

    fun showUnbindDialog() {
        val title = resources.getString(R.string.unbind_wechat_account)
        val message = resources.getString(R.string.unbind_wechat_message)
        val negative = resources.getString(R.string.cancel)
        val positive = resources.getString(R.string.ok)

        // The dialog field is assigned here, before either button can fire, which is what the !!
        // in onUnbindCancelled relies on.
        dialog = DialogFactory.createUnbindDialog(
            this, title, message, negative, positive,
            { onUnbindCancelled(this) },
            { onUnbindConfirmed(this) }
        )

        // Throws if the created dialog has no button with this id.
        val mBtDialogOk: Button = dialog!!.findViewById<Button>(R.id.bt_dialog_ok)!!
        mBtDialogOk.setTextColor(resources.getColor(R.color.accent_color))
    }

    private fun onUnbindCancelled(activity: BindThirdPartyActivity) = activity.dialog!!.dismiss()

    private fun onUnbindConfirmed(activity: BindThirdPartyActivity) {
        // The handler runs in its own coroutine and the dialog is dismissed at once, without
        // waiting for it.
        CoroutineUtils.launch { ThirdPartyUnbindHandler(activity).handle() }
        activity.dialog?.dismiss()
    }
}

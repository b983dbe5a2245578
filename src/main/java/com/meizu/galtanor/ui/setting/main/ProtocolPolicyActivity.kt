/*
 * Shows a settings screen of policy documents, where each row's throttled click opens an online
 * policy page through PolicyHelper, routes to the "/setting/no/network" page when offline, opens a
 * certificate page in an external viewer, or asks to withdraw consent. onCreate runs the parent
 * setup, sets the status bar style and then wires every listener. The listeners reach views
 * through binding. Most document rows pass a display title and a short type code. The offline
 * route carries that same pair as "title" and "type" extras, so the no-network page receives the
 * same document identity as the online call.
 */
package com.meizu.galtanor.ui.setting.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CleanUtils
import com.meizu.galtanor.databinding.ActivityProtocolPolicyBinding
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.cyderix.dreamcar.R
import app.banner.CarOrderUtils
import ui.dialog.TipsDialog
import app.util.navigateTo
import app.util.StatusBarHelper
import app.util2.setThrottledClickListener
import app.policy.PolicyHelper

/**
 * 协议隐私页面
 */
@Route(path = "/setting/protocol/policy")
class ProtocolPolicyActivity : BaseUiComponentBindingActivity<ActivityProtocolPolicyBinding>() {

    /**
     * Overrides the base class hook so that binding is typed as ActivityProtocolPolicyBinding,
     * which gives bindClickListeners its named row views.
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivityProtocolPolicyBinding {
        return ActivityProtocolPolicyBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // setupStatusBar and bindClickListeners come after super.onCreate, so they run only after
        // the parent activity's creation step.
        super.onCreate(savedInstanceState)
        setupStatusBar()

        // 绑定点击事件
        bindClickListeners()
    }

    private fun setupStatusBar() {
        // Passes the inverse of dark mode: in light mode the flag is true, asking for a light
        // status bar style, and in dark mode it is false.
        StatusBarHelper.applyLightStatusBar(this, !isDarkModeOn())
    }

    private fun bindClickListeners() {
        // 返回按钮
        binding.ivIcon.setThrottledClickListener {
            finish()
        }

        // 用户协议
        binding.linUserPolicy.setThrottledClickListener {
            PolicyHelper.showOnlinePolicy(this, getString(R.string.flyme_user_policy_name),"aup")
        }

        // 隐私政策
        binding.linPrivacyPolicy.setThrottledClickListener {
            PolicyHelper.showOnlinePolicy(this, getString(R.string.flyme_privacy_policy_name),"pp")
        }

        // Each row from here on checks connectivity first; for example, with no connection a tap
        // on this row navigates with title user_agreement_name and type "up" instead of calling
        // PolicyHelper.
        binding.linUserAgreement.setThrottledClickListener {
            if (!CarOrderUtils.instance.isNetworkConnected(this)) {
                navigateTo(
                    this@ProtocolPolicyActivity,
                    "/setting/no/network"
                ) {
                    withString(
                        "title", getString(R.string.user_agreement_name))
                    withString("type", "up")
                }
            } else {
                PolicyHelper.showOnlinePolicy(this, getString(R.string.user_agreement_name),"up")
            }
        }

        // Uses type "pp", the same code as the privacy policy row above, but with the
        // privacy_policy_name title.
        binding.linUserPrivacyPolicy.setThrottledClickListener {
            if (!CarOrderUtils.instance.isNetworkConnected(this)) {
                navigateTo(
                    this@ProtocolPolicyActivity,
                    "/setting/no/network"
                ) {
                    withString(
                        "title", getString(R.string.privacy_policy_name))
                    withString("type", "pp")
                }
            } else {
                PolicyHelper.showOnlinePolicy(this, getString(R.string.privacy_policy_name),"pp")
            }
        }

        // Same offline-or-online pattern as the rows above; only the title resource and the type
        // code change.
        binding.linUserInfo.setThrottledClickListener {
            if (!CarOrderUtils.instance.isNetworkConnected(this)) {
                navigateTo(
                    this@ProtocolPolicyActivity,
                    "/setting/no/network"
                ) {
                    withString(
                        "title",  getString(R.string.user_info_collect_list))
                    withString("type", "picl")
                }
            } else {
                PolicyHelper.showOnlinePolicy(this, getString(R.string.user_info_collect_list),"picl")
            }
        }

        binding.linThirdPartyInfo.setThrottledClickListener {
            if (!CarOrderUtils.instance.isNetworkConnected(this)) {
                navigateTo(
                    this@ProtocolPolicyActivity,
                    "/setting/no/network"
                ) {
                    withString(
                        "title", getString(R.string.third_party_info_shared_list))
                    withString("type", "tisl")
                }
            } else {
                PolicyHelper.showOnlinePolicy(this, getString(R.string.third_party_info_shared_list),"tisl")
            }
        }

        binding.linChildrenInfo.setThrottledClickListener {
            if (!CarOrderUtils.instance.isNetworkConnected(this)) {
                navigateTo(
                    this@ProtocolPolicyActivity,
                    "/setting/no/network"
                ) {
                    withString(
                        "title", getString(R.string.children_information_protection))
                    withString("type", "pcpi")
                }
            } else {
                PolicyHelper.showOnlinePolicy(this, getString(R.string.children_information_protection),"pcpi")
            }
        }

        binding.linManagementStandards.setThrottledClickListener {
            if (!CarOrderUtils.instance.isNetworkConnected(this)) {
                navigateTo (
                    this@ProtocolPolicyActivity,
                    "/setting/no/network"
                ) {
                    withString(
                        "title", getString(R.string.management_standards))
                    withString("type", "pcms")
                }
            } else {
                PolicyHelper.showOnlinePolicy(this, getString(R.string.management_standards),"pcms")
            }
        }

        // Withdrawal does not open a document; it asks for confirmation first, passing the dialog
        // title and the confirm-button text.
        binding.linWithdrawPrivacyPolicy.setThrottledClickListener {
            showWithdrawDialog(
                getString(R.string.withdrawal_consent_privacy_policy),
                getString(R.string.confirm_and_exit)
            )
        }

        binding.llLicenseInfo.setThrottledClickListener {
            openCertificate()
        }
    }

    /**
     * Builds an ACTION_VIEW intent for a fixed web address and starts it only when some activity
     * can handle it; with no handler, the tap does nothing and startActivity's
     * ActivityNotFoundException is avoided.
     */
    private fun openCertificate() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://docs.example/certificate.html")
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Shows a title-only TipsDialog with the message area hidden, the cancel text on the first
     * button and ok on the second; confirm clears user data and exits, while cancel only closes
     * the dialog.
     */
    private fun showWithdrawDialog(title: String,ok: String) {
        val dialog = TipsDialog(this)
        dialog.setTitle(title, 0)
        dialog.setMessageVisibility(View.GONE)
        dialog.setButtonTexts(getString(R.string.cancel),ok)
        dialog.setListener(object : TipsDialog.ConfirmListener {
            override fun onConfirm() {
                // Clears the app data and then exits the app, in that order, before the dialog closes.
                // Nothing here finishes this screen, so any exit after withdrawal has to come from
                // those calls.
                CleanUtils.cleanAppUserData()
                AppUtils.exitApp()
                dialog.dismiss()
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * The companion object is empty and holds no shared state or constants.
     */
    companion object
}

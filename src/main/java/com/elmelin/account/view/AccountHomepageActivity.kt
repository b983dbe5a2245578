/*
 * Shows the account home page. Views are looked up in onCreate and refreshed on every onResume by
 * three helpers that run in one coroutine. onClick sends nickname taps to PersonalInfoActivity.
 * Real-name taps go to VerifiedActivity or VerifiedSuccessActivity, depending on the stored id
 * number.
 */
package com.elmelin.account.view

import account.LoginState
import account.ui.ChangePwdVisibilityUpdater
import account.ui.NameVerifiedUpdater
import account.ui.UserInfoLoader
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dispatch.CoroutineUtils
import com.cyderix.dreamcar.R.id as ResourceId
import com.cyderix.dreamcar.R.layout as LayoutIds
import com.cyderix.dreamcar.R.string as AppStrings

/**
 * The account's home page: avatar, nickname, account and bound phone, the real-name state and the
 * password entry, refreshed each time the page shows. The nickname opens the personal-info page;
 * the real-name row opens the verification form, or its result once verified.
 */
class AccountHomepageActivity : BaseCompatActivity(), View.OnClickListener {
    /**
     * Set in onCreate. Reading them earlier throws because they are lateinit.
     */
    lateinit var mIvAvatar: ImageView
    lateinit var mTvNickName: TextView
    lateinit var mTvAccount: TextView
    lateinit var mTvBindPhone: TextView
    lateinit var mTvNameVerified: TextView
    lateinit var mTvChangePwd: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_account_homepage)
        setTitle(AppStrings.account_home_title)
        mIvAvatar = findViewById(ResourceId.iv_avatar)
        mTvNickName = findViewById(ResourceId.tv_nickname)
        mTvAccount = findViewById(ResourceId.tv_account)
        mTvBindPhone = findViewById(ResourceId.tv_bind_phone)
        mTvNameVerified = findViewById(ResourceId.tv_name_verified)
        mTvChangePwd = findViewById(ResourceId.tv_change_pwd)
        // Both views share this activity as listener, and onClick tells them apart by id.
        mTvNickName.setOnClickListener(this)
        mTvNameVerified.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so changes made on pages opened from here appear on return. The
        // helpers are called in this order inside one launch.
        CoroutineUtils.launch {
            UserInfoLoader(this).load()
            NameVerifiedUpdater(this).update()
            ChangePwdVisibilityUpdater(this).update()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            ResourceId.tv_nickname -> startActivity(Intent(this, PersonalInfoActivity::class.java))
            ResourceId.tv_name_verified -> {
                // The user counts as verified only with a non-empty id number. Null info or a null
                // number opens the verification form.
                val verified = !LoginState.realNameInfo?.idNumber.isNullOrEmpty()
                val page = if (verified) VerifiedSuccessActivity::class.java else VerifiedActivity::class.java
                startActivity(Intent(this, page))
            }
        }
    }
}

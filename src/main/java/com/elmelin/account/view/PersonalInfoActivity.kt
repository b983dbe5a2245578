/*
 * Shows the current nickname and lets a tap open a dialog to change it. showNickNameDialog
 * inflates a fresh dialog view each time and points the edit and error fields at it. Confirm
 * starts NickNameUpdater with the trimmed text.
 */
package com.elmelin.account.view

import account.UserInfoHolder
import account.ui.NickNameUpdater
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.dispatch.CoroutineUtils
import dialog.AppAlertDialog
import logout.DialogFactory
import com.cyderix.dreamcar.R.id as ResourceId
import com.cyderix.dreamcar.R.layout as LayoutIds
import com.cyderix.dreamcar.R.string as AppStrings

/**
 * The account's personal info: the nickname, which a dialog changes (NickNameUpdater).
 */
class PersonalInfoActivity : BaseCompatActivity() {
    lateinit var mTvName: TextView
    /**
     * Like mEdNickNameLay, this is set only when the dialog is shown, so reading it earlier
     * throws.
     */
    lateinit var mTvErrorMsg: TextView
    lateinit var mEdNickNameLay: EditText
    /**
     * Kept in a field because the cancel listener reads it when clicked. By then create has
     * returned and assigned it.
     */
    var dialog: AppAlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_personal_info)
        setTitle(AppStrings.personal_info_title)
        mTvName = findViewById(ResourceId.tv_name)
        // A missing user info or nickname shows empty text.
        mTvName.text = UserInfoHolder.userInfo?.nickname
        mTvName.setOnClickListener { showNickNameDialog() }
    }

    private fun showNickNameDialog() {
        val view = LayoutInflater.from(this).inflate(LayoutIds.dialog_nick_name, null)
        mEdNickNameLay = view.findViewById(ResourceId.et_nick_name)
        mTvErrorMsg = view.findViewById(ResourceId.tv_error_msg)
        // Prefills the dialog with the nickname currently shown.
        mEdNickNameLay.setText(mTvName.text)
        dialog = DialogFactory.create(
            this, getString(AppStrings.personal_info_title), view,
            getString(AppStrings.cancel), getString(AppStrings.ok),
            View.OnClickListener { dialog?.dismiss() },
            View.OnClickListener {
                val nickName = mEdNickNameLay.text.toString().trim()
                // The trimmed nickname is passed as is, so a blank entry reaches the updater as an
                // empty string.
                CoroutineUtils.launch { NickNameUpdater(this, nickName).update() }
            }
        )
    }
}

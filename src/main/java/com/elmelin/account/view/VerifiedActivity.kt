/*
 * Collects a user name and an ID card number and starts verification with them. The two inner text
 * watchers share one rule: the submit button looks and acts enabled only while both fields hold
 * text, and any visible ID card error is hidden as soon as either field changes. onCreate must
 * bind the views before the watchers are attached, since the watchers read both fields on every
 * change. If the device is offline at creation, a dialog offers to open Wi-Fi settings. A submit
 * click reads both fields and launches a VerifyCoroutine with them.
 */
package com.elmelin.account.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import account.ui.NoNetworkListener
import account.ui.VerifyCoroutine
import app.dispatch.CoroutineUtils
import app.util.StatusBarHelper
import com.cyderix.dreamcar.R.drawable as AppResources
import com.cyderix.dreamcar.R.color as ColorIds
import com.cyderix.dreamcar.R.layout as LayoutIds
import com.cyderix.dreamcar.R.id as ResourceId
import com.cyderix.dreamcar.R.string as AppStrings
import app.net.NetworkUtils

class VerifiedActivity : BaseCompatActivity(), View.OnClickListener {

    lateinit var submitButton: Button
    lateinit var idCardErrMsg: TextView

    /**
     * Set back to false by either watcher once the error message has been hidden, so the reset
     * runs only once per shown error.
     */
    var idCardErrShown = false

    private val userNameWatcher = UserNameWatcher()
    private val idCardWatcher = IdCardWatcher()

    private lateinit var noNetworkDialog: AlertDialog

    /**
     * Fires on every edit of the user name field and re-evaluates the submit button from the
     * current contents of both fields, not only the one edited.
     */
    inner class UserNameWatcher: TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Re-enables the button before the emptiness check below, which then sets the final
            // state; clearing the error alone would otherwise leave the button in its disabled
            // style.
            if (idCardErrShown) {
                idCardErrMsg.visibility = View.INVISIBLE
                submitButton.background = getDrawable(AppResources.btn_submit_enabled_bg)
                submitButton.setTextColor(resources.getColor(ColorIds.submit_text_enabled))
                submitButton.isClickable = true
                idCardErrShown = false
            }

            // Example: name "abc" with an empty ID field disables the button; typing "1" into the
            // ID field enables it. Whitespace counts as text, so "  " still enables it.
            if (idCardInput.text.toString().isNotEmpty() && userNameInput.text.toString().isNotEmpty()) {
                submitButton.background = getDrawable(AppResources.btn_submit_enabled_bg)
                submitButton.setTextColor(resources.getColor(ColorIds.submit_text_enabled))
                submitButton.isClickable = true
            } else {
                submitButton.background = getDrawable(AppResources.btn_submit_disabled_bg)
                submitButton.setTextColor(resources.getColor(ColorIds.submit_text_disabled))
                submitButton.isClickable = false
            }
        }
    }

    /**
     * Applies the same logic as UserNameWatcher to edits of the ID card field, so the button state
     * is the same whichever field changed last.
     */
    inner class IdCardWatcher: TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (idCardErrShown) {
                idCardErrMsg.visibility = View.INVISIBLE
                submitButton.background = getDrawable(AppResources.btn_submit_enabled_bg)
                submitButton.setTextColor(resources.getColor(ColorIds.submit_text_enabled))
                submitButton.isClickable = true
                idCardErrShown = false
            }

            if (idCardInput.text.toString().isNotEmpty() && userNameInput.text.toString().isNotEmpty()) {
                submitButton.background = getDrawable(AppResources.btn_submit_enabled_bg)
                submitButton.setTextColor(resources.getColor(ColorIds.submit_text_enabled))
                submitButton.isClickable = true
            } else {
                submitButton.background = getDrawable(AppResources.btn_submit_disabled_bg)
                submitButton.setTextColor(resources.getColor(ColorIds.submit_text_disabled))
                submitButton.isClickable = false
            }
        }
    }

    /**
     * Declared after the watchers but assigned in onCreate before any listener is attached, so a
     * watcher never reads them uninitialized.
     */
    private lateinit var userNameInput: EditText
    private lateinit var idCardInput: EditText
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBarMode(this, false)
        setContentView(LayoutIds.activity_verified)
        setTitle(AppStrings.verified_title)
        idCardErrMsg = findViewById<TextView>(ResourceId.tv_idcard_err_msg)
        submitButton = findViewById<Button>(ResourceId.btn_submit)
        idCardInput = findViewById<EditText>(ResourceId.et_id_card)
        userNameInput = findViewById<EditText>(ResourceId.et_user_name)
        // Attached after both fields are bound, because each watcher reads both fields.
        userNameInput.addTextChangedListener(userNameWatcher)
        idCardInput.addTextChangedListener(idCardWatcher)

        if (!NetworkUtils.isNetworkAvailable(this)) {
            // Builds a new dialog only when none exists yet or the existing one is hidden, so a
            // second visible copy is not stacked.
            if (!::noNetworkDialog.isInitialized || !noNetworkDialog.isShowing) {
                noNetworkDialog = createNoNetworkDialog(this, NoNetworkListener(this))
                if (!noNetworkDialog.isShowing) {
                    noNetworkDialog.show()
                }
            }
        }

        submitButton.setOnClickListener(this)
    }

    companion object {
        private val defaultCode = 0

        /**
         * Any exception from startActivity, such as no activity handling the Wi-Fi settings
         * action, is printed and swallowed. The dismiss call runs either way and targets the
         * dialogInterface given when the dialog was built, not the clicked dialog.
         */
        fun openWifiSettings(context: Context, dialogInterface: DialogInterface, dialog: DialogInterface, id: Int) {
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dialogInterface.dismiss()
        }

        fun onNegativeClick(dialog: DialogInterface, id: Int) {
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            ResourceId.btn_submit -> {
                val userName = userNameInput.text.toString()
                val idCardId = idCardInput.text.toString()
                // Both values are read before the launch, so the coroutine gets the text as it was
                // at the click.
                CoroutineUtils.launch { VerifyCoroutine(this, userName, idCardId).verify() }
            }
        }
    }

    /**
     * Only builds the dialog; the caller decides when to show it. The positive label is resolved
     * to a string here, while the negative label is passed as a resource id for the builder to
     * resolve.
     */
    private fun createNoNetworkDialog(context: Context, dialogInterface: DialogInterface): AlertDialog {
        return AlertDialog.Builder(context)
            .setMessage(
                context.resources.getString(AppStrings.no_network_message)
            )
            .setPositiveButton(
                context.resources.getString(AppStrings.go_to_settings)
            ) { dialog, id ->
                openWifiSettings(context, dialogInterface, dialog, id)
            }
            .setNegativeButton(
                AppStrings.close,
                DialogInterface.OnClickListener(::onNegativeClick)
            )
            .create()
    }
}

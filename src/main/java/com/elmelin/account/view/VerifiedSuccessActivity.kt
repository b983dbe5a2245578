/*
 * Shows the verified identity: an avatar, the real name with all but its last character masked,
 * and the ID number. When online, onCreate requests an access token and launches
 * LoadUserInfoCoroutine; when offline, it shows a dialog that can open Wi-Fi settings, built with
 * a RetryListener. The views are then filled from UserInfoHolder.userInfo and
 * LoginState.realNameInfo as they stand at that moment. onRestart repeats the token request and
 * the load each time the screen returns from the stopped state.
 */
package com.elmelin.account.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import account.LoginBridge
import account.LoginState
import account.UserInfoHolder
import account.ui.LoadUserInfoCoroutine
import account.ui.RetryListener
import app.dispatch.CoroutineUtils
import com.cyderix.dreamcar.R.drawable as AppResources
import com.cyderix.dreamcar.R.layout as LayoutIds
import com.cyderix.dreamcar.R.id as ResourceId
import com.cyderix.dreamcar.R.string as AppStrings
import app.net.NetworkUtils

class VerifiedSuccessActivity : BaseCompatActivity() {
    private lateinit var avatarView: ImageView
    private lateinit var userNameView: TextView
    private lateinit var userIdCardView: TextView

    private lateinit var noNetworkDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_verified_success)
        setTitle(AppStrings.verified_title)
        avatarView = findViewById<ImageView>(ResourceId.iv_user_avatar)
        userNameView = findViewById<TextView>(ResourceId.tv_user_name)
        userIdCardView = findViewById<TextView>(ResourceId.tv_user_idcard)
        if (NetworkUtils.isNetworkAvailable(this)) {
            LoginBridge.getAccessToken(this)

            CoroutineUtils.launch { LoadUserInfoCoroutine(this).load() }
        } else {
            // Builds a new dialog only when none exists yet or the existing one is hidden.
            if (!::noNetworkDialog.isInitialized || !noNetworkDialog.isShowing) {
                noNetworkDialog = createNoNetworkDialog(this, RetryListener(this))
                if (!noNetworkDialog.isShowing) {
                    noNetworkDialog.show()
                }
            }
        }
        // The block runs only for a non-null intent; nothing from the intent itself is read.
        intent?.let {
            // A present icon bitmap becomes a circular drawable; if userInfo or its bitmap is
            // null, the default avatar is shown instead.
            UserInfoHolder.userInfo?.iconBitmap?.let { iconBitmap ->
                val dr = RoundedBitmapDrawableFactory.create(
                    resources,
                    iconBitmap
                )
                dr.isCircular = true
                avatarView.setImageDrawable(dr)
            } ?: run {
                avatarView.setImageDrawable(
                    resources.getDrawable(
                        AppResources.ic_default_avatar
                    )
                )
            }
            val userRealNameInfo = LoginState.realNameInfo
            // A null realNameInfo makes both values null, which leaves both text views with their
            // layout text.
            val userRealName = userRealNameInfo?.idName
            val userIdCard = userRealNameInfo?.idNumber

            userRealName?.let { userRealNameData ->
                // Mask every character of the real name except the last one
                val replaceUserRealName: String = userRealNameData.toCharArray().mapIndexed { index, _ ->
                    charArrayOf(if (index == userRealNameData.toCharArray().size - 1) {
                        userRealNameData.toCharArray()[index]
                    } else {
                        "*".toCharArray()[0]
                    })
                }.joinToString(separator = "") {
                    // Each masked element is a one-character array, so it is turned into a string
                    // before the outer join. Example: "abc" becomes "**c", "a" stays "a" and an
                    // empty name becomes "".
                    it.joinToString("")
                }
                userNameView.text = replaceUserRealName
            }

            userIdCard?.let {
                userIdCardView.text = it
            }
        }
    }

    /**
     * Unlike onCreate, this refresh skips the network check and does not refill the avatar, name
     * or ID views.
     */
    override fun onRestart() {
        super.onRestart()
        LoginBridge.getAccessToken(this)
        CoroutineUtils.launch { LoadUserInfoCoroutine(this).load() }
    }

    companion object {
        /**
         * Exceptions from startActivity are printed and swallowed. The dialogInterface given at
         * build time is dismissed either way, not the clicked dialog.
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

    /**
     * Returns an unshown dialog whose positive button opens Wi-Fi settings; the negative button's
     * label is passed as a resource id.
     */
    fun createNoNetworkDialog(context: Context, dialogInterface: DialogInterface): AlertDialog {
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

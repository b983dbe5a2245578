package account.ui

import android.app.Activity
import android.content.DialogInterface

/**
 * Stands for the real-name form's no-network dialog when its settings button is pressed: the alert
 * closes itself after the click and the form stays as it is, so there is nothing more to close.
 */
class NoNetworkListener(private val activity: Activity) : DialogInterface {
    override fun cancel() = dismiss()

    override fun dismiss() = Unit
}

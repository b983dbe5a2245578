package account.ui

import android.content.DialogInterface
import app.dispatch.CoroutineUtils
import com.elmelin.account.view.VerifiedSuccessActivity

/**
 * Stands for the verified page's no-network dialog when the user has gone to the network settings:
 * closing it tries the user-info load again.
 */
class RetryListener(private val activity: VerifiedSuccessActivity) : DialogInterface {
    override fun cancel() = dismiss()

    override fun dismiss() {
        if (activity.isFinishing) return
        CoroutineUtils.launch { LoadUserInfoCoroutine(activity).load() }
    }
}

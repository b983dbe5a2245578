/*
 * A single shared object ties a "get code" TextView to a captcha check and a send-code request.
 * bind stores the view weakly, along with the application context, listener, main-thread handler
 * and code method, and registers itself as the view's click listener. A click checks the network
 * and asks VerificationCodeController for a captcha. On success, CaptchaCallback posts
 * CountdownRunnable and launches CaptchaVerifyTask, which reads these shared fields. bind must run
 * first, because clicks do nothing while appContext is null.
 */
package captcha

import account.VerificationCodeController
import account.VerificationListener
import app.util2.EventLogger
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import app.dispatch.CoroutineUtils
import java.lang.ref.WeakReference
import app.net.NetworkUtils
import com.cyderix.dreamcar.R.string as AppStrings

object CaptchaManager: View.OnClickListener {

    interface CaptchaListener {
        fun onMessage(message: String?)
        fun getAccount(): String?
    }

    class CaptchaCallback : VerificationListener {
        override fun onError(error: String, errerStr: String?) {
            // Only the second string reaches the listener, so a null errerStr produces a null
            // message.
            callback?.onMessage(errerStr)
        }

        override fun onVerified(challenge: String, validate: String, secCode: String) {
            val appContext = appContext ?: return
            if (!NetworkUtils.isNetworkAvailable(appContext)) {
                callback?.onMessage(appContext.getString(AppStrings.network_unavailable))
                return
            }
            //点击埋点
            EventLogger.logEvent("click_get_vcode", "CaptchaManager", null)

            // The countdown is posted before the account is read, so it still starts when the
            // account is missing and no code is sent.
            mainHandler?.post(CountdownRunnable())
            val account = callback?.getAccount()
            if (account == null) {
                Log.e("CaptchaManager", "can't read account. ")
                return
            }
            CoroutineUtils.launch {
                CaptchaVerifyTask(appContext, account, challenge, validate, secCode).verify()
            }
        }
    }

    @JvmField
    var vCodeTextRef: WeakReference<TextView>? = null

    //倒计时秒数
    @JvmField
    var countdownSeconds = 60

    //验证码控制器
    @JvmField
    var captchaView: VerificationCodeController? = null

    //appContext
    @JvmField
    var appContext: Context? = null

    //处理验证码回调请求
    @JvmField
    var callback: CaptchaListener? = null

    //主线程handler
    @JvmField
    var mainHandler: Handler? = null

    //sentCode接口子项需要的参数
    @JvmField
    var codeMethod = "200"

    fun bind(activity: Activity, vCodeTv: TextView, callBack: CaptchaListener, canCountdown: Boolean, codeMethod: String) {
        this.vCodeTextRef = WeakReference(vCodeTv)
        this.appContext = activity.applicationContext
        this.callback = callBack
        this.mainHandler = Handler(Looper.getMainLooper())
        this.codeMethod = codeMethod

        captchaView = VerificationCodeController(activity)
        // Each bind resets the countdown and replaces the view, listener and handler, so only the
        // most recently bound screen is served.
        countdownSeconds = 60
        vCodeTextRef?.get()?.setOnClickListener(this)

        if (canCountdown) {
            mainHandler?.post(CountdownRunnable())
        }
    }

    override fun onClick(v: View?) {
        val ctx = appContext ?: return
        if (!NetworkUtils.isNetworkAvailable(ctx)) {
            callback?.onMessage(ctx.getString(AppStrings.network_unavailable))
            return
        }

        val account = callback?.getAccount() ?: ""
        // A missing account becomes an empty string here, while onVerified aborts on null; a null
        // view cancels the captcha entirely.
        captchaView?.requestGeetest3(v?.context ?: return, account, CaptchaCallback())
    }
}

/*
 * Runs a payment through the payment SDK's PayTask on a background thread and turns its result
 * status into an EventBus string event. payAsync starts a thread that calls pay, which runs payV2
 * and sends the result map as message 1 to a shared handler. The handler parses the map and posts
 * success, cancel or fail.
 */
package pay

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.alipay.sdk.app.PayTask
import org.greenrobot.eventbus.EventBus

class PayHelper {
    companion object{
        val instance = PayHelper()

        @SuppressLint("HandlerLeak")
        val handler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                if (msg.what == 1) {
                    val resultEntity = PayResult(msg.obj as Map<String?, String?>)
                    resultEntity.parse()
                    val resultStatus = resultEntity.getResultStatus()

                    // Only these three statuses post an event; any other status posts nothing.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post("success")
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        EventBus.getDefault().post("cancel")
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        EventBus.getDefault().post("fail")
                    }
                }
            }
        }

        fun pay(activity: AppCompatActivity, s: String?) {
            val payTask = PayTask(activity)
            // The returned map goes unchanged into the message for the handler to parse.
            val result = payTask.payV2(s, true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            handler.sendMessage(msg)
        }
    }


    /**
     * The instance only starts the thread; pay lives in the companion object and keeps no
     * per-instance state.
     */
    fun payAsync(activity: AppCompatActivity, orderInfo: String?) {
        val runnable: Runnable = Runnable {
            pay(activity,orderInfo)
        }
        Thread(runnable).start()
    }
}

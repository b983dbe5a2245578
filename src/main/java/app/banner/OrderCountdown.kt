/*
 * Drives the countdown texts for order screens. Each start function builds a CountDownTimer that
 * ticks every second, stores it in its own static field and starts it. The matching cancel
 * function stops whatever timer that field holds. On each tick the remaining whole seconds pass
 * through formatSeconds, go into a string resource, and are coloured inside a TextView. When they
 * finish, most timers show a cancellation message and post a string event on the default EventBus.
 */
package app.banner

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.cyderix.dreamcar.R
import org.greenrobot.eventbus.EventBus

object OrderCountdown {

    @JvmField
    var paymentTimer: CountDownTimer? = null
    @JvmField
    var orderTimer: CountDownTimer? = null
    @JvmField
    var detailTimer: CountDownTimer? = null
    @JvmField
    var meOrderTimer: CountDownTimer? = null
    @JvmField
    var confirmOrderTimer: CountDownTimer? = null

    /**
     * Shows only the two largest units, each padded to two digits. For example, 90061 gives
     * "01天01时", 3725 gives "01时02分", 125 gives "02分05秒" and 7 gives "07秒".
     */
    fun formatSeconds(seconds: Long): String {

        val day = seconds / (24 * 60 * 60)
        val hour = seconds % (24 * 60 * 60) / (60 * 60)
        val minute = seconds % (60 * 60) / 60
        // This total only selects the branch; once day and hour are zero, the input is below 3600
        // and the total equals minute.
        val minutes = seconds / 60
        val second = seconds % 60

        return when {
            day >= 1 -> { // 天、时
                addZero(day) + "天" + addZero(hour) + "时"
            }
            hour >= 1 -> { // 时、分
                addZero(hour) + "时" + addZero(minute) + "分"
            }
            minutes >= 1 -> { // 分、秒
                addZero(minute) + "分" + addZero(second) + "秒"
            }
            else -> { // 秒
                addZero(second) + "秒"
            }
        }

    }

    /**
     * Only values below 10 are padded, so 5 becomes "05" and 123 stays "123".
     */
    private fun addZero(long: Long): String {
        return if (long < 10) {
            "0$long"
        } else {
            "$long"
        }
    }


    fun startOrderTimer(context: Context, time: Long, textView: TextView, type: Int) {
        orderTimer = OrderCountDownTimer(time, type, context, textView)
        orderTimer!!.start()
        // Only the order timer is also put on the view's tag, so code that holds the TextView can
        // reach the timer driving it.
        textView.tag = orderTimer
    }

    fun startDetailTimer(context: Context, time: Long, textView: TextView, type: Int) {
        detailTimer = OrderDetailCountDownTimer(time, type, context, textView)
        detailTimer!!.start()
    }

    fun startPaymentTimer(context: Context, time: Long, textView: TextView) {
        paymentTimer = PaymentCountDownTimer(time, context, textView)
        paymentTimer!!.start()
    }

    fun startMeOrderTimer(context: Context, time: Long) {
        meOrderTimer = MeOrderCountDownTimer(time)
        meOrderTimer!!.start()
    }

    fun startConfirmOrderTimer(context: Context, time: Long, textView: TextView) {
        confirmOrderTimer = ConfirmOrderCountDownTimer(time, context, textView)
        confirmOrderTimer!!.start()
    }

    fun cancelOrderTimer() {
        orderTimer?.cancel()
    }

    fun cancelDetailAndPaymentTimers() {
        detailTimer?.cancel()
        paymentTimer?.cancel()
    }

    fun cancelMeOrderTimer() {
        meOrderTimer?.cancel()
    }

    fun cancelConfirmOrderTimer(){
        confirmOrderTimer?.cancel()
    }

    /**
     * Type 2 selects the locking text, and any other value selects the payment-time text.
     */
    class OrderDetailCountDownTimer(
        val millisInFuture: Long,
        val type: Int,
        val context: Context,
        val textView: TextView
    ) : CountDownTimer(millisInFuture, 1000) {

        @SuppressLint("SetTextI18n")
        override fun onFinish() {
            textView.text = "超时未支付，订单已取消"
            // The event is a plain string, so only subscribers that take a String receive it.
            EventBus.getDefault().post("refreshOrderDetail")
        }

        override fun onTick(millisUntilFinished: Long) {
            // The division truncates, so 59999 ms left shows as 59 seconds.
            val want = millisUntilFinished / 1000
            val timeText = formatSeconds(want)
            val text = if (type == 2) {
                context.getString(R.string.surplus_locking_count, timeText)
            } else {
                context.getString(R.string.surplus_payment_time_count, timeText)
            }
            val stringBuilder = SpannableStringBuilder(text)
            // The colour span covers the first place where the formatted time appears, so only
            // that part is coloured.
            val start = text.indexOf(timeText)
            stringBuilder.setSpan(
                ForegroundColorSpan(-0xc3d4), start, start +
                        timeText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = stringBuilder
        }
    }

    /**
     * Works like the detail timer, except that it posts "refreshOrder" when it finishes.
     */
    class OrderCountDownTimer(
        val millisInFuture: Long,
        val type: Int,
        val context: Context,
        val textView: TextView
    ) : CountDownTimer(millisInFuture, 1000) {

        @SuppressLint("SetTextI18n")
        override fun onFinish() {
            textView.text = "超时未支付，订单已取消"
            EventBus.getDefault().post("refreshOrder")
        }

        override fun onTick(millisUntilFinished: Long) {
            val want = millisUntilFinished / 1000

            val timeText = formatSeconds(want)
            val text = if (type == 2) {
                context.getString(R.string.surplus_locking_count, timeText)
            } else {
                context.getString(R.string.surplus_payment_time_count, timeText)
            }


            val stringBuilder = SpannableStringBuilder(text)
            val start = text.indexOf(timeText)
            stringBuilder.setSpan(
                ForegroundColorSpan(-0xc3d4), start, start +
                        timeText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = stringBuilder
        }

    }

    /**
     * Has no type switch, and when it finishes it only changes the text without posting an event.
     */
    class PaymentCountDownTimer(
        val millisInFuture: Long,
        val context: Context,
        val textView: TextView
    ) :
        CountDownTimer(millisInFuture, 1000) {
        @SuppressLint("SetTextI18n")
        override fun onFinish() {
            textView.text = "超时未支付，订单已取消"
        }

        override fun onTick(millisUntilFinished: Long) {
            val want = millisUntilFinished / 1000

            val timeText = formatSeconds(want)

            val text = context.getString(R.string.payment_time_count, timeText)
            val stringBuilder = SpannableStringBuilder(text)
            val start = text.indexOf(timeText)
            stringBuilder.setSpan(
                ForegroundColorSpan(-0xc3d4), start, start +
                        timeText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = stringBuilder
        }

    }

    /**
     * Has no view and does nothing on each tick; it only posts "refreshMeOrder" after the full
     * duration.
     */
    class MeOrderCountDownTimer(
        val millisInFuture: Long
    ) : CountDownTimer(millisInFuture, 1000) {

        override fun onFinish() {
            EventBus.getDefault().post("refreshMeOrder")
            // Goes through the shared field, so it cancels whichever timer meOrderTimer holds at
            // this moment.
            cancelMeOrderTimer()
        }

        override fun onTick(millisUntilFinished: Long) {
        }

    }

    /**
     * Leaves the text as it is when it finishes and only posts "refreshConfirmOrder". Its span
     * uses a different colour value from the other timers.
     */
    class ConfirmOrderCountDownTimer(
        val millisInFuture: Long,
        val context: Context,
        val textView: TextView
    ) : CountDownTimer(millisInFuture, 1000) {
        override fun onFinish() {
            EventBus.getDefault().post("refreshConfirmOrder")
        }

        override fun onTick(millisUntilFinished: Long) {
            val want = millisUntilFinished / 1000

            val timeText = formatSeconds(want)

            val text = context.getString(R.string.payment_time_count, timeText)
            val stringBuilder = SpannableStringBuilder(text)
            val start = text.indexOf(timeText)
            stringBuilder.setSpan(
                ForegroundColorSpan(-0x1), start, start +
                        timeText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = stringBuilder
        }

    }
}

package app.banner

import android.content.Context
import android.widget.TextView

/**
 * The order binders' names for the date, amount and countdown helpers of [CarOrderUtils]:
 * scene is the countdown type (0 my orders, 1 order list, 2 order detail, 3 confirm order) and
 * mode its text style (2 the lock countdown, otherwise the payment countdown).
 */
object NumberFormatter {

    fun parseDateToMillis(dateString: String?, dateFormat: String?): Long =
        CarOrderUtils.parseDateToMillis(dateString, dateFormat)

    fun formatDecimal(decimal: String?): String? = CarOrderUtils.formatDecimal(decimal)

    fun bindCountdownText(
        endTime: Long,
        textViewHour: TextView? = null,
        textViewMinute: TextView? = null,
        scene: Int? = null,
        mode: Int = 1
    ) = CarOrderUtils.showCountdown(endTime, textViewHour, textViewMinute, scene, mode)

    fun scheduleBindCountdown(
        context: Context,
        timeStamp: Long,
        tvSurplusTime: TextView?,
        tvCarInfo: TextView?,
        tvPay: TextView?
    ) = CarOrderUtils.scheduleBindCountdown(context, timeStamp, tvSurplusTime, tvCarInfo, tvPay)
}

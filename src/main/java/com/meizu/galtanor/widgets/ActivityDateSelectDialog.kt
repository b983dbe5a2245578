/*
 * Shows a bottom-sheet dialog with three wheels (a date within 365 days of now, an hour and a
 * minute) and passes the chosen moment in epoch milliseconds to the listener when confirm is
 * tapped. Today's choices start at now plus 30 minutes, held in a TimeRange. Other days offer the
 * full 24 hours and 60 minutes. The shared fields hourIndex and minuteIndex change meaning with
 * the mode, and updateTodayMode and refreshMinuteWheel convert them whenever the mode switches.
 * Build it with create and register setOnTimeSelectedListener before the user confirms, because
 * confirm only invokes a callback that is already set.
 */
package com.meizu.galtanor.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.util2.logDebug
import app.util2.setThrottledClickListener
import com.meizu.common.widget.ScrollTextView
import com.meizu.myplus.databinding.GaltanorDialogDateSelectBinding
import com.meizu.myplusbase.ui.BaseUiComponentBSDialogFragment
import com.meizu.myplusbase.utils.dimenPx
import com.cyderix.dreamcar.R
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ActivityDateSelectDialog : BaseUiComponentBSDialogFragment() {
    private var binding: GaltanorDialogDateSelectBinding? = null
    /**
     * Receives epoch milliseconds from readSelectedMillis; when it is null, confirm only
     * dismisses.
     */
    private var timeSelectedCallback: ((Long) -> Unit)? = null

    // 数据相关字段
    private lateinit var timeRange: TimeRange
    /**
     * The moment the wheels were built; the date wheel's day offsets, TimeRange and the result all
     * count from it.
     */
    private var baseTimeMillis = 0L
    /**
     * Holds an index into timeRange.hours in today mode and the hour of day otherwise.
     */
    private var hourIndex = 0
    private var minuteIndex = 0
    /**
     * Starts true because the date wheel opens on offset 0, which is today.
     */
    private var isToday = true
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, so Sunday (1) maps to element 0.
     */
    private val weekdayNames = arrayOf("日", "一", "二", "三", "四", "五", "六")
    private val calendar = Calendar.getInstance()
    /**
     * Stays 0 rather than null when no time was passed, because Bundle.getLong returns 0 for a
     * missing key.
     */
    private var initialTime: Long? = null

    fun setOnTimeSelectedListener(callback: (Long) -> Unit) {
        timeSelectedCallback = callback
    }

    companion object {
        fun create(
            title: String,
            selectedTime: Long?
        ): ActivityDateSelectDialog {
            return ActivityDateSelectDialog().apply {
                arguments = Bundle().apply {
                    putString("key_setting_title", title)
                    // A value of 10 digits or fewer is taken as seconds and multiplied by 1000,
                    // while a 13-digit value is stored unchanged.
                    selectedTime?.let {
                        // 兼容秒级时间戳
                        putLong("key_selected_time", if (it.toString().length > 10) it else it * 1000)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GaltanorDialogDateSelectBinding.inflate(inflater, container, false)
        initViews()
        return binding?.root
    }
    private fun initViews() {
        // 关闭按钮
        binding?.ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // 确定按钮
        binding?.tvConfirm?.setThrottledClickListener {
            timeSelectedCallback?.invoke(readSelectedMillis())
            dismissAllowingStateLoss()
        }

        // 标题设置
        arguments?.getString("key_setting_title")?.let {
            binding?.tvDialogTitle?.text = it
        }
        // setupWheels reads this field, so it must be assigned first.
        initialTime = arguments?.getLong("key_selected_time")
        setupWheels(binding!!)
    }

    private fun setupWheels(binding: GaltanorDialogDateSelectBinding) {
        // Captured once, so hour and minute limits stay fixed while the dialog is open even as
        // real time moves on.
        baseTimeMillis = System.currentTimeMillis()
        timeRange = buildTimeRange(baseTimeMillis)

        styleWheel(binding.svHour)
        styleWheel(binding.svMinute)
        styleWheel(binding.svDate)

        // 小时滚轮监听
        binding.svHour.d0(
            object : ScrollTextView.e_2 {
                override fun a(
                    view: View,
                    fromOld: Int,
                    toNew: Int,
                ) {
                    hourIndex = toNew

                    // Minutes are limited only when today's first listed hour is selected; every
                    // later hour of today, and any other day, gets all 60.
                    if (isToday && toNew == 0) refreshMinuteWheel(false)
                    else refreshMinuteWheel(true)

                    refreshDateText()
                }

                // In today mode the position is mapped through timeRange.hours, so position 0 with
                // a list starting at 15 shows "15"; otherwise the position is the hour itself,
                // zero-padded.
                override fun b(
                    position: Int
                ): String =
                    (if (isToday)
                        timeRange.hours.getOrNull(position) ?: 0
                    else position).let { if (it < 10) "0$it" else it.toString() }
            },
            0,
            timeRange.hours.size,
            5,
        )

        // 分钟滚轮监听
        binding.svMinute.d0(
            object : ScrollTextView.e_2 {
                override fun a(view: View, fromOld: Int, toNew: Int) {
                    minuteIndex = toNew
                    refreshDateText()
                }

                // When svMinute.L() is true the position is the minute itself; otherwise it goes
                // through timeRange.minutes, with 0 shown for an out-of-range position.
                override fun b(position: Int): String {
                    val minuteVal =
                        if (binding.svMinute.L()) {
                            position
                        } else {
                            timeRange.minutes.getOrNull(position) ?: 0
                        }
                    return if (minuteVal < 10) "0$minuteVal" else minuteVal.toString()
                }
            },
            0,
            timeRange.minutes.size,
            5,
        )

        // 设置日期选择
        val dateCalendar = Calendar.getInstance()
        binding.svDate.d0(
            object : ScrollTextView.e_2 {
                override fun a(
                    view: View,
                    fromOld: Int,
                    toNew: Int,
                ) {
                    // Offset 0 is today, so any other date switches the hour and minute wheels to
                    // full-day mode.
                    updateTodayMode(toNew == 0)
                    refreshDateText()
                }

                override fun b(
                    position: Int
                ): String {
                    // Each label is computed from baseTimeMillis plus the offset, so reusing one
                    // Calendar does not carry an offset over from the previous label.
                    dateCalendar.timeInMillis = baseTimeMillis
                    if (position > 0) dateCalendar.add(Calendar.DAY_OF_YEAR, position)
                    val month = dateCalendar[Calendar.MONTH] + 1
                    val day = dateCalendar[Calendar.DAY_OF_MONTH]
                    val weekdayName = weekdayNames[dateCalendar[Calendar.DAY_OF_WEEK] - 1]
                    return "${month}月${day}日  周$weekdayName"
                }
            },
            0,
            365,
            5,
        )

        binding.svDate.setCyclic(false)
        binding.svHour.setCyclic(false)
        binding.svMinute.setCyclic(false)
        // Restores a preset time in order: date first, then today mode, then hour and then minute,
        // because each step depends on the mode set by the one before.
        initialTime?.takeIf { it > 0 }?.let { initTime ->
            val initIsToday = isSameDay(initTime)
            val calInit = Calendar.getInstance()
            val calNow = Calendar.getInstance()
            calInit.timeInMillis = initTime
            // A preset earlier than today is clamped to 0 days, so the date wheel lands on today.
            val diffDays = (startOfDay(initTime) - startOfDay(calNow.timeInMillis)).coerceAtLeast(0)
            val diffDayCount = TimeUnit.MILLISECONDS.toDays(diffDays).toInt()

            binding.svDate.b0(diffDayCount, false)
            updateTodayMode(initIsToday, force = true)
            // The hour is stored as an index into timeRange.hours for today, and as the hour of
            // day otherwise. An hour before today's list opens on its first entry.
            hourIndex = calInit.get(Calendar.HOUR_OF_DAY).let { if (initIsToday) timeRange.hours.indexOf(it).coerceAtLeast(0) else it }
            binding.svHour.b0(hourIndex, false)
            // Matches the minute wheel to the restored hour before minuteIndex is computed.
            refreshMinuteWheel(!(initIsToday && hourIndex == 0))
            // Only in today's first hour is the minute turned into an index into timeRange.minutes
            // (minute 40 with a list starting at 15 becomes 25); otherwise the minute itself is
            // kept.
            minuteIndex = calInit.get(Calendar.MINUTE).let { if (initIsToday && hourIndex == 0) timeRange.minutes.indexOf(it).coerceAtLeast(0) else it }
            binding.svMinute.b0(minuteIndex, false)
        }
        refreshDateText()
    }

    private fun styleWheel(scrollText: ScrollTextView) {
        scrollText.j0(
            dimenPx(R.dimen.convert_56px),
            dimenPx(R.dimen.convert_48px)
        )
        scrollText.setSelectTextColor(ContextCompat.getColor(scrollText.context, R.color.bbs_auto_black_color_90))
        scrollText.setNormalTextColor(ContextCompat.getColor(scrollText.context, R.color.bbs_auto_black_color_25))
    }

    /**
     * Adds 30 minutes to the given time and lists every hour from that point to 23 and every
     * minute to 59, so 14:45 becomes 15:15, giving hours 15..23 and minutes 15..59.
     */
    private fun buildTimeRange(timeMillis: Long): TimeRange {
        val hours = mutableListOf<Int>()
        val minutes = mutableListOf<Int>()
        val calendar = Calendar.getInstance().apply { this.timeInMillis = timeMillis }
        calendar.add(Calendar.MINUTE, 30)
        val startHour = calendar[Calendar.HOUR_OF_DAY]
        val startMinute = calendar[Calendar.MINUTE]
        for (h in startHour until 24) hours.add(h)
        for (m in startMinute until 60) minutes.add(m)
        return TimeRange(hours, minutes)
    }

    /**
     * The minutes list applies only to the first entry of hours; later hours of today use all 60
     * minutes.
     */
    class TimeRange(val hours: List<Int>, val minutes: List<Int>)

    private fun readSelectedMillis(): Long {
        val b = binding!!

        /**
         * Parses the displayed labels instead of the indices, so the same code works in both modes
         * without converting hourIndex.
         */
        val hourText = b.svHour.iDataAdapter.b(b.svHour.currentItem)
        val minuteText = b.svMinute.iDataAdapter.b(b.svMinute.currentItem)
        val hours = hourText.toIntOrNull() ?: 0
        val minutes = minuteText.toIntOrNull() ?: 0

        /**
         * Only the day, hour and minute are changed, so seconds and milliseconds carry over from
         * baseTimeMillis.
         */
        val calendar = Calendar.getInstance().apply {
            this.timeInMillis = baseTimeMillis
            add(Calendar.DAY_OF_YEAR, b.svDate.currentItem)
            set(Calendar.HOUR_OF_DAY, hours)
            set(Calendar.MINUTE, minutes)
        }

        val resultMillis = calendar.timeInMillis
        logDebug(this, "DateSelect", "select hours:$hourText, minute:$minuteText => $resultMillis")
        return resultMillis
    }

    /**
     * Compares the day of year and year with the current clock, not with baseTimeMillis.
     */
    private fun isSameDay(timestamp: Long): Boolean {
        val calNow = Calendar.getInstance()
        val nowDay = calNow[Calendar.DAY_OF_YEAR]
        val nowYear = calNow[Calendar.YEAR]
        calNow.timeInMillis = timestamp
        return nowDay == calNow[Calendar.DAY_OF_YEAR] && nowYear == calNow[Calendar.YEAR]
    }

    /**
     * Zeroes the time fields in the default time zone, so subtracting two results gives whole days
     * between the local dates.
     */
    private fun startOfDay(timestamp: Long): Long {
        val day = Calendar.getInstance().apply { this.timeInMillis = timestamp }
        day[Calendar.HOUR_OF_DAY] = 0
        day[Calendar.MINUTE] = 0
        day[Calendar.SECOND] = 0
        day[Calendar.MILLISECOND] = 0
        return day.timeInMillis
    }

    private fun updateTodayMode(isTodaySelected: Boolean, force: Boolean = false) {
        // Returns early when the mode is unchanged; force lets the restore step reapply the wheel
        // setup even when the mode is already today.
        if (isToday == isTodaySelected && !force) return
        isToday = isTodaySelected
        logDebug(this, "DateSelect", "change today:$isToday")
        val b = binding
        if (isToday) {
            val firstHour = timeRange.hours.first()
            val firstMinute = timeRange.minutes.first()
            // Turns an hour of day into an index: with hours starting at 15, hour 18 becomes 3,
            // and any hour before 15 becomes 0.
            val newHourIndex = if (hourIndex < firstHour) 0 else hourIndex - firstHour
            val newMinuteIndex = if (minuteIndex < firstMinute) 0 else minuteIndex - firstMinute
            hourIndex = newHourIndex
            minuteIndex = newMinuteIndex
            b?.svHour?.setCyclic(false)
            b?.svHour?.W(timeRange.hours.size)
            b?.svHour?.b0(hourIndex, false)
            b?.svMinute?.setCyclic(false)
            b?.svMinute?.W(timeRange.minutes.size)
            b?.svMinute?.b0(minuteIndex, false)
        } else {
            // Turns an index back into an hour of day: index 3 into hours starting at 15 gives 18,
            // and an invalid index gives 0.
            val newHourIndex = timeRange.hours.getOrNull(hourIndex) ?: 0
            val newMinuteIndex = timeRange.minutes.getOrNull(minuteIndex) ?: 0
            hourIndex = newHourIndex
            minuteIndex = newMinuteIndex
            b?.svHour?.setCyclic(true)
            b?.svHour?.W(24)
            b?.svHour?.b0(hourIndex, false)
            b?.svMinute?.setCyclic(true)
            b?.svMinute?.W(60)
            b?.svMinute?.b0(minuteIndex, false)
        }
    }

    /**
     * Returns without effect before the binding exists. Otherwise it writes the full date and the
     * labels from the hour and minute wheels into the summary line.
     */
    private fun refreshDateText() {
        val b = binding ?: return
        val hourStr = b.svHour.iDataAdapter.b(b.svHour.currentItem)
        val minuteStr = b.svMinute.iDataAdapter.b(b.svMinute.currentItem)
        calendar.timeInMillis = baseTimeMillis
        calendar.add(Calendar.DAY_OF_YEAR, b.svDate.currentItem)
        val content = "${calendar[Calendar.YEAR]}年${calendar[Calendar.MONTH] + 1}月${calendar[Calendar.DAY_OF_MONTH]}日 ${hourStr}时${minuteStr}分"

        b.tvCurrentDate.text = content
    }

    private fun refreshMinuteWheel(enableCyclic: Boolean) {
        val b = binding
        val totalCount = b?.svMinute?.itemsCount ?: 0
        // An item count of 60 marks the full-hour mode, so a request for the mode already in place
        // does nothing.
        if (enableCyclic && totalCount == 60) return
        if (!enableCyclic && totalCount != 60) return

        if (enableCyclic) {
            minuteIndex = timeRange.minutes.getOrNull(minuteIndex) ?: 0
            b?.svMinute?.setCyclic(true)
            b?.svMinute?.W(60)
            b?.svMinute?.b0(minuteIndex, false)
        } else {
            val firstMinute = timeRange.minutes.first()
            // Turns a minute into an index into the limited list: with minutes starting at 15,
            // minute 40 becomes 25, and minute 10 becomes 0.
            val newMinuteIndex = if (minuteIndex < firstMinute) 0 else minuteIndex - firstMinute
            minuteIndex = newMinuteIndex
            b?.svMinute?.setCyclic(false)
            b?.svMinute?.W(timeRange.minutes.size)
            b?.svMinute?.b0(minuteIndex, false)
        }
    }
}

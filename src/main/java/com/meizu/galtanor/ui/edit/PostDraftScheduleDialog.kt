/*
 * Builds a 24-hour time picker dialog for scheduling a post and reports the choice through the
 * callback. The confirm button gives the picked time as epoch milliseconds with true, and the
 * other button gives 0 with false. create stores the current schedule in arguments under the same
 * keys that onCreateDialog reads back, and pickedTime turns an hour and minute into the next
 * moment that is still ahead.
 */
package com.meizu.galtanor.ui.edit

import android.app.Dialog
import android.os.Bundle
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.cyderix.dreamcar.R
import java.util.Calendar

/**
 * 定时发布设置：选择今天或明天的发布时间，或取消定时
 */
class PostDraftScheduleDialog : DialogFragment() {

    /**
     * Set through setCallback after create; while it is null the buttons just close the dialog.
     */
    private var callback: ((scheduleTime: Long, scheduleOn: Boolean) -> Unit)? = null

    fun setCallback(callback: (scheduleTime: Long, scheduleOn: Boolean) -> Unit) {
        this.callback = callback
    }

    fun showInManager(manager: FragmentManager) {
        show(manager, "PostDraftScheduleDialog")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val scheduleOn = arguments?.getBoolean("schedule_on") ?: false
        val rawTime = arguments?.getLong("schedule_time") ?: 0L
        val picker = TimePicker(requireContext()).apply { setIs24HourView(true) }
        val initial = Calendar.getInstance()
        // Starts from the saved time only when scheduling is on and that time is positive;
        // otherwise it starts one hour ahead, so 14:20 now shows 15:20.
        if (scheduleOn && rawTime > 0) {
            initial.timeInMillis = rawTime
        } else {
            initial.add(Calendar.HOUR_OF_DAY, 1)
        }
        picker.hour = initial.get(Calendar.HOUR_OF_DAY)
        picker.minute = initial.get(Calendar.MINUTE)
        // The default alert look with buttons in a colour that reads on the dialog.
        return AlertDialog.Builder(requireContext(), R.style.PublishScheduleDialogTheme)
            .setTitle(R.string.post_schedule_title)
            .setView(picker)
            .setPositiveButton(R.string.galtanor_confirm) { _, _ ->
                callback?.invoke(pickedTime(picker.hour, picker.minute), true)
            }
            .setNegativeButton(R.string.post_schedule_off) { _, _ ->
                callback?.invoke(0L, false)
            }
            .create()
    }

    /**
     * 选中的时刻已过去时顺延到明天
     */
    private fun pickedTime(hour: Int, minute: Int): Long {
        val now = Calendar.getInstance()
        val picked = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Seconds are zeroed, so picking the current minute already counts as past. At 14:30:20,
        // choosing 14:30 yields 14:30 tomorrow, and choosing 09:00 also rolls to the next day.
        if (!picked.after(now)) {
            picked.add(Calendar.DAY_OF_YEAR, 1)
        }
        return picked.timeInMillis
    }

    companion object {
        fun create(scheduleOn: Boolean, rawScheduleTime: Long): PostDraftScheduleDialog {
            return PostDraftScheduleDialog().apply {
                arguments = Bundle().apply {
                    putBoolean("schedule_on", scheduleOn)
                    putLong("schedule_time", rawScheduleTime)
                }
            }
        }
    }
}

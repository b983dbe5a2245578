/*
 * Checks and builds the input of an enrollment-creation form, ready to submit. activityTime and
 * enrollDeadline are set by the caller before the checks run, and both check methods read them.
 * updateSubmitEnabled keeps enrollEnabled current for the submit button. buildCreateResource runs
 * the full checks in a fixed order and returns a failed Resource carrying the first failing
 * message, or a successful Resource wrapping EnrollCreateModel with its times passed through
 * TimeUtil.toSeconds. Two helpers format timestamps after PostUtil.normalizeTime.
 */
package com.meizu.galtanor.ui.edit.enroll

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.banner.PostUtil
import app.util2.TimeUtil
import com.meizu.galtanor.ui.edit.enroll.model.EnrollCreateModel
import com.meizu.galtanor.ui.edit.enroll.model.IxnoRixItemState
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.Resource
import store.item.model.ViewDataWrapper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class EnrollCreateViewModel(application: Application) : BaseViewModel(application) {

    val enrollEnabled = MutableLiveData(false)
    /**
     * Both timestamps are compared with a Calendar.timeInMillis value after each goes through
     * TimeUtil.toSeconds. A value of 0 or below means unset.
     */
    var activityTime = 0L
    var enrollDeadline = 0L
    fun updateSubmitEnabled(
        enrollTitle: String?,
        introduction: String?,
        location: String?,
        enrollNumInput: Boolean,
        passNumInput: Boolean,
        inputItems: List<IxnoRixItemState>
    ) {
        // All three texts must be non-empty, the activity time must be set, both count flags must
        // be true and at least one input item must exist. The text check here is isNullOrEmpty,
        // while buildCreateResource uses isNullOrBlank, so a text of spaces enables the button but
        // fails on submit.
        val isEnable = (listOf(
            enrollTitle,
            introduction,
            location
        ).all { !it.isNullOrEmpty() }) && activityTime > 0 && enrollNumInput && passNumInput && inputItems.isNotEmpty()
        // Setting value on LiveData notifies observers even when the value is unchanged, so it is
        // only set when it changes.
        if (enrollEnabled.value != isEnable) enrollEnabled.value = isEnable
    }

    fun defaultInputItems() = ViewDataWrapper.wrapList(
        listOf(
            IxnoRixItemState(required = true, multiple = false, title = "姓名"),
            IxnoRixItemState(required = true, multiple = false, title = "手机号"),
            IxnoRixItemState(required = false, multiple = true, title = "报名理由")
        ),
        383
    )

    fun formatFullDateTime(timestamp: Long): String = PostUtil
        .normalizeTime(timestamp)
        .let { formatTime ->
            val dateFormat = SimpleDateFormat("yyyy年MM月dd日 HH时mm分", Locale.getDefault())
            dateFormat.format(java.util.Date(formatTime))
        }

    fun formatShortDateTime(timeMillis: Long): String = PostUtil.normalizeTime(timeMillis)
        .let { formatTime ->
            val dateFormat = SimpleDateFormat("MM月dd日 HH时mm分", Locale.getDefault())
            dateFormat.format(java.util.Date(formatTime))
        }

    /**
     * Int.MAX_VALUE is written to the model as 0, and other counts pass through unchanged, for
     * example 100 stays 100.
     */
    private fun normalizeCount(selectNumber: Int) = if (selectNumber == Int.MAX_VALUE) 0 else selectNumber

    fun buildCreateResource(
        activityTitle: String?,
        selectEndDays: Int,
        introduction: String?,
        expectEnrollCount: Int,
        expectPassCount: Int,
        location: String?,
        inputItems: List<IxnoRixItemState>
    ): Resource<EnrollCreateModel> {
        // Only the first failing check is reported, in this order. For example, a missing title
        // hides a missing location.
        if (activityTitle.isNullOrBlank()) return Resource(success = false, message = "请填写活动名称")
        if (activityTime <= 0) return Resource(success = false, message = "请填写活动时间")
        if (location.isNullOrBlank()) return Resource(success = false, message = "请填写活动地点")
        if (expectEnrollCount < 0) return Resource(success = false, message = "请填写报名人数")
        if (expectPassCount < 0) return Resource(success = false, message = "请填写通过人数")
        if (expectEnrollCount == 0) return Resource(success = false, message = "报名人数不能为0")
        if (expectPassCount == 0) return Resource(success = false, message = "通过人数不能为0")
        // For example, 10 enrollments with 12 passes fails here, and 10 with 10 passes.
        if (expectPassCount > expectEnrollCount) return Resource(success = false, message = "通过人数不能大于报名人数")
        if (introduction.isNullOrBlank()) return Resource(success = false, message = "请填写活动介绍")
        // A deadline needs either a positive day count or an explicit enrollDeadline.
        if (selectEndDays <= 0 && enrollDeadline <= 0) return Resource(success = false, message = "请填写报名截止时间")
        if (enrollDeadline > 0 && TimeUtil.toSeconds(enrollDeadline) > TimeUtil.toSeconds(activityTime)) {
            return Resource(success = false, message = "报名截止时间不能超过活动时间")
        }

        // The day count is added to the current time. For example, 3 days from now is rejected
        // below if it lands later than the activity in seconds. An equal second still passes,
        // because only a greater value fails.
        val calculatedDeadline = if (selectEndDays > 0) Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, selectEndDays)
        }.timeInMillis else 0L

        if (calculatedDeadline > 0 && TimeUtil.toSeconds(calculatedDeadline) > TimeUtil.toSeconds(activityTime)) {
            return Resource(success = false, message = "报名截止时间不能超过活动时间")
        }

        // The model receives both the day count and the explicit deadline, whichever of them was
        // set.
        return Resource(
            true,
            EnrollCreateModel(
                activityTitle = activityTitle,
                activityTime = TimeUtil.toSeconds(activityTime),
                introduction = introduction,
                expectEnrollCount = normalizeCount(expectEnrollCount),
                expectPassCount = normalizeCount(expectPassCount),
                location = location,
                partakeEndDays = selectEndDays,
                partakeEndTime = TimeUtil.toSeconds(enrollDeadline),
                inputItems = inputItems
            )
        )
    }
}

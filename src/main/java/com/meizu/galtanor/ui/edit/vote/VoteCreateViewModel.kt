/*
 * Checks and assembles a vote being created. checkSubmitEnable keeps the submitEnable LiveData in
 * step with the title and option texts, while buildVoteModel runs the final, stricter checks and
 * returns either a failed Resource with a localized message or a successful one wrapping
 * VoteCreateModel. Both option factories wrap new VoteOptionItemState objects with the same 384
 * argument. Those states later come back to buildVoteModel, which may clear their image fields in
 * place.
 */
package com.meizu.galtanor.ui.edit.vote

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.banner.PostUtil
import app.util.getStringRes
import app.util2.TimeUtil
import app.util2.boolToInt
import com.meizu.galtanor.ui.edit.vote.model.VoteCreateModel
import com.meizu.galtanor.ui.edit.vote.model.VoteOptionItemState
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.Resource
import com.cyderix.dreamcar.R
import store.item.model.ViewDataWrapper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VoteCreateViewModel(application: Application) : BaseViewModel(application) {
    val submitEnable = MutableLiveData(false)

    /**
     * Submit is allowed only when the title is non-empty and every option's trimmed content is
     * non-empty. With an empty voteItems list, only the title check applies. Each wrapper's data
     * must be a VoteOptionItemState, or the cast throws.
     */
    fun checkSubmitEnable(voteTitle: String?, voteItems: List<ViewDataWrapper>) {
        val isEnable = submitEnable.value == true

        var currentEnable = true
        for (item in voteItems) {
            val data = item.data as VoteOptionItemState
            if (data.content?.trim().isNullOrEmpty()) {
                currentEnable = false
                break
            }
        }

        val isValid = !voteTitle.isNullOrEmpty() && currentEnable

        // The LiveData is written only when the result changes, so observers are not told again
        // about the same value. For example, true followed by true is skipped.
        if (isValid != isEnable) {
            submitEnable.value = isValid
        }
    }

    fun createDefaultOptions(): List<ViewDataWrapper> {
        val options = listOf(
            VoteOptionItemState(),
            VoteOptionItemState()
        )
        return ViewDataWrapper.wrapList(options, 384)
    }

    fun createOptionItem(): ViewDataWrapper {
        val state = VoteOptionItemState()
        return ViewDataWrapper.wrap(state, 384)
    }

    fun formatDate(timeStamp: Long): String {
        val time = PostUtil.normalizeTime(timeStamp)
        return SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault()).format(Date(time))
    }

    /**
     * The checks run in a fixed order and the first failure returns its message: title, deadline,
     * non-empty options, then for each option the picture rule and its content. For example,
     * overdue 0 with overdueDuration 0 fails on the deadline before any option is looked at.
     */
    fun buildVoteModel(
        title: String?,
        multiType: Boolean,
        overdue: Long,
        overdueDuration: Int,
        maxAnswer: Int,
        options: List<VoteOptionItemState>,
        enableImg: Boolean
    ): Resource<VoteCreateModel> {
        if (title?.trim().isNullOrEmpty()) {
            return Resource(success = false, message = getStringRes(R.string.post_vote_empty_title))
        }

        // 判断是否添加了截止日期
        val hasDate = overdue > 0 || overdueDuration > 0
        if (!hasDate) {
            return Resource(success = false, message = getStringRes(R.string.post_vote_empty_overdue))
        }

        val indexList = mutableListOf<Int>()
        if (options.isEmpty()) {
            return Resource(success = false, message = getStringRes(R.string.post_vote_empty_option))
        }

        // If images are enabled and any option has an image, every option must have one. For
        // options [image, text only], the loop fails at index 1.
        val hasImage = options.any { !(it.localItem == null && it.imagePath.isNullOrEmpty()) }

        options.forEachIndexed { index, state ->
            // 包含图片的项
            val isImgItem = !(state.localItem == null && state.imagePath.isNullOrEmpty())

            if (isImgItem) {
                indexList.add(index)
            }

            if (enableImg && hasImage && !isImgItem) {
                return Resource(success = false, message = getStringRes(R.string.post_vote_empty_picture))
            }

            // 处理发送的选项
            if (state.content.isNullOrEmpty()) {
                return Resource(success = false, message = getStringRes(R.string.post_vote_empty_option_content))
            }
        }

        // 根据是否显示图片来处理
        if (!enableImg) {
            // With images disabled, the image fields are cleared on the caller's own state
            // objects, so those objects lose their images too.
            indexList.forEach {
                options[it].imagePath = null
                options[it].localItem = null
            }
        }

        return Resource(
            true, VoteCreateModel(
                multiType.boolToInt(),
                title,
                options,
                TimeUtil.toSeconds(overdue),
                overdueDuration,
                maxAnswer
            )
        )
    }
}

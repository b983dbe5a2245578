/*
 * Runs moderation actions on one post, using ids set by setIds, and publishes each result to a
 * shared LiveData. applyModeration maps a numeric action type and an enable flag to one of a pair
 * of server requests. getFilteredResult lets each caller see only results that arrive after it
 * subscribes. canApply and getActionLabel work with the same type numbers to decide whether an
 * action is offered and what its label says. setIds must run before any request, because both ids
 * default to 0.
 */
package com.meizu.galtanor.ui.share.manage

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.CircleMarkInfo
import com.meizu.myplusbase.net.bean.PostManageStatus
import com.meizu.myplusbase.net.bean.Resource
import com.cyderix.dreamcar.R
import app.network.ApiClient
import app.util.enqueueForResult
import app.util.getStringRes
import app.util.toLiveData

class PostManagerViewModel(application: Application) : BaseViewModel(application) {
    var circleId: Long = 0
        private set
    var postId: Long = 0
        private set

    var markInfo: CircleMarkInfo? = null
        private set

    /**
     * Kept private; callers read results through getFilteredResult.
     */
    private val resultLiveData = MutableLiveData<Resource<Any>>()

    // type: 1 sink, 2 stick, 3 recommend, 4 close, 5 transfer, 6 delete
    fun applyModeration(type: Int, enable: Boolean, reason: String) {
        // The when is evaluated as the argument, so type 5 or an unknown type throws right away
        // and no request is queued.
        enqueueForResult(
            when (type) {
                1 -> {
                    if (enable)
                        ApiClient.forumService.moderatorSink(postId, reason)
                    else
                        ApiClient.forumService.moderatorUnSink(postId, reason)
                }
                2 -> {
                    if (enable)
                        ApiClient.forumService.moderatorSetStick(postId, reason)
                    else
                        ApiClient.forumService.moderatorUnStick(postId, reason)
                }
                3 -> {
                    if (enable)
                        ApiClient.forumService.moderatorRecommend(postId, reason)
                    else
                        ApiClient.forumService.moderatorUnRecommend(postId, reason)
                }
                4 -> {
                    if (enable)
                        ApiClient.forumService.moderatorClose(postId, reason)
                    else
                        ApiClient.forumService.moderatorReOpen(postId, reason)
                }
                6 -> {
                    if (enable)
                        ApiClient.forumService.moderatorDelete(postId, reason)
                    else
                        ApiClient.forumService.moderatorUnDelete(postId, reason)
                }
                5 -> {
                    throw IllegalStateException("Call transfer() method instead of this method")
                }
                else -> {
                    throw IllegalStateException("Unknown type:$type")
                }
            }
        ) {
            // A result that arrives after the view model is cleared is dropped and never set on
            // the LiveData.
            if (isCleared)
                return@enqueueForResult
            resultLiveData.value = it
        }
    }

    // Emits only results that arrive after this call, skipping the one already held
    fun getFilteredResult(): LiveData<Resource<Any>> {
        // The held result is taken as a snapshot and compared by identity. Without this check, the
        // mediator would pass the old result to a new observer as soon as it becomes active. A new
        // result object still passes even if it equals the old one.
        val lastResult = resultLiveData.value
        val filterLiveData = MediatorLiveData<Resource<Any>>()
        filterLiveData.addSource(resultLiveData) {
            if (it !== lastResult) {
                filterLiveData.value = it
            }
        }
        return filterLiveData
    }

    fun getMarkInfoOnCircle(): LiveData<Resource<CircleMarkInfo>> {
        return ApiClient.forumService.getMarkInfoOnCircle(circleId)
            .toLiveData()
    }

    fun getPostStatus(): LiveData<Resource<PostManageStatus>> {
        return ApiClient.forumService.getPostStatus(postId)
            .toLiveData()
    }

    // type: 1 sink, 2 stick, 3 recommend, 4 close, 6 delete
    fun canApply(type: Int, enable: Boolean): Boolean {
        if (type == 1 && enable)
            return true
        else if (type == 1) {
            return false
        }
        if (type == 6 && enable)
            return true
        else if (type == 6) {
            return false
        }
        if (type == 4 && !enable)
            return false
        if (type == 2)
            return false
        if (type == 3)
            return false
        return true
    }

    fun getActionLabel(type: Int, enable: Boolean): String {
        // Any type not listed gives resource id 0.
        val id = when (type) {
            1 -> R.string.manage_op_sink
            2 -> R.string.manage_op_stick
            3 -> R.string.manage_op_recommend
            4 -> R.string.manage_op_close
            6 -> R.string.delete
            else -> 0
        }
        // When enable is true, the cancel string is put in front. For example, type 4 with true
        // gives the cancel text followed by the close text, and with false just the close text.
        val prefix = if (enable) {
            getStringRes(R.string.galtanor_cancel)
        } else {
            ""
        }
        return prefix + getApplication<Application>().getString(id)
    }

    /**
     * Both ids are replaced together. applyModeration and getPostStatus use postId, and
     * getMarkInfoOnCircle uses circleId.
     */
    fun setIds(postId: Long, circleId: Long) {
        this.postId = postId
        this.circleId = circleId
    }

    /**
     * Only stored, for callers to read through markInfo.
     */
    fun updateMarkInfo(markInfo: CircleMarkInfo) {
        this.markInfo = markInfo
    }

}

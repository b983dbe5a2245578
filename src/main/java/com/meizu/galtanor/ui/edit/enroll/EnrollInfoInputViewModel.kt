/*
 * Drives the enrollment form. loadPartakeInfo stores the EnrollDetailModel and, for a user who has
 * already joined, fetches their saved submission and status into partakeInfoLiveData. The builders
 * turn the model's input items into header, input and footer rows. buildFilledItems also writes
 * saved answers and editability back into those same item objects, which validateInput and
 * submitPartake later read. Before a model is loaded there are no items, and calls fall back to
 * post id 0.
 */
package com.meizu.galtanor.ui.edit.enroll

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meizu.galtanor.ui.edit.enroll.model.EnrollDetailModel
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.EnrollPartakeInfo
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StatefulResource
import app.util2.logDebug
import com.google.gson.Gson
import app.network.ApiClient
import app.util.enqueueForResult
import app.util.toLiveData
import store.item.model.ViewDataWrapper

class EnrollInfoInputViewModel(application: Application) : BaseViewModel(application) {

    private var cancelled = false
    /**
     * Id of the saved submission from the last successful query; it stays 0 otherwise, and edits
     * send it as it is.
     */
    private var partakeId: Long = 0
    private var detailModel: EnrollDetailModel? = null
    private var status = PARTAKE_STATE_NOT_APPLY

    private val partakeInfoLiveData = MutableLiveData<StatefulResource<EnrollPartakeInfo>>()
    private val itemsLiveData = MutableLiveData<List<ViewDataWrapper>>()

    fun getPartakeInfoLiveData(): LiveData<StatefulResource<EnrollPartakeInfo>> = partakeInfoLiveData

    /**
     * Each call wraps a fresh row list in a new LiveData; null data gives the header and blank
     * inputs, with no footer.
     */
    fun loadItems(data: EnrollPartakeInfo?): LiveData<List<ViewDataWrapper>> {
        return if (data == null) {
            MutableLiveData(buildEmptyItems())
        } else {
            MutableLiveData(buildFilledItems(data))
        }
    }

    /**
     * True only when a model is loaded and the status is still not applied, which includes users
     * who never joined.
     */
    fun isNewPartake(): Boolean {
        if (detailModel == null) return false
        return status == PARTAKE_STATE_NOT_APPLY
    }

    // view types: 501 header, 502 input item, 503 footer
    fun buildEmptyItems(): List<ViewDataWrapper> {
        return mutableListOf<ViewDataWrapper>().apply {
            add(ViewDataWrapper(detailModel?.activityTitle ?: "", 501))
            detailModel?.inputItems?.forEach {
                add(ViewDataWrapper.wrap(it, 502))
            }
        }
    }

    fun buildFilledItems(partake: EnrollPartakeInfo?): List<ViewDataWrapper> {
        // Reads the submission's field data as a title-to-answer map; any parse failure leaves the
        // map null, so every item's value is set to null.
        val submitMap = runCatching {
            Gson().fromJson(partake?.fieldData ?: "", LinkedHashMapTypeToken().type) as LinkedHashMap<String, String>
        }.getOrNull()
        return mutableListOf<ViewDataWrapper>().apply {
            add(ViewDataWrapper(detailModel?.activityTitle ?: "", 501))
            // This changes the shared item objects. Items with a null or empty title get no row
            // here, while submitPartake skips only null titles.
            detailModel?.inputItems?.forEach {
                val key = it.title
                if (key.isNullOrEmpty()) return@forEach
                val value = submitMap?.get(key)
                it.value = value
                it.editable = canEditItems()
                add(ViewDataWrapper.wrap(it, 502))
            }
            add(ViewDataWrapper(partake, 503))
        }
    }


    fun loadPartakeInfo(model: EnrollDetailModel?) {
        model ?: run {
            partakeInfoLiveData.value = StatefulResource(success = false)
            return
        }
        detailModel = model

        //目前没有报名信息
        if (!model.isAlreadyJoin) {
            partakeInfoLiveData.value = StatefulResource(success = true, data = null)
            return
        }
        // Loading is published before the request. On failure the code, message and throwable are
        // passed on, and the stored id and status are left as they were.
        partakeInfoLiveData.value = StatefulResource(loading = true)
        ApiClient.forumService.queryEnrollPartakeInfo(detailModel?.postId ?: 0)
            .enqueueForResult() {
                if (!it.success) {
                    partakeInfoLiveData.value = StatefulResource(code = it.code, message = it.message, throwable = it.throwable)
                    return@enqueueForResult
                }
                // Null data falls back to id 0 and the not-applied status.
                partakeId = it.data?.id ?: 0
                cancelled = it.data?.status == PARTAKE_STATE_CANCELED
                status = it.data?.status ?: PARTAKE_STATE_NOT_APPLY
                partakeInfoLiveData.value = StatefulResource(success = true, data = it.data)
            }
    }

    /**
     * If any item is required, each required item must be non-blank after trimming; otherwise at
     * least one item must be non-blank. For example, no required items with every value "  "
     * fails, and so does having no model.
     */
    fun validateInput(): Resource<Any> {
        val hasMustFill = detailModel?.inputItems?.any { it.required } == true
        if (hasMustFill) {
            detailModel?.inputItems?.forEach {
                if (!it.required) return@forEach
                val value = it.value?.trim()
                if (value.isNullOrEmpty()) {
                    return Resource(success = false, message = "您还有必填项没有填写")
                }
            }
        } else {
            val hasFill = detailModel?.inputItems?.any { it.value?.trim()?.isNotEmpty() == true } == true
            if (!hasFill) {
                return Resource(success = false, message = "您还没有填写任何内容")
            }
        }
        return Resource(success = true)
    }

    fun submitPartake(): LiveData<Resource<Any>> {
        // The ordered map keeps answers in item order, and null values are sent as empty strings.
        val map = LinkedHashMap<String, String>()
        detailModel?.inputItems?.forEach {
            val key = it.title
            if (key == null) {
                logDebug("Input", "key is null!")
                return@forEach
            }
            val value = it.value ?: ""
            map[key] = value
        }
        // A joined user edits by submission id; anyone else enrolls under the post id.
        val apiCall = if (detailModel?.isAlreadyJoin == true) {
            ApiClient.forumService.editPartakeEnrollInfo(partakeId, map)
        } else  {
            ApiClient.forumService.requestPartakeEnroll(detailModel?.postId ?: 0, map)
        }
        return apiCall.toLiveData()
    }

    /**
     * Editable only with a model, an event that is not overdue and a not-applied status; a
     * canceled status (-2) makes every item read-only.
     */
    fun canEditItems(): Boolean {
        if (detailModel == null) return false
        return if (detailModel!!.isEventOverdue) false else status == PARTAKE_STATE_NOT_APPLY
    }

    companion object {
        const val PARTAKE_STATE_NOT_APPLY = 0
        const val PARTAKE_STATE_CANCELED = -2
    }

    fun cancelPartake(): LiveData<Resource<Any>> {
        return ApiClient.forumService.cancelPartakeEnroll(detailModel?.postId ?: 0)
            .toLiveData()
    }
}

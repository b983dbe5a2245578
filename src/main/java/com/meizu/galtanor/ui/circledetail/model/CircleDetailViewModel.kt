/*
 * Holds one circle's id and its loaded details, and passes id, mode and mark choices into one
 * shared CircleDetailRepository. checkCircleId must accept an id before loadCircle runs.
 * loadCircle stores the response in circleData, hands any data to the repository and publishes the
 * resource through circleDetail. Mode and mark selections update the repository and ask it to
 * reload, while hasForumMarks reads the stored circleData.
 */
package com.meizu.galtanor.ui.circledetail.model

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import app.util.enqueueForResult
import com.meizu.galtanor.ui.circledetail.CircleTabCategory
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.Resource
import feed.CircleDetailRepository

class CircleDetailViewModel(application: Application) : BaseViewModel(application) {

    var circleId = 0L
        private set
    var circleData: CircleItemData? = null
        private set

    private val circleLiveData = MutableLiveData<Resource<CircleItemData>>()
    private val repository = CircleDetailRepository()

    val circleDetail: LiveData<Resource<CircleItemData>> = circleLiveData

    fun checkCircleId(circleId: Long): Boolean {
        // An id of zero or below returns false and leaves the earlier id and the repository
        // untouched; for example, checkCircleId(-5) keeps a previously accepted 42.
        if (circleId <= 0L) return false
        this.circleId = circleId
        repository.updateCircleId(circleId)
        return true
    }

    fun loadCircle() {
        // Reads the current circleId, so checkCircleId must have succeeded first or the request goes
        // out with id 0.
        ApiClient.forumService.getCircleDetail(circleId, 1).enqueueForResult { resource ->
            circleData = resource.data
            resource.data?.let { repository.updateCircleData(it) }
            // This is set last, so observers already see the new circleData.
            circleLiveData.value = resource
        }
    }

    fun tabCategories(): LiveData<Resource<List<CircleTabCategory>>> {
        // Each call builds a new LiveData that already holds one successful tab, without any
        // network request.
        val result = MutableLiveData<Resource<List<CircleTabCategory>>>()
        val dynamicTab = arrayListOf(CircleTabCategory("全部"))
        result.value = Resource(
            success = true,
            data = dynamicTab
        )
        return result
    }

    fun selectMode(mode: Int) {
        // The repository receives the new value before the reload is requested.
        repository.updateMode(mode)
        repository.reload(false)
    }

    fun selectMark(markId: Long) {
        repository.updateMarkId(markId)
        repository.reload(false)
    }

    // Every tab shares the same repository
    fun repositoryFor(category: CircleTabCategory): CircleDetailRepository {
        return repository
    }

    fun refresh() {
        repository.refresh()
    }

    /**
     * Forgets the loaded circle, so nothing reads a follow state from the previous account until
     * the next load arrives.
     */
    fun resetState() {
        circleData = null
    }

    fun hasForumMarks(): Boolean {
        // Returns false when nothing has loaded yet, or after resetState.
        val c = circleData ?: return false
        return c.isMarkSwitchOpen() && !c.forumMarkDetailList.isNullOrEmpty()
    }
}

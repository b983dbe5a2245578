/*
 * Fetches a circle's moderators and publishes them through moderators, wrapped for list display; a
 * failure carries only the server message.
 */
package com.meizu.galtanor.ui.circledetail.model

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import app.util.enqueueForResult
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.Resource
import store.item.model.ViewDataWrapper

class CircleModeratorViewModel(application: Application) : BaseViewModel(application) {
    
    private val moderatorLiveData = MutableLiveData<Resource<List<ViewDataWrapper>?>>()
    val moderators: LiveData<Resource<List<ViewDataWrapper>?>> = moderatorLiveData
    
    fun loadModerators(circleId: Long) {
        ApiClient.forumService.getCircleModerator(circleId).enqueueForResult { result ->
            if (isCleared) return@enqueueForResult
            if (!result.success) {
                moderatorLiveData.value = Resource(success = false, message = result.message)
                return@enqueueForResult
            }
            moderatorLiveData.value = Resource(
                success = true,
                data = result.data?.let { ViewDataWrapper.wrapList(it, 366) }
            )
        }
    }
}

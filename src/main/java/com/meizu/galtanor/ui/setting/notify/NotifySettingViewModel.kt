/*
 * Backs the notification settings screen. loadNotifySettings fetches settings through the settings
 * API and pushes the loading, hide-loading and result states into one LiveData, which is exposed
 * read-only. saveNotifySetting instead suspends and returns its Resource directly, so save results
 * never pass through that LiveData.
 */
package com.meizu.galtanor.ui.setting.notify

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import app.util.await
import app.util.enqueueDataResult
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.NotifySettinBean
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.SaveNotifySettingRequest

class NotifySettingViewModel(application: Application) : BaseViewModel(application) {
    private val liveData = MutableLiveData<Resource<List<NotifySettinBean>>>()

    fun loadNotifySettings() {
        // Loading is set before the request starts. Inside the callback, HideLoading is set before
        // the result, so observers get the two values in that order.
        liveData.value = Resource.Loading()
        enqueueDataResult(ApiClient.settingApi().getNotifySetting()) {
            liveData.value = Resource.HideLoading()
            liveData.value = it
        }
    }

    fun notifySettingLiveData(): LiveData<Resource<List<NotifySettinBean>>> = liveData

    suspend fun saveNotifySetting(request: SaveNotifySettingRequest): Resource<Any> =
        ApiClient.settingApi().saveNotifySetting(request).await()
}

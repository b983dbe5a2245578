/*
 * Fetches rainbow comment texts and the remaining send count, and publishes them through two
 * LiveData. Each load emits Loading, then HideLoading when the response arrives, followed by
 * Success with the list or DataError with the code and message.
 */
package com.meizu.galtanor.ui.details.comment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import app.util.enqueueDataResult
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.Resource

class RainbowViewModel(application: Application) :
    BaseViewModel(application) {
    val rainbowData: MutableLiveData<Resource<List<String>>> = MutableLiveData()

    val limitCount: MutableLiveData<Int> = MutableLiveData()
    fun loadRainbowComments() {
        // setValue must run on the main thread, so loadRainbowComments must be called from it.
        rainbowData.value = Resource.Loading()
        val call = ApiClient.apiService().getRainbowCommentsV2()
        call.enqueueDataResult() {
            rainbowData.value = Resource.HideLoading()
            // The count is published before the result is checked, so it updates even when the
            // response is an error.
            it.data?.count?.let { limitCount.value = it.toInt()}
            when (it) {
                is Resource.Success -> {
                    rainbowData.value = Resource.Success(it.data?.list)
                }

                else -> {
                    rainbowData.value = Resource.DataError(it.code, it.message)
                }
            }
        }
    }
}

/*
 * A view model that loads banners and a text list. Each method enqueues an ApiClient request and
 * passes the unwrapped result to the caller's callback: onFailure with the message when the
 * response is not successful, otherwise onSuccess with the data.
 */
package com.meizu.galtanor.ui.buying

import android.app.Application
import app.net.callback.ResultCallback
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.BannerBean
import com.meizu.myplusbase.net.bean.TextListBean
import app.network.ApiClient
import app.util.enqueueForResult

class SharePosterModel(application: Application) : BaseViewModel(application) {

    /**
     * 加载横幅列表
     */
    fun loadBanners(listen: ResultCallback<List<BannerBean>>) {
        enqueueForResult(ApiClient.getBaseService().getBannerList()) {
            // Once the view model is cleared, the response is dropped and the callback is never
            // called.
            if (isCleared) return@enqueueForResult
            if (!it.success) {
                listen?.onFailure(it.message)
                return@enqueueForResult
            }
            listen?.onSuccess(it.data)
        }
    }

    /**
     * 加载文本列表
     */
    fun loadTextList(listen: ResultCallback<List<TextListBean>>) {
        enqueueForResult(ApiClient.getBaseInfoService().getTextList()) {
            // Same cleared check as loadBanners, so no callback reaches an owner that is gone.
            if (isCleared) return@enqueueForResult
            if (!it.success) {
                listen?.onFailure(it.message)
                return@enqueueForResult
            }
            listen?.onSuccess(it.data)
        }
    }
}

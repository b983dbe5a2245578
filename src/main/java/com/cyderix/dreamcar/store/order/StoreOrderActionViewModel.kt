/*
 * Runs the store-order actions (cancel, cancel refund, confirm, express refund, refund and return)
 * against the store order service and reports progress through one LiveData stream of UiEvent
 * values. Each action posts LoadingEvent first and HideLoadingEvent once the call answers. It then
 * either broadcasts an order change through OrderRefreshEvents or posts a toast with the server
 * message, falling back to a generic error string. The return flow first compresses and uploads
 * the chosen images through uploadMedia, then sends the resulting keys with the return request.
 */
package com.cyderix.dreamcar.store.order

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.media.compress.ImageCompressor
import app.media.compress.OssUploadUtils
import app.network.ApiClient
import app.util.application
import app.util.await
import app.util.enqueueDataResult
import app.util.getStringRes
import app.util.resumeSafely
import com.meizu.baselibs.utils.observeOnce
import com.meizu.galtanor.entity.MediaItem
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.CancelOrderRequestBean
import com.meizu.myplusbase.net.bean.CancelRefundOrderRequestBean
import com.meizu.myplusbase.net.bean.OrderSnRequestBean
import com.meizu.myplusbase.net.bean.RefundOrderRequestBean
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.ReturnOrderExpressRequestBean
import com.meizu.myplusbase.net.bean.ReturnOrderRequestBean
import com.cyderix.dreamcar.R
import app.event.OrderRefreshEvents
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class StoreOrderActionViewModel(application: Application) : BaseViewModel(application) {
    private val tag = StoreOrderActionViewModel::class.java.simpleName

    /**
     * Events the screen reacts to; JumpToRefundDetail carries the refund number from a successful
     * return, which can be null.
     */
    sealed class UiEvent {
        data class ShowToast(val message: String) : UiEvent()
        data class JumpToRefundDetail(val refundSn: String?) : UiEvent()
        object LoadingEvent : UiEvent()
        object HideLoadingEvent : UiEvent()
        object CloseEvent : UiEvent()
        object DismissEvent : UiEvent()
    }

    /**
     * Only this class writes events; the value is assigned directly, which LiveData permits only
     * on the main thread.
     */
    private val eventLiveData = MutableLiveData<UiEvent>()
    val events: LiveData<UiEvent> = eventLiveData

    /**
     * A call counts as successful only when the success flag is set and data is exactly true; a
     * success response with null or false data is shown as an error toast.
     */
    fun cancelOrder(orderSn: String) {
        eventLiveData.value = UiEvent.LoadingEvent
        ApiClient.getStoreOrderService()
            .cancelStoreOrder(
                CancelOrderRequestBean(orderSn)
            ).enqueueDataResult {
                eventLiveData.value = UiEvent.HideLoadingEvent
                if (it.success && it.data == true) {
                    OrderRefreshEvents.notifyOrderChanged()
                } else {
                    eventLiveData.value = UiEvent.ShowToast(it.message ?: getStringRes(R.string.unknow_error))
                }
            }
    }

    /**
     * showSuccessTip changes only the success path: when true it adds a toast and then CloseEvent,
     * and when false only the refresh is broadcast. Failures always toast.
     */
    fun cancelRefundOrder(refundSn: String, remark: String? = null, showSuccessTip: Boolean = false) {
        eventLiveData.value = UiEvent.LoadingEvent
        ApiClient.getStoreOrderService()
            .cancelRefundStoreOrder(
                CancelRefundOrderRequestBean(refundSn, remark)
            ).enqueueDataResult {
                eventLiveData.value = UiEvent.HideLoadingEvent
                if (it.success && it.data == true) {
                    OrderRefreshEvents.notifyOrderChanged()
                    if (showSuccessTip) {
                        eventLiveData.value =
                            UiEvent.ShowToast(getStringRes(R.string.store_order_return_detail_cancel_success_tips))
                        eventLiveData.value = UiEvent.CloseEvent
                    }
                } else {
                    eventLiveData.value = UiEvent.ShowToast(it.message ?: getStringRes(R.string.unknow_error))
                }
            }
    }

    /**
     * Compresses the images, uploads each file in turn and returns the keys in input order. A null
     * or empty list gives Success with null data. Any failing file aborts the batch with
     * DataError(-1, …) and drops the keys already uploaded.
     */
    suspend fun uploadMedia(imageList: List<MediaItem>?): Resource<List<String>> {
        if (imageList.isNullOrEmpty()) return Resource.Success(null)
        // Suspends until the compressor reports a result; ResumeObserver turns a failed result
        // into null, which the next step reports as a compression error.
        val compressUris = suspendCancellableCoroutine<List<Uri>?> { continuation ->
            ImageCompressor
                .compressAlbum(application, imageList)
                .observeOnce(ResumeObserver(continuation))
        }
        // File resolution and the uploads run on the IO dispatcher; each await suspends until its
        // upload finishes, so the files go up one at a time.
        return withContext(Dispatchers.IO) {
            if (compressUris.isNullOrEmpty()) {
                Resource.DataError(-1, "资源压缩失败")
            } else {
                val resultList = arrayListOf<String>()
                for (uri in compressUris) {
                    val file = OssUploadUtils.resolveFile(uri)
                    if (file?.exists() == false) {
                        return@withContext Resource.DataError(-1, "资源上传失败")
                    }
                    // The MIME type comes from the file extension alone; an unknown extension
                    // rejects the whole batch.
                    val mimeType = OssUploadUtils.getMimeType(file?.extension)
                    if (mimeType.isNullOrEmpty()) {
                        return@withContext Resource.DataError(-1, "不支持该类型媒体资源，请重新选择")
                    }
                    val requestFile = file!!.asRequestBody(mimeType.toMediaTypeOrNull())
                    // Each file is sent as a multipart part under the form field "file".
                    val body = MultipartBody.Part.createFormData(
                        "file",
                        OssUploadUtils.buildFileName(null, file),
                        requestFile
                    )
                    val result = body.let {
                        ApiClient.getOssUploadService()
                            .uploadStoreFile(it)
                            .await()
                    }
                    if (!result.success) {
                        return@withContext Resource.DataError(-1, "资源上传失败")
                    }
                    // A successful upload without a key still adds an empty string, so the list
                    // keeps one entry per image: keys k1, null, k3 become "k1,,k3" after joining.
                    resultList.add(result.data?.key ?: "")
                }
                Resource.Success(resultList)
            }
        }
    }

    /**
     * Same success rule as cancelOrder: success flag plus data equal to true.
     */
    fun confirmOrder(orderSn: String) {
        eventLiveData.value = UiEvent.LoadingEvent
        ApiClient.getStoreOrderService()
            .confirmStoreOrder(
                OrderSnRequestBean(orderSn)
            ).enqueueDataResult {
                eventLiveData.value = UiEvent.HideLoadingEvent
                if (it.success && it.data == true) {
                    OrderRefreshEvents.notifyOrderChanged()
                } else {
                    eventLiveData.value = UiEvent.ShowToast(it.message ?: getStringRes(R.string.unknow_error))
                }
            }
    }

    /**
     * The request bean goes to the service unchanged; success needs the flag and data equal to
     * true.
     */
    fun expressRefund(requestBean: ReturnOrderExpressRequestBean) {
        eventLiveData.value = UiEvent.LoadingEvent
        ApiClient.getStoreOrderService()
            .expressRefund(requestBean)
            .enqueueDataResult {
                eventLiveData.value = UiEvent.HideLoadingEvent
                if (it.success && it.data == true) {
                    OrderRefreshEvents.notifyOrderChanged()
                } else {
                    eventLiveData.value = UiEvent.ShowToast(it.message ?: getStringRes(R.string.unknow_error))
                }
            }
    }

    /**
     * Unlike the other actions, only the success flag is checked. On failure, a reason in the
     * response data is preferred over the message.
     */
    fun refundOrder(orderSn: String, reason: String) {
        eventLiveData.value = UiEvent.LoadingEvent
        ApiClient.getStoreOrderService()
            .refundStoreOrder(
                RefundOrderRequestBean(orderSn, reason)
            ).enqueueDataResult {
                eventLiveData.value = UiEvent.HideLoadingEvent
                if (it.success) {
                    OrderRefreshEvents.notifyOrderChanged()
                } else {
                    eventLiveData.value = UiEvent.ShowToast(it.data?.reason ?: it.message ?: getStringRes(R.string.unknow_error))
                }
            }
    }

    /**
     * Runs in viewModelScope on Main, so the LiveData assignments are allowed and the work stops
     * when the view model is cleared. The upload must finish before the return request is built.
     */
    fun returnOrder(orderChildSn: String, reason: String, remark: String?, images: List<MediaItem>?) {
        viewModelScope.launch(Dispatchers.Main) {
            eventLiveData.value = UiEvent.LoadingEvent
            val uploadResult = uploadMedia(images)
            // When the upload fails, loading is hidden and the toast shown without calling the
            // return service.
            if (!uploadResult.success) {
                eventLiveData.value = UiEvent.HideLoadingEvent
                eventLiveData.value = UiEvent.ShowToast(uploadResult.message ?: getStringRes(R.string.unknow_error))
                return@launch
            }
            // Null upload data (no images) makes joinToString yield null, so the images field is
            // sent empty.
            val res =
                ApiClient.getStoreOrderService()
                    .returnStoreOrder(
                        ReturnOrderRequestBean(orderChildSn, reason, uploadResult.data?.joinToString(","), remark)
                    ).await()
            eventLiveData.value = UiEvent.HideLoadingEvent
            if (res.success) {
                // On success, navigation to the refund detail is posted before CloseEvent, and the
                // order-change broadcast follows both.
                eventLiveData.value = UiEvent.JumpToRefundDetail(res.data?.refundSn)
                eventLiveData.value = UiEvent.CloseEvent
                OrderRefreshEvents.notifyOrderChanged()
            } else {
                // Failure text prefers the reason in the response data, then the message, then the
                // generic error string.
                eventLiveData.value = UiEvent.ShowToast(res.data?.reason ?: res.message ?: getStringRes(R.string.unknow_error))
            }
        }
    }

    // Resumes the waiting coroutine with the compressed result, or null when compression failed.
    private class ResumeObserver<T>(private val continuation: CancellableContinuation<T?>) :
        Observer<Result<T>> {
        /**
         * Each Result delivered by the compressor's LiveData resumes the continuation, with null
         * for a failure.
         */
        override fun onChanged(value: Result<T>) = onResult(value)
        private fun onResult(result: Result<T>) = continuation.resumeSafely(result.getOrNull())
    }
}

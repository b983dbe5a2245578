/*
 * Adapts Retrofit calls that return BaseRegionResponse to Resource callbacks. enqueueResource
 * calls onComplete once per call. A body whose success field is true yields Resource.Success with
 * its data. Transport failures and unsuccessful responses both yield Resource.DataError. On either
 * error path, a LoginExpiredEvent is posted after onComplete when the error marks an expired
 * login.
 */
package app.util

import com.meizu.myplusbase.net.bean.BaseRegionResponse
import com.meizu.myplusbase.net.bean.BaseResponse
import com.meizu.myplusbase.net.bean.Resource

import app.network.ErrorInfo

import app.event2.LoginExpiredEvent

import org.greenrobot.eventbus.EventBus

import com.google.gson.reflect.TypeToken

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * This is true only when a body exists and its success field is true. An HTTP error that has no
 * body counts as false.
 */
fun <T> Response<BaseRegionResponse<T>>.isBodySuccessful(): Boolean {
    return body()?.success == true
}

inline fun <T> Call<BaseRegionResponse<T>>.enqueueResource(crossinline onComplete: (resource: Resource<T>) -> Unit) {
    enqueue(object : Callback<BaseRegionResponse<T>> {
        override fun onFailure(call: Call<BaseRegionResponse<T>>, t: Throwable) {
            val error = ErrorInfo(t)
            t.printStackTrace()
            onComplete(Resource.DataError(error.code(), error.message(), t))
            if (error.isLoginExpired()) {
                EventBus.getDefault().post(LoginExpiredEvent());
            }
        }

        override fun onResponse(
            call: Call<BaseRegionResponse<T>>,
            response: Response<BaseRegionResponse<T>>
        ) {
            if (response.isBodySuccessful()) {
                onComplete(Resource.Success(response.body()?.data))
            } else {
                // The error is built from the body's fields when a body exists. Otherwise the
                // error body text is parsed as JSON, and an empty or unreadable error body leaves
                // the result null.
                val baseResponse = response.body().run {
                    if (this == null) {
                        val errorString = runCatching { response.errorBody()?.string() }.getOrNull()
                        if (errorString.isNullOrEmpty()) {
                            null
                        } else {
                            errorString.fromJsonOrNull<BaseResponse<Any>>(object : TypeToken<BaseResponse<Any>>() {}.type)
                        }
                    } else {
                        BaseResponse(
                            response.body()?.errorCode ?: 0,
                            response.body()?.errorMsg,
                            response.body()?.data,
                            null
                        )
                    }
                }
                // With no parsable error, the code defaults to 0 and the message to null.
                onComplete(Resource.DataError(baseResponse?.code ?: 0, baseResponse?.msg))
                // On this path, only a body code of 401 counts as an expired login.
                if (baseResponse?.code == 401) {
                    EventBus.getDefault().post(LoginExpiredEvent());
                }
            }
        }
    })
}

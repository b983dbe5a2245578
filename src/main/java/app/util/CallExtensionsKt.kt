/*
 * Adapts Retrofit calls whose body is a BaseResponse into Resource results, delivered by callback,
 * LiveData or a suspending call. Each enqueue helper sorts an outcome into three cases. A
 * transport failure is converted through ErrorInfo. A body whose code marks success becomes a
 * success result. Every other response takes its code and message from the body, then the parsed
 * error body, then the HTTP status. toLiveData and await sit on top of enqueueForResult and
 * enqueueDataResult, and the free functions at the end only forward to the extensions.
 */
package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.ErrorInfo
import com.meizu.myplusbase.net.bean.BaseResponse
import com.meizu.myplusbase.net.bean.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.suspendCoroutine

/**
 * Call 转扩展 LiveData
 */
fun <T> Call<out BaseResponse<T>?>.toLiveData(): LiveData<Resource<T>> {
    // A fresh LiveData is made per call and receives exactly one value once the request completes;
    // postValue accepts it from whichever thread Retrofit runs the callback on.
    val liveData = MutableLiveData<Resource<T>>()
    enqueueForResult { liveData.postValue(it) }
    return liveData
}

/**
 * Call 协程辅助
 */
suspend fun <T> Call<out BaseResponse<T>?>.await(): Resource<T> {
    // The coroutine stays suspended until the continuation is resumed; enqueueDataResult's
    // callback hands it to ContinuationResumer together with the Resource.Success or
    // Resource.DataError it built.
    return suspendCoroutine { continuation ->
        enqueueDataResult { data ->
            ContinuationResumer.resume(continuation, data)
        }
    }
}

/**
 * True only when a body exists and its code is 6000 or 200; the HTTP status is not read directly,
 * though Retrofit gives a null body for non-2xx responses, so an HTTP 200 whose body code is 401
 * yields false.
 */
fun <T> Response<out BaseResponse<T>?>.isSuccess(): Boolean = (
        (body() != null && (body()?.code == 6000)) ||
                (body() != null && body()?.code == 200))

/**
 * Runs the call asynchronously and invokes onComplete once with a Resource from the plain
 * constructor, carrying the success flag, code and message in every case.
 */
fun <T> Call<out BaseResponse<T>?>.enqueueForResult(onComplete: (Resource<T>) -> Unit) {
    // The cast only widens BaseResponse<T> to BaseResponse<T>?, which every Call here can deliver.
    @Suppress("UNCHECKED_CAST")
    (this as Call<BaseResponse<T>?>).enqueue(object : Callback<BaseResponse<T>?> {
        override fun onFailure(call: Call<BaseResponse<T>?>, t: Throwable) {
            // ErrorInfo turns the throwable into the code and message, while the original stays
            // reachable as the cause of the RequestException.
            val errorInfo = ErrorInfo(t)
            onComplete(
                Resource(
                    success = false,
                    data = null,
                    code = errorInfo.code,
                    message = errorInfo.message,
                    timestamp = null,
                    throwable = RequestException(t)
                )
            )
        }

        override fun onResponse(
            call: Call<BaseResponse<T>?>,
            response: Response<BaseResponse<T>?>
        ) {
            if (response.isSuccess()) {
                // ServerClock is called only on success and only when the body carries a
                // timestamp; a missing one skips the call.
                val timestamp = response.body()?.timestamp
                timestamp?.let { ServerClock.updateServerTime(it) }
                // The body's own code is reported, so a success can carry either 6000 or 200.
                onComplete(
                    Resource(
                        success = true,
                        data = response.body()?.data,
                        code = response.body()?.code ?: 0,
                        message = response.body()?.msg,
                        timestamp = timestamp
                    )
                )
            } else {
                // With no body, the error body is read as text; runCatching turns a read failure
                // into null, which then takes the same path as an empty error body.
                val basicResult = if (response.body() == null) {
                    // 无响应体时尝试解析 errorBody
                    runCatching { response.errorBody()?.string() }
                        .getOrNull()
                        .let {
                            // An empty or unreadable error body falls back to the HTTP status, so
                            // a 404 yields code 404 and the status line's message.
                            if (it.isNullOrEmpty()) {
                                BaseResponse(
                                    code = response.code(),
                                    data = response.body()?.data,
                                    msg = response.message(),
                                    timestamp = null
                                )
                            } else {
                                // A JSON error body in BaseResponse form supplies the server's
                                // code and msg in place of the HTTP ones; if fromJson throws, the
                                // catch falls back to the HTTP status.
                                try {
                                    fromJson<BaseResponse<T>>(
                                        it,
                                        ResultTypeToken().type
                                    )
                                } catch (ignored: Exception) {
                                    BaseResponse(
                                        code = response.code(),
                                        data = response.body()?.data,
                                        msg = response.message(),
                                        timestamp = null
                                    )
                                }
                            }
                        }
                } else {
                    // A body arrived but its code was not a success code, e.g. 500, so that code
                    // and msg are passed on.
                    BaseResponse(
                        code = response.body()?.code ?: 0,
                        data = response.body()?.data,
                        msg = response.body()?.msg,
                        timestamp = null
                    )
                }
                // Failure results carry no timestamp and no throwable, only the data, code and
                // message gathered above; a null result or code becomes code 0.
                onComplete(
                    Resource(
                        success = false,
                        data = basicResult?.data,
                        code = basicResult?.code ?: 0,
                        message = basicResult?.msg
                    )
                )
            }
        }

    })
}

/**
 * Same request flow as enqueueForResult, but results come as Resource.Success or
 * Resource.DataError, and a success does not call ServerClock.
 */
fun <T> Call<out BaseResponse<T>?>.enqueueDataResult(onComplete: (Resource<T>) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (this as Call<BaseResponse<T>?>).enqueue(object : Callback<BaseResponse<T>?> {
        override fun onFailure(call: Call<BaseResponse<T>?>, t: Throwable) {
            // The transport failure is printed before it is converted and wrapped as in
            // enqueueForResult.
            t.printStackTrace()
            val errorInfo = ErrorInfo(t)
            // 异常统一在这处理
            onComplete(
                Resource.DataError(
                    errorCode = errorInfo.code,
                    errorMsg = errorInfo.message,
                    throwable = RequestException(t)
                )
            )
        }

        override fun onResponse(
            call: Call<BaseResponse<T>?>,
            response: Response<BaseResponse<T>?>
        ) {
            // Success passes only data and timestamp; the body code is dropped.
            if (response.isSuccess()) {
                onComplete(
                    Resource.Success(
                        data = response.body()?.data,
                        timestamp = response.body()?.timestamp
                    )
                )
            } else {
                // Error-body handling matches enqueueForResult, except that parsing uses
                // DataTypeToken.
                val basicResult = if (response.body() == null) { // 无响应体时尝试解析 errorBody
                    runCatching { response.errorBody()?.string() }
                        .getOrNull()
                        .let {
                            if (it.isNullOrEmpty()) {
                                BaseResponse(
                                    code = response.code(),
                                    data = response.body()?.data,
                                    msg = response.message(),
                                    timestamp = null
                                )
                            } else {
                                try {
                                    fromJson<BaseResponse<T>>(
                                        it,
                                        DataTypeToken().type
                                    )
                                } catch (ignored: Exception) {
                                    BaseResponse(
                                        code = response.code(),
                                        data = response.body()?.data,
                                        msg = response.message(),
                                        timestamp = null
                                    )
                                }
                            }
                        }
                } else {
                    BaseResponse(
                        code = response.body()?.code ?: 0,
                        data = response.body()?.data,
                        msg = response.body()?.msg,
                        timestamp = null
                    )
                }
                // The DataError keeps only code and message; any data from the error body is
                // discarded.
                onComplete(
                    Resource.DataError(
                        errorCode = basicResult?.code ?: 0,
                        errorMsg = basicResult?.msg
                    )
                )
            }
        }

    })
}

/**
 * Call 状态辅助
 */
fun Call<BaseResponse<*>>.enqueueStatusResult(onComplete: (Resource<*>) -> Unit) {
    // Works on calls of any body type and returns Resource<*>; the flow mirrors enqueueForResult
    // without the ServerClock call.
    this.enqueue(object : Callback<BaseResponse<*>> {
        override fun onFailure(call: Call<BaseResponse<*>>, t: Throwable) {
            val errorInfo = ErrorInfo(t)
            onComplete(
                Resource(
                    success = false,
                    data = null,
                    code = errorInfo.code,
                    message = errorInfo.message,
                    timestamp = null,
                    throwable = RequestException(t)
                )
            )
        }

        override fun onResponse(
            call: Call<BaseResponse<*>>,
            response: Response<BaseResponse<*>>
        ) {
            // Unlike isSuccess, only body code 200 counts as success here, so a body code of 6000
            // is reported as a failure.
            if (response.body() != null && (response.body()?.code == 200)) {
                onComplete(
                    Resource(
                        success = true,
                        data = response.body()?.data,
                        code = response.body()?.code ?: 0,
                        message = response.body()?.msg,
                        timestamp = response.body()?.timestamp
                    )
                )
            } else {
                val basicResult = if (response.body() == null) { // 无响应体时尝试解析 errorBody
                    runCatching { response.errorBody()?.string() }
                        .getOrNull()
                        .let {
                            if (it.isNullOrEmpty()) {
                                BaseResponse(
                                    code = response.code(),
                                    data = response.body()?.data,
                                    msg = response.message(),
                                    timestamp = null
                                )
                            } else {
                                try {
                                    // Error bodies are parsed through StatusTypeToken, so the data
                                    // field keeps whatever shape Gson gives an Any value.
                                    fromJson<BaseResponse<*>>(
                                        it,
                                        StatusTypeToken().type
                                    )
                                } catch (ignored: Exception) {
                                    BaseResponse(
                                        code = response.code(),
                                        data = response.body()?.data,
                                        msg = response.message(),
                                        timestamp = null
                                    )
                                }
                            }
                        }
                } else {
                    BaseResponse(
                        code = response.body()?.code ?: 0,
                        data = response.body()?.data,
                        msg = response.body()?.msg,
                        timestamp = null
                    )
                }
                // As in enqueueForResult, failures carry data, code and message but no timestamp
                // or throwable.
                onComplete(
                    Resource(
                        success = false,
                        data = basicResult?.data,
                        code = basicResult?.code ?: 0,
                        message = basicResult?.msg
                    )
                )
            }
        }

    })
}

/*
 * The helpers above called with the call as first argument, as in enqueueForResult(call) { }.
 */
@JvmName("enqueueForResultAlt")
fun <T> enqueueForResult(call: Call<out BaseResponse<T>?>, onComplete: (Resource<T>) -> Unit) =
    call.enqueueForResult(onComplete)

/**
 * Each JvmName is required because a top-level function taking the call first compiles to the same
 * JVM signature as the matching extension.
 */
@JvmName("enqueueDataResultAlt")
fun <T> enqueueDataResult(call: Call<out BaseResponse<T>?>, onComplete: (Resource<T>) -> Unit) =
    call.enqueueDataResult(onComplete)

@JvmName("toLiveDataAlt")
fun <T> toLiveData(call: Call<out BaseResponse<T>?>): LiveData<Resource<T>> = call.toLiveData()

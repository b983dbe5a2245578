/*
 * Runs a set of Retrofit calls in parallel and reports once, through one callback, with each
 * call's result keyed by tag in insertion order. Calls are registered with addCall before start,
 * which enqueues them all; each response stores its Resource in its entry and rechecks completion.
 * Depending on completionMode, the report fires on the first failure or once every call has a
 * result, and gates keep both start and the report to at most once.
 */
package report.load

import androidx.annotation.MainThread
import app.util.enqueueStatusResult
import app.util2.OneShotGate
import com.meizu.myplusbase.net.bean.BaseResponse
import com.meizu.myplusbase.net.bean.Resource
import retrofit2.Call
import java.util.LinkedHashMap

/**
 * 并行发送多个请求
 * 当全部请求完成或者有一个请求失败时回调 [Callback2.onComplete]
 */
class MultiRequest {
    // 请求列表. 有序
    private val pending: LinkedHashMap<String, CallEntry> = linkedMapOf()

    // 请求完成的返回
    private var callback: Callback2? = null

    private val startGate = OneShotGate()
    private val finishGate = OneShotGate()

    /**
     * 请求完成的方式。
     */
    var completionMode: CompletionMode = CompletionMode.COMPLETE_WHEN_ONE_FAILURE

    /**
     * 添加请求
     * @param call 请求
     * @param tag 标签，避免重复添加请求
     */
    fun <T> addCall(call: Call<BaseResponse<T>>, tag: String) {
        // Duplicate tags are rejected rather than overwritten, since results are keyed by tag.
        if (pending.containsKey(tag)) {
            throw IllegalStateException("tag should be unique")
        }
        // The response type is erased so calls with different T share one map; results are read
        // back only as Resource<*>.
        @Suppress("UNCHECKED_CAST")
        pending[tag] = CallEntry(call as Call<BaseResponse<*>>)
    }

    /**
     * 启动请求。
     * 只能执行一次。
     */
    fun start(callback: Callback2) {
        val started = startGate.tryFire()
        if (!started) {
            return
        }
        this.callback = callback
        for ((key, value) in pending) {
            value.call.enqueueStatusResult {
                value.resource = it
                checkCompletion()
            }
        }
    }

    /**
     * 检查请求完成状态
     */
    private fun checkCompletion() {
        // Counts entries that have a result; e.g. 3 calls with 2 answered under
        // COMPLETE_WAIT_FOR_ALL_DONE gives 2 != 3, so nothing is reported yet.
        var count = 0
        pending.forEach { (_, value) ->
            if (value.resource != null) {
                count++
                if (!value.resource!!.success &&
                    completionMode == CompletionMode.COMPLETE_WHEN_ONE_FAILURE
                ) {
                    notifyResult()
                    return
                }
            }
        }
        if (count == pending.size) {
            notifyResult()
        }
    }

    /**
     * 回调请求完成状态
     */
    private fun notifyResult() {
        // Completions arriving after the report, such as other calls finishing after an early
        // failure, are ignored here.
        val finished = finishGate.tryFire()
        if (!finished) {
            return
        }

        var failCause: Resource<*>? = null
        val resultMap: LinkedHashMap<String, Resource<*>?> = linkedMapOf()
        var allSuccess = true
        for ((key, value) in pending) {
            val resource = value.resource
            // Unanswered calls count as unsuccessful; failCause ends up as the last failed result
            // in insertion order.
            if (resource == null || !resource.success) {
                allSuccess = false
                if (resource != null) {
                    failCause = resource
                }
            }
            resultMap[key] = resource
        }
        callback?.onComplete(resultMap, failCause, allSuccess)
    }

    /**
     * 当前请求的回调
     */
    interface Callback2 {
        /**
         * 请求完成后回调
         * @param data 所有的请求结果
         * @param failCause 失败的请求中的一项
         * @param allSuccess 是否全部成功
         */
        @MainThread
        fun onComplete(
            data: Map<String, Resource<*>?>,
            failCause: Resource<*>?,
            allSuccess: Boolean
        )
    }

    /**
     * 请求完成方式
     * @see MultiRequest.completionMode
     */
    enum class CompletionMode {
        // 一个失败时就完成
        COMPLETE_WHEN_ONE_FAILURE,

        // 等待全部完成
        COMPLETE_WAIT_FOR_ALL_DONE
    }

    /**
     * 请求的封装
     */
    private class CallEntry(val call: Call<BaseResponse<*>>) {
        // 请求的结果
        var resource: Resource<*>? = null
    }
}

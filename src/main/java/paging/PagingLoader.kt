/*
 * Runs Retrofit page requests and posts each outcome as a PageResult on one LiveData. Every load
 * tags its callback with a fresh id from requestCounter. Callbacks whose id is no longer the
 * latest are dropped, so only the newest request reaches observers. getNextPage reads the last
 * posted result to choose the next page.
 */
package paging

import androidx.annotation.AnyThread
import androidx.annotation.UiThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.ErrorInfo
import com.meizu.myplusbase.net.bean.BaseResponse
import com.meizu.myplusbase.net.bean.PagingData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.atomic.AtomicInteger

class PagingLoader<T> {
    private val pageLiveData = MutableLiveData<PageResult<T>>()
    private var loading: Boolean = false
    private val requestCounter = AtomicInteger()

    @UiThread
    fun getNextPage(): Int {
        // Returns 0 while loading is set by stop, until a code 200 response with data clears it;
        // it also returns 0 before any result.
        if (loading) return 0
        val last = pageLiveData.value ?: return 0
        // A failed page is retried: if page 3 fails the next request is page 3 again, and if it
        // succeeds page 4.
        return if (last.success) last.pageNum + 1 else last.pageNum
    }

    @AnyThread
    fun load(pageNum: Int, call: Call<BaseResponse<PagingData<List<T>>>>) {
        val requestId = requestCounter.incrementAndGet()
        call.enqueue(PagingCallback(requestId, this, pageNum))
    }

    fun getLiveData(): LiveData<PageResult<T>> = pageLiveData

    @UiThread
    fun stop() {
        loading = true
    }

    private class PagingCallback<T>(private val requestId: Int, private val loader: PagingLoader<T>, private val pageNum: Int) : Callback<BaseResponse<PagingData<List<T>>>> {

        override fun onFailure(call: Call<BaseResponse<PagingData<List<T>>>>, t: Throwable) {
            // Results of superseded requests are discarded.
            if (requestId != loader.requestCounter.get()) return
            val errorInfo = ErrorInfo(t)
            loader.pageLiveData.postValue(PageResult(pageNum = pageNum, errorMsg = errorInfo.message, errorCode = errorInfo.code.toLong()))
        }

        override fun onResponse(call: Call<BaseResponse<PagingData<List<T>>>>, response: Response<BaseResponse<PagingData<List<T>>>>) {
            if (requestId != loader.requestCounter.get()) return
            val pagingData = response.body()?.data
            // A missing body gives code 0, which falls to the failure branch with a default
            // message.
            val code = response.body()?.code ?: 0
            if (code == 200) {
                if (pagingData == null) {
                    loader.pageLiveData.postValue(PageResult(pageNum = pageNum, errorMsg = "数据为空"))
                    return
                }

                loader.loading = false

                // A null record list still counts as success and is posted as an empty list with
                // hasMore false.
                if (pagingData.record == null) {
                    loader.pageLiveData.postValue(PageResult(pageNum = pageNum, record = emptyList(), success = true, errorCode = 200))
                } else {
                    loader.pageLiveData.postValue(PageResult(pageNum = pageNum, record = pagingData.record, hasMore = pagingData.hasMore, success = true, errorCode = 200))
                }
            } else {
                val msg = response.body()?.msg ?: "请求失败"
                loader.pageLiveData.postValue(PageResult(pageNum = pageNum, errorMsg = msg, errorCode = code.toLong()))
            }
        }
    }
}

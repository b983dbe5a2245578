package app.callback

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meizu.myplusbase.net.bean.Resource

/**
 * 依次执行 PublishTask 给出的任务，最终结果通过 LiveData 发出。
 * 每一步都在主线程开始，任务内部自行切换线程。
 */
class PublishExecutor(private val task: PublishTask, context: Context) {

    private val appContext = context.applicationContext ?: context

    private val mainHandler = Handler(Looper.getMainLooper())

    private val resultLiveData = MutableLiveData<Resource<PollResult>>()

    fun start(): LiveData<Resource<PollResult>> {
        mainHandler.post { runNext(null, null) }
        return resultLiveData
    }

    private fun runNext(lastTask: BackgroundTask?, result: Resource<PollResult>?) {
        val next = try {
            task.nextTask(lastTask, result)
        } catch (e: Exception) {
            resultLiveData.value = Resource(success = false, message = e.message, throwable = e)
            return
        }
        if (next == null) {
            resultLiveData.value = task.getResult()
            return
        }
        try {
            next.execute(appContext) { taskResult ->
                mainHandler.post { runNext(next, taskResult) }
            }
        } catch (e: Exception) {
            resultLiveData.value = Resource(success = false, message = e.message, throwable = e)
        }
    }
}

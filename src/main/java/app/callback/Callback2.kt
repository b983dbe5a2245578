package app.callback

import com.meizu.myplusbase.net.bean.Resource

/**
 * 后台任务完成时回调其结果
 */
fun interface Callback2 {
    fun onResult(result: Resource<PollResult>)
}

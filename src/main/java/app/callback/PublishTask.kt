package app.callback

import com.meizu.myplusbase.net.bean.Resource

/**
 * 由多个后台任务串起来的发布流程
 */
interface PublishTask {

    /**
     * 根据上一步及其结果给出下一步，返回 null 表示流程结束
     */
    fun nextTask(lastTask: BackgroundTask?, result: Resource<PollResult>?): BackgroundTask?

    /**
     * 流程结束后的最终结果
     */
    fun getResult(): Resource<PollResult>
}

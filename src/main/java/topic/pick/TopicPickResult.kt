package topic.pick

import com.meizu.myplusbase.net.bean.TopicsItemData

/**
 * The result of picking a topic.
 *
 * @see Selected
 * @see Failure
 * @see Idle
 */
sealed interface TopicPickResult {

    /**
     * The selected topic information.
     */
    class Selected(val topicItem: TopicsItemData) : TopicPickResult

    /**
     * Loading failed.
     *
     * @see message
     * @see errorCode
     * @see networkFailure
     */
    class Failure(val message: String?, val errorCode: Int, val networkFailure: Boolean) :
        TopicPickResult

    /**
     * Idle state.
     */
    class Idle : TopicPickResult
}

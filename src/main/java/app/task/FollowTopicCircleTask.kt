/*
 * Follows, through the forum service, whichever of one circle and a list of topics are not yet
 * followed, and reports one outcome to the task callback. execute asks collectUnfollowed for the
 * targets and answers success at once when there are none. Otherwise it adds one follow call per
 * target to a MultiRequest, keyed by the target's toString, and starts it. The targets are marked
 * followed locally only when every call succeeds; a failure passes the fail cause's message and
 * throwable on instead.
 */
package app.task

import android.content.Context
import app.network.ApiClient
import app.util2.logDebug
import app.callback.BackgroundTask
import app.callback.Callback2 as TaskCallback
import app.callback.PollResult
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.TopicsItemData
import report.load.MultiRequest
import user.follow.FollowListener

class FollowTopicCircleTask(
    private val circleItem: CircleItemData?,
    private val topicItems: List<TopicsItemData>?
) : BackgroundTask {

    override fun execute(context: Context, callback: TaskCallback) {
        val needFollowTargets = collectUnfollowed()
        logDebug(this, TAG, "Need follow size:${needFollowTargets.size}")
        // With nothing to follow, no request is built and the callback gets success directly.
        if (needFollowTargets.isEmpty()) {
            callback.onResult(Resource<PollResult>(success = true))
            return
        }

        val request = MultiRequest()
        needFollowTargets.forEach { target ->
            when (target) {
                is CircleItemData -> {
                    request.addCall(
                        ApiClient.forumService.followCircle(target.id),
                        target.toString()
                    )
                }

                is TopicsItemData -> {
                    request.addCall(
                        ApiClient.forumService.followTopic(target.id),
                        target.toString()
                    )
                }
            }
        }
        request.start(object : MultiRequest.Callback2 {
            override fun onComplete(
                data: Map<String, Resource<*>?>,
                failCause: Resource<*>?,
                allSuccess: Boolean
            ) {
                if (allSuccess) {
                    logDebug(this, TAG, "Follow All items success!")
                    // Local follow flags are set only after all calls succeeded, so a partial
                    // failure leaves every target unmarked.
                    needFollowTargets.forEach {
                        it.setFollow(true)
                    }
                    callback.onResult(Resource<PollResult>(success = true))
                } else {
                    logDebug(this, TAG, "Follow items failure!")
                    callback.onResult(
                        Resource<PollResult>(
                            success = false,
                            message = failCause?.message,
                            throwable = failCause?.throwable
                        )
                    )
                }
            }
        })
    }

    /**
     * Puts the circle first when it is present and unfollowed, then adds unfollowed topics whose
     * id is not already in the list; topics with ids 5, 5 and 7, all unfollowed, yield two
     * entries, 5 and 7. Null inputs add nothing.
     */
    private fun collectUnfollowed(): MutableList<FollowListener> {
        val list = mutableListOf<FollowListener>()
        val circle = circleItem
        if (circle != null && !circle.isFollow()) {
            list += circle
        }
        val topics = topicItems
        if (topics != null) {
            topics.forEach { data ->
                if (!data.isFollow) {
                    val _data = data
                    if (list.isEmpty() || list.none { it is TopicsItemData && it.id == _data.id }) {
                        // only unique items
                        list += data
                    }
                }
            }
        }
        return list
    }

    companion object {
        private const val TAG = "TopicCircleFollowTask"
    }
}

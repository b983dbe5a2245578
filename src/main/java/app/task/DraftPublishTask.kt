/*
 * Saves a post as a draft on the forum service. It builds the same kind of PostRequestBean as an
 * article, with mentions, comma-joined topic ids, circle and JSON location. It then wraps that
 * bean in a PostDraftRequest together with the optional enroll and vote requests and the
 * publish-now and schedule settings. A non-empty detailId in reeditData updates that draft, and
 * otherwise a new draft is saved. The reply reaches the callback as a Resource holding a
 * DraftResult.
 */
package app.task

import android.content.Context
import app.callback.BackgroundTask
import app.callback.Callback2
import app.callback.PollResult
import app.network.ApiClient
import app.util.enqueueForResult
import app.util.toJson
import app.util2.RequestExtras
import app.util2.TimeUtil
import app.util2.boolToInt
import com.amap.api.services.core.PoiItem
import com.meizu.myplusbase.net.bean.AtsBean
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.PostDraftRequest
import com.meizu.myplusbase.net.bean.PostEnrollCreateRequest
import com.meizu.myplusbase.net.bean.PostFormatType
import com.meizu.myplusbase.net.bean.PostRequestBean
import com.meizu.myplusbase.net.bean.PostResponse
import com.meizu.myplusbase.net.bean.PostVoteCreateRequest
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.ServerLocationItem
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.net.bean.UserItemData

/**
 * 草稿发布相关task
 *
 */
internal class DraftPublishTask constructor(
    val title: String?,
    val contentJson: String,
    val atUsers: List<UserItemData>?,
    val topics: List<TopicsItemData>?,
    val circle: CircleItemData?,
    val location: PoiItem?,
    val reeditData: PostDetailData?,
    @PostFormatType val format: Int,
    val voteRequest: PostVoteCreateRequest?,
    val enrollRequest: PostEnrollCreateRequest?,
    val publishNow: Boolean,
    val scheduleTime: Long
) : BackgroundTask {

    override fun execute(context: Context, callback: Callback2) {
        val ats = mutableListOf<AtsBean>()
        atUsers?.forEach {
            // Each mentioned user becomes an AtsBean keyed by uid, and a null nickname becomes an
            // empty string.
            val atsBean = AtsBean(
                it.nickname ?: "", 0, 0,
                it.uid
            )
            ats.add(atsBean)
        }
        val builder = StringBuilder()
        topics?.let {
            // Topic ids are joined with commas between them, so ids 5 and 9 give "5,9". A null
            // topic list leaves the string empty.
            for (i in it.indices) {
                builder.append(it[i].id)
                if (i != (it.size - 1)) {
                    builder.append(",")
                }
            }
        }
        val topicString = builder.toString()
        val locationStr = location?.let { toJson(ServerLocationItem.createFromPoiItem(it)) }
        // The poll and enter ids are fixed at 0L here, because vote and enroll data travel
        // separately in PostDraftRequest.
        val postRequestBean = PostRequestBean(
            ats, contentJson, format,
            circle?.id ?: 0, 0, locationStr, 0,
            title, topicString, 0L, 0L, RequestExtras.current())
        // publishNow is sent as an int through boolToInt, and scheduleTime is passed through
        // TimeUtil.toSeconds before it goes into the request.
        val request =
            PostDraftRequest(
                postRequestBean, enrollRequest, voteRequest,
                publishNow.boolToInt(), TimeUtil.toSeconds(scheduleTime)
            )
        val oldDraftId = reeditData?.detailId
        // The draft is chosen by detailId, not by id. A null or empty detailId creates a new draft
        // with savePostDraft.
        if (!oldDraftId.isNullOrEmpty()) {
            enqueueForResult(
                ApiClient.getForumService().updatePostDraft(
                    oldDraftId,
                    request
                )
            ) {
                handleResult(callback, it)
            }
        } else {
            enqueueForResult(
                ApiClient.getForumService()
                    .savePostDraft(request)
            ) {
                handleResult(callback, it)
            }
        }
    }

    /**
     * A missing reply body gives a DraftResult with an empty draftId, so the success flag is what
     * tells callers whether the save worked.
     */
    private fun handleResult(
        callback: Callback2,
        it: Resource<PostResponse>
    ) {
        callback.onResult(
            Resource(
                it.success,
                DraftResult(it.data?.id ?: ""), it.code, it.message,
                throwable = it.throwable
            )
        )
    }

    class DraftResult(val draftId: String) : PollResult

}

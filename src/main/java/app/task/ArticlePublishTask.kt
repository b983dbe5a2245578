/*
 * Sends an article to the forum service, either as a new post or as an edit of an existing one. It
 * turns the mentioned users, topic ids, circle and location into one PostRequestBean. A nonzero id
 * in reeditData chooses editArticle over postArticle. Both replies go through handleResult, which
 * passes the reply's success flag, code, message and throwable to the callback inside a Resource
 * that holds an ArticleResult.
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
import com.amap.api.services.core.PoiItem
import com.meizu.myplusbase.net.bean.AtsBean
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.PostFormatType
import com.meizu.myplusbase.net.bean.PostRequestBean
import com.meizu.myplusbase.net.bean.PostResponse
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.ServerLocationItem
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.net.bean.UserItemData

/**
 * task for create/edit article
 *
 */
class ArticlePublishTask constructor(
    val title: String?,
    val contentJson: String,
    val atUsers: List<UserItemData>?,
    val topics: List<TopicsItemData>?,
    val circle: CircleItemData?,
    val location: PoiItem?,
    val reeditData: PostDetailData?,
    @PostFormatType val format: Int,
    val pollId: Long,
    val enterId: Long
) : BackgroundTask {

    override fun execute(context: Context, callback: Callback2) {
        val ats = mutableListOf<AtsBean>()
        atUsers?.forEach {
            // Each mentioned user becomes an AtsBean keyed by uid, and a null nickname is sent as
            // an empty string.
            val atsBean = AtsBean(it.nickname ?: "", 0, 0, it.uid)
            ats.add(atsBean)
        }
        val builder = StringBuilder()
        topics?.let {
            // Topic ids are joined with commas and no trailing separator, so ids 3, 8 and 12 give
            // "3,8,12". A null or empty list leaves topicString empty.
            for (i in it.indices) {
                builder.append(it[i].id)
                if (i != (it.size - 1)) {
                    builder.append(",")
                }
            }
        }
        val topicString = builder.toString()
        // The location is serialized to JSON only when one is set; otherwise null is sent.
        val locationStr = location?.let { toJson(ServerLocationItem.createFromPoiItem(it)) }
        // A missing circle sends 0 as its id, and pollId and enterId are passed through unchanged.
        val postRequestBean = PostRequestBean(
            ats, contentJson, format,
            circle?.id ?: 0, 0, locationStr, 0,
            title, topicString, pollId, enterId, RequestExtras.current()
        )

        val oldPostId = reeditData?.id
        // A null or zero id means there is no post to edit, so the article is created with
        // postArticle.
        if (oldPostId != null && oldPostId != 0L) {
            enqueueForResult(
                ApiClient.getForumService()
                    .editArticle(oldPostId, postRequestBean)
            ) {
                handleResult(callback, it)
            }
        } else {
            enqueueForResult(
                ApiClient.getForumService().postArticle(postRequestBean)
            ) {
                handleResult(callback, it)
            }
        }
    }

    /**
     * If the reply has no data or no id, postId becomes an empty string rather than null, so
     * callers must check the success flag.
     */
    private fun handleResult(
        callback: Callback2,
        it: Resource<PostResponse>
    ) {
        callback.onResult(
            Resource(
                it.success,
                ArticleResult(
                    it.data?.id ?: ""
                ), it.code, it.message,
                throwable = it.throwable
            )
        )
    }

    class ArticleResult(val postId: String) : PollResult
}

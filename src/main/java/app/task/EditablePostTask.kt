/*
 * Prepares an existing post for editing by rewriting it as a draft under the same postId. It first
 * fetches the editable post. If the post has HTML content, that content is parsed into a
 * SpanRenderItem so the mentions and topics come from the text itself. updateDraft then rebuilds
 * the request from the fetched detail and sends updatePostDraft. Control passes through nested
 * asynchronous callbacks: fetch reply, then the optional parse, then the draft update, then the
 * callback. A failure at any step ends with a failed Resource, and success delivers a PostResult
 * carrying the whole update reply.
 */
package app.task

import android.content.Context
import app.callback.BackgroundTask
import app.callback.Callback2
import app.callback.PollResult
import app.detail.comment.MentionStyle
import app.editor.render.BaseBlockMapper
import app.editor.render.SpanRenderItem
import app.network.ApiClient
import transform.RequestRunner
import transform.TransformRequest
import app.util.enqueueForResult
import app.util.toJson
import com.meizu.myplusbase.net.bean.AtsBean
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.PostDraftRequest
import com.meizu.myplusbase.net.bean.PostRequestBean
import com.meizu.myplusbase.net.bean.PostResponse
import com.meizu.myplusbase.net.bean.Resource

/**
 * 编辑一个草稿之前的task
 */
class EditablePostTask(val postId: String) : BackgroundTask {

    override fun execute(context: Context, callback: Callback2) {
        enqueueForResult(
            ApiClient.getForumService().getEditablePost(this.postId)
        ) {
            // A failed fetch or a reply without data is forwarded to the callback through
            // Resource.copyBasic.
            if (it.success && it.data != null) {
                val data = it.data!!
                val html = data.content
                // Content with no text skips parsing, and the draft is updated with null mentions
                // and null topics.
                if (html.isNullOrEmpty()) {
                    updateDraft(data, null, null, callback)
                } else {
                    // The HTML is parsed with font colors kept and media info read, stickers
                    // ignored, and blocks mapped through BaseBlockMapper with a default
                    // MentionStyle.
                    val requestLd = RequestRunner.transformAsLiveData(
                        TransformRequest.RichTextRequest(
                            html = html, annotationFilterType = 0,
                            reserveFontColor = true, retrieveMediaInfo = true,
                            stickerMode = TransformRequest.RichTextRequest.StickerMode.IGNORED,
                            mapper = BaseBlockMapper(
                                MentionStyle()
                            ),
                            extraItems = ArrayList()
                        )
                    )
                    // Each result emitted by the LiveData runs this block, either reporting a
                    // parse failure or continuing to the draft update.
                    requestLd.observeForever { result ->
                        if (result.isFailure) {
                            callback.onResult(Resource(success = false, message = "内容解析失败"))
                        } else {
                            // A successful result is cast to SpanRenderItem, and any other type
                            // would throw ClassCastException here.
                            val richTextItem = result.getOrNull() as SpanRenderItem
                            // Mentions are taken from the parsed text, not from the server reply,
                            // and each one becomes an AtsBean keyed by uid.
                            val ats = richTextItem.atUsers.map {
                                AtsBean(
                                    it.userItem.nickname ?: "", 0, 0,
                                    it.userItem.uid
                                )
                            }
                            val builder = StringBuilder()
                            val topics = richTextItem.topics
                            // Topic ids from the parsed text are joined with commas, so ids 2 and
                            // 7 give "2,7".
                            for (i in topics.indices) {
                                builder.append(topics[i].topicData.id)
                                if (i != (topics.size - 1)) {
                                    builder.append(",")
                                }
                            }
                            val topicString = builder.toString()
                            updateDraft(data, ats, topicString, callback)
                        }
                    }
                }

            } else {
                callback.onResult(Resource.copyBasic(it))
            }
        }
    }

    private fun updateDraft(
        postDetail: PostDetailData,
        ats: List<AtsBean>?,
        topics: String?,
        callback: Callback2
    ) {
        // The content, format, forumId and title are copied unchanged from the fetched detail.
        // productName takes the last argument slot, where the other tasks pass
        // RequestExtras.current(). The location is serialized to JSON only when it is present.
        val postRequestBean = PostRequestBean(
            ats,
            postDetail.content,
            postDetail.format,
            postDetail.forumId,
            0,
            postDetail.location?.let { toJson(it) },
            0,
            postDetail.title,
            topics.toString(),
            0L,
            0L,
            postDetail.productName
        )
        // Enter and poll data from the detail are converted with toRequest, and the publish flag
        // is fixed at 1 with a schedule time of 0L.
        val updateRequest = PostDraftRequest(
            postRequestBean,
            postDetail.enter?.toRequest(),
            postDetail.poll?.toRequest(),
            1,
            0L
        )
        enqueueForResult(
            ApiClient.getForumService()
                .updatePostDraft(this.postId, updateRequest)
        ) {
            // Success requires both the success flag and a non-null body. PostResult then wraps
            // the entire Resource, not just its data.
            if (it.success && it.data != null) {
                callback.onResult(Resource(true, PostResult(it)))
            } else {
                callback.onResult(Resource.copyBasic(it))
            }
        }
    }

    class PostResult(val postResponse: Resource<PostResponse>) : PollResult

}

/*
 * Runs the article publish flow as a chain of background steps, where each call to nextTask gets
 * the step that just finished plus its result and returns the next step, or null when the chain
 * ends. The order is the topic and circle follow, an optional vote or enroll submission, the media
 * check, image compression, media upload and body building, then either draft saving or article
 * publishing. Media items are gathered once from the content blocks and shared by the media steps.
 * Vote and enroll outputs are kept in fields for the last step, and the outcome is stored for
 * getResult.
 */
package app.article.editor

import app.callback.BackgroundTask
import app.callback.PollResult
import app.callback.PublishTask
import com.amap.api.services.core.PoiItem
import com.meizu.galtanor.entity.MediaItem
import com.meizu.galtanor.ui.edit.enroll.model.EnrollCreateModel
import com.meizu.galtanor.ui.edit.vote.model.VoteCreateModel
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.PostEnrollCreateRequest
import com.meizu.myplusbase.net.bean.PostVoteCreateRequest
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.TopicsItemData
import app.task.ArticleBodyLoader
import app.task.ArticlePublishTask
import app.task.DraftPublishTask
import app.task.EnrollSubmitLoader
import app.task.FollowTopicCircleTask
import app.task.ImageCompressLoader
import app.task.MediaCheckTask
import app.task.MediaUploader
import app.task.VoteSubmitTask
import editor.model.CoverMediaBlock
import editor.model.EditorBlock
import editor.model.FocusPosition
import editor.model.MediaBlock

class PublishTaskChain(
    private val title: String?,
    private val content: List<EditorBlock>,
    private val circle: CircleItemData?,
    private val location: PoiItem?,
    private val reeditData: PostDetailData?,
    private val topics: List<TopicsItemData>?,
    private val voteCreation: VoteCreateModel?,
    private val enrollCreation: EnrollCreateModel?,
    private val useDraft: Boolean,
    private val publishNow: Boolean,
    private val scheduleTime: Long
) : PublishTask {
    /**
     * Media of cover and media blocks in content order; the upload step depends on this order to
     * map remote items back to their blocks.
     */
    private val mediaItems = mutableListOf<MediaItem>()
    /**
     * Set only after a vote submission step, then handed to DraftPublishTask; stays null
     * otherwise.
     */
    private var voteRequest: PostVoteCreateRequest? = null
    private var enrollRequest: PostEnrollCreateRequest? = null

    init {
        content.forEach { block ->
            when(block) {
                is CoverMediaBlock -> mediaItems.add(block.mediaItem)
                is MediaBlock -> mediaItems.add(block.mediaItem)
            }
        }
    }

    /**
     * Final outcome of the chain: either the failing result or a success built from the publish or
     * draft step; null while the chain is still running.
     */
    private var result: Resource<PollResult>? = null

    // Picks the step that follows the one just finished; returns null once the chain is done or failed
    override fun nextTask(
        lastTask: BackgroundTask?,
        result: Resource<PollResult>?
    ): BackgroundTask? {
        // Any unsuccessful result stops the chain at once and becomes the final result, whichever
        // step produced it.
        if (result != null && !result.success) {
            this.result = result
            return null
        }
        // A null lastTask marks the start, so the topic and circle follow is always the first
        // step.
        if (lastTask == null) {
            return FollowTopicCircleTask(circle, topics)
        }
        if (lastTask is FollowTopicCircleTask) {
            // A vote wins over an enroll when both are set; with neither, the chain goes straight
            // to the media check.
            if (voteCreation != null) {
                return VoteSubmitTask(reeditData, voteCreation, useDraft)
            } else if (enrollCreation != null) {
                return EnrollSubmitLoader(reeditData, enrollCreation, useDraft)
            } else {
                return MediaCheckTask(mediaItems)
            }
        }
        if (lastTask is VoteSubmitTask) {
            // Each cast assumes the step's data has the type paired with that step here; null or
            // other data makes the cast throw.
            val voteResult = result?.data as VoteSubmitTask.VoteResult
            // The returned pollId is written into voteCreation.remainingTime, which is the value
            // later passed to ArticlePublishTask.
            voteCreation?.remainingTime = voteResult.pollId
            voteRequest = voteResult.request
            return MediaCheckTask(mediaItems)
        }
        if (lastTask is EnrollSubmitLoader) {
            val enrollResult = result?.data as EnrollSubmitLoader.EnrollPayload
            // The returned enrollId is stored in enrollCreation.draftId, which ArticlePublishTask
            // receives later.
            enrollCreation?.draftId = enrollResult.enrollId
            enrollRequest = enrollResult.request
            return MediaCheckTask(mediaItems)
        }
        if (lastTask is MediaCheckTask) {
            return ImageCompressLoader(mediaItems)
        }
        if (lastTask is ImageCompressLoader) {
            // Compression yields the files and their indices, and MediaUploader gets both along
            // with the full media list.
            val compressResult = result?.data as ImageCompressLoader.CompressResult
            return MediaUploader(
                compressResult.compressFiles,
                compressResult.compressIndex,
                mediaItems
            )
        }
        if (lastTask is MediaUploader) {
            val uploadedMedia = result?.data as MediaUploader.UploadedMedia
            // One FocusPosition instance is shared by every rebuilt media block.
            val focus = FocusPosition()
            val editorBlocks = mutableListOf<EditorBlock>()
            var mediaIndex = 0
            // Rebuilds content with media blocks swapped for their uploaded versions, walking in
            // the same order as init so that the nth media block takes remoteItems[n]. For
            // example, [text, media, cover] takes remoteItems[0] and then remoteItems[1].
            // remoteItems needs at least as many entries as there are media blocks.
            content.forEach { block ->
                when(block) {
                    is CoverMediaBlock -> {
                        // The makeCover flag is carried over from the original cover block.
                        editorBlocks.add(CoverMediaBlock(uploadedMedia.remoteItems[mediaIndex], focus, block.makeCover))
                        mediaIndex++
                    }
                    is MediaBlock -> {
                        editorBlocks.add(MediaBlock(uploadedMedia.remoteItems[mediaIndex], focus))
                        mediaIndex++
                    }
                    else -> {
                        editorBlocks.add(block)
                    }
                }
            }
            return ArticleBodyLoader(editorBlocks)
        }
        if (lastTask is ArticleBodyLoader) {
            val articlePayload = result?.data as ArticleBodyLoader.ArticlePayload
            // A null body json is sent on as an empty string.
            val json = articlePayload.json ?: ""
            // Draft saving receives the vote and enroll request objects, while direct publishing
            // receives the two ids stored earlier, or 0 when no vote or enroll was created.
            return if (useDraft) {
                DraftPublishTask(
                    title,
                    json,
                    articlePayload.atUser,
                    topics,
                    circle,
                    location,
                    reeditData,
                    getPublishType(),
                    voteRequest,
                    enrollRequest,
                    publishNow,
                    scheduleTime
                )
            } else {
                ArticlePublishTask(
                    title,
                    json,
                    articlePayload.atUser,
                    topics,
                    circle,
                    location,
                    reeditData,
                    getPublishType(),
                    if (voteCreation != null) {voteCreation.remainingTime} else {0L},
                    if (enrollCreation != null) {enrollCreation.draftId} else {0L}
                )
            }
        }
        if (lastTask is ArticlePublishTask) {
            val publishPayload = result?.data as ArticlePublishTask.ArticleResult
            // The PublishResult flag is false for a published post and true for a saved draft, and
            // its id holds postId or draftId to match.
            this.result = Resource<PollResult>(true, PublishResult(false, publishPayload.postId))
            return null
        }
        if (lastTask is DraftPublishTask) {
            val draftPayload = result?.data as DraftPublishTask.DraftResult
            this.result = Resource<PollResult>(true, PublishResult(true, draftPayload.draftId))
            return null
        }
        // Reached only when lastTask is none of the step types handled above.
        throw IllegalStateException("Unexpected task:$lastTask")
    }

    override fun getResult(): Resource<PollResult> {
        // Until the chain has ended, this returns an unsuccessful Resource.
        return result?:Resource(false)
    }

    /**
     * Uses the same vote-then-enroll precedence as the branch after the follow step: 4 with a
     * vote, 3 with an enroll, otherwise 2.
     */
    fun getPublishType(): Int {
        return if (voteCreation != null) {
            4
        } else if (enrollCreation != null) {
            3
        } else {
            2
        }
    }

    /**
     * Success payload of the chain, where draft tells whether postId holds a post id or a draft
     * id.
     */
    class PublishResult(
            private val draft: Boolean,
            private val postId: String
        ) : PollResult {
        fun getPostId(): String {
            return postId
        }
    }
}

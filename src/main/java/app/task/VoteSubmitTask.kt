/*
 * Submits a vote session built from a VoteCreateModel, or only prepares it as a draft, and reports
 * a VoteResult to the task callback. execute runs in a fixed order: an early exit for an existing
 * vote, then uploadImages, then buildRequest, then either the draft answer or sendRequest.
 * uploadImages compresses and uploads option images that have a local item but no path, and writes
 * the returned urls into the model's options. The request is therefore built only after the upload
 * reports success. sendRequest chooses between editing and creating, depending on whether reedit
 * data was given.
 */
package app.task

import android.content.Context
import android.net.Uri
import androidx.lifecycle.Observer
import app.media.compress.ImageCompressor
import app.media.compress.OssUploadUtils
import app.network.ApiClient
import app.util.enqueueForResult
import app.util.getApplication
import app.callback.BackgroundTask
import app.callback.Callback2 as TaskCallback
import app.callback.PollResult
import com.meizu.galtanor.entity.MediaItem
import com.meizu.galtanor.ui.edit.vote.model.VoteCreateModel
import com.meizu.galtanor.ui.edit.vote.model.VoteDetailModel
import com.meizu.galtanor.ui.edit.vote.model.VoteOptionItemState
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.PostVoteCreateRequest
import com.meizu.myplusbase.net.bean.Resource

class VoteSubmitTask(
    private val reeditData: PostDetailData?,
    private val createModel: VoteCreateModel,
    private val useForDraft: Boolean,
) : BackgroundTask {

    override fun execute(context: Context, callback: TaskCallback) {
        // 如果已有投票数据，直接返回
        val model = createModel
        // This exit never applies to drafts. An existing vote with voters, or in the event_overdue
        // phase, is neither re-uploaded nor re-sent, and its result carries no request.
        if (model is VoteDetailModel
            && (model.voters > 0 || model.phaseState == "event_overdue")
            && !useForDraft
        ) {
            val endTime: Long = createModel.remainingTime
            callback.onResult(Resource(success = true, data = VoteResult(pollId = endTime, request = null)))
            return
        }

        // 上传图片
        uploadImages { success ->
            if (!success) {
                callback.onResult(Resource<PollResult>(success = false, message = "上传图片失败, 请重试"))
                return@uploadImages
            }

            // Built here, after the uploads, so the request handed back contains the new image
            // urls; sendRequest builds its own copy from the same model state.
            val request = buildRequest()
            // 保存草稿
            if (useForDraft) {
                // Drafts skip the network call and hand back the built request with a pollId of 0.
                callback.onResult(Resource(success = true, data = VoteResult(pollId = 0, request = request)))
                return@uploadImages
            }

            // 发送请求
            sendRequest { response ->
                callback.onResult(
                    Resource(
                        success = response.success,
                        data = VoteResult(
                            pollId = response.data ?: -1L,
                            request = request
                        ),
                        code = response.code,
                        message = response.message
                    )
                )
            }
        }
    }

    /**
     * A non-null reeditData edits the session under its id; apply returns the receiver, so the
     * create call after ?: runs only when reeditData is null.
     */
    private fun sendRequest(cb: (Resource<Long>) -> Unit) {
        val request: PostVoteCreateRequest = buildRequest()
        //select update and insert api
        reeditData?.apply {
            enqueueForResult(
                ApiClient.forumService.editVoteSession(reeditData.id, request)
            ) { cb(it) }
        } ?: enqueueForResult(
            ApiClient.forumService.createVoteSession(request)
        ) { cb(it) }
    }

    /**
     * Null option content and null image paths become empty strings, and a null title becomes
     * empty. A null multiple becomes 0, and null options give an empty option list.
     */
    private fun buildRequest(): PostVoteCreateRequest {
        val options = ArrayList<PostVoteCreateRequest.Option>()
        createModel.voteOptions?.forEach { item: VoteOptionItemState ->
            val data = PostVoteCreateRequest.Option(
                content = item.content ?: "",
                path = item.imagePath ?: ""
            )
            options += data
        }
        return PostVoteCreateRequest(
            days = createModel.voteDays,
            title = createModel.voteTitle ?: "",
            endTime = createModel.voteOverdue,
            multiple = createModel.multiple ?: 0,
            maxCount = createModel.maxChoice,
            pollOptions = options
        )
    }

    private fun uploadImages(callback: (Boolean) -> Unit) {
        val options = createModel.voteOptions
        if (options.isNullOrEmpty()) {
            callback(true)
            return
        }
        val needUploadMediaRecord: MutableList<Pair<MediaItem, Int>> = mutableListOf()
        val needUploadMedia: MutableList<MediaItem> = mutableListOf()

        // Only options with no image path yet and a local item are uploaded; the recorded index
        // ties each upload to its option.
        options.forEachIndexed { index: Int, item: VoteOptionItemState ->
            val existsPath = item.imagePath
            val localItem = item.localItem
            if (existsPath.isNullOrEmpty() && localItem != null) {
                needUploadMediaRecord += (localItem to index)
                needUploadMedia += localItem
            }
        }
        if (needUploadMedia.isEmpty()) {
            callback(true)
            return
        }

        val liveData = ImageCompressor.compressAlbum(
            getApplication(),
            needUploadMedia
        )
        liveData.observeForever(Observer {
            val pathList = it.getOrNull()
            if (it.isSuccess && pathList != null) {
                val compressFileList: List<Uri> = pathList

                val uploader = OssUploadUtils.FileBatchUploader(
                    compressFileList,
                    true
                ) { success: Boolean, urls: List<String>, e: Throwable? ->
                    if (!success) {
                        callback(false)
                        return@FileBatchUploader
                    }
                    // Urls are matched by position: with options 1 and 3 pending, the first url
                    // goes to option 1 and the second to option 3. A missing url sets that path to
                    // null.
                    needUploadMediaRecord.forEachIndexed { index, pair: Pair<MediaItem, Int> ->
                        createModel.voteOptions?.getOrNull(pair.second)?.imagePath = urls.getOrNull(index)
                    }
                    callback(true)
                }
                uploader.uploadAllFiles()
            } else {
                callback(false)
            }
        })
    }

    /**
     * Holds the poll id and the request passed back to the caller; a failed or empty response
     * gives a pollId of -1.
     */
    class VoteResult(
        val pollId: Long,
        val request: PostVoteCreateRequest?
    ) : PollResult
}

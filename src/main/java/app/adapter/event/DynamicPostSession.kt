/*
 * Runs the publish pipeline for a post or draft as a chain of callbacks that all report into the
 * single LiveData returned by publish. Any unfollowed circle and topics are followed first. Local
 * media then get missing image sizes filled on a background thread, and images are compressed and
 * uploaded, or one local video is uploaded. Next the text is transformed into block JSON with
 * extracted @users and topics, and finally one of four forum endpoints is called. Each step hands
 * a media list to the next, and any failure ends the chain with a failed Resource; content parsing
 * must run on the main thread.
 */
package app.adapter.event

import android.net.Uri
import androidx.annotation.UiThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.gallery.MediaType2
import app.media.compress.ImageCompressor
import app.media.compress.OssUploadUtils
import app.network.ApiClient
import service.ServiceHolder
import transform.RequestRunner
import transform.TransformRequest
import app.util.ImageSizeHelper
import app.util.enqueueForResult
import app.util.getApplication
import app.util.toJson
import app.util2.FileUtils
import app.util2.RequestExtras
import app.util2.ThreadUtil
import app.util2.TimeUtil
import app.util2.boolToInt
import app.util2.logDebug
import com.amap.api.services.core.PoiItem
import com.meizu.baselibs.utils.observeResult
import com.meizu.galtanor.entity.MediaItem
import com.meizu.galtanor.entity.ServerPicItem
import com.meizu.galtanor.func.album.entity.AlbumItem
import com.meizu.galtanor.func.editor.contract.ExtractedBlock
import com.meizu.myplusbase.net.bean.AtsBean
import com.meizu.myplusbase.net.bean.BaseResponse
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.PostDraftRequest
import com.meizu.myplusbase.net.bean.PostPicInfo
import com.meizu.myplusbase.net.bean.PostRequestBean
import com.meizu.myplusbase.net.bean.PostResponse
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.ServerLocationItem
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.net.bean.UserItemData
import report.load.MultiRequest
import retrofit2.Call
import user.follow.FollowListener

/**
 * 动态发布流程：
 *  1. 图片压缩
 *  2. 资源上传
 *  3. 解析@用户uid 话题topic
 *  4. 发布(或草稿)动态
 */
class DynamicPostSession(
    private val title: String?,
    private val content: CharSequence?,
    private val mediaItems: List<MediaItem>,
    private val circle: CircleItemData?,
    private val location: PoiItem?,
    private val reeditData: PostDetailData?,
    private val insertTopics: List<TopicsItemData>?,
    private val useForDraft: Boolean,
    private val publishNow: Boolean,
    private val scheduleTime: Long
) {

    companion object {
        private const val TAG = "DynamicPostSession"
    }

    /**
     * 发布动态
     * @return 异步发布请求
     */
    @UiThread
    fun publish(): LiveData<Resource<PostResponse>> {
        // Created empty and returned at once; later steps, some running from upload or network
        // callbacks through postValue, write the final success or failure Resource into it.
        val resp = MutableLiveData<Resource<PostResponse>>()
        // Following must finish before any media work, so the upload only starts directly when
        // nothing is left to follow.
        val unFollowed = collectFollowables()
        if (unFollowed.isEmpty()) {
            logDebug(this, TAG, "All items is followed")
            uploadMedia(resp)
        } else {
            followAll(unFollowed, resp)
        }
        return resp
    }

    /**
     * Collects the circle if it is not followed, plus each unfollowed inserted topic whose id is
     * not already in the list. For example, unfollowed topics with ids 5, 5 and 7 add only 5 and
     * 7, after the circle.
     */
    private fun collectFollowables(): MutableList<FollowListener> {
        val unFollowed = mutableListOf<FollowListener>()
        // 收集需要关注的圈子
        circle?.let {
            if (!it.isFollow()) {
                unFollowed.add(it)
            }
        }
        // 加入需要关注的话题
        insertTopics?.forEach {
            if (!it.isFollow) {
                if (unFollowed.none { item ->
                        item is TopicsItemData && item.id == it.id
                    }) {
                    unFollowed.add(it)
                }
            }
        }
        return unFollowed
    }

    /**
     * Adds one follow call per circle or topic to a MultiRequest, keyed by the item's toString;
     * other FollowListener types add no call. Upload continues only when every call succeeds;
     * otherwise the reported failure's message and throwable become the result. The result is set
     * through value rather than postValue, which LiveData only allows on the main thread.
     */
    private fun followAll(followable: List<FollowListener>, liveData: MutableLiveData<Resource<PostResponse>>) {
        logDebug(this, TAG, "Need follow size:${followable.size}")
        val multiRequest = MultiRequest()
        followable.forEach {
            when (it) {
                is CircleItemData -> {
                    multiRequest.addCall(ApiClient.getForumService().followCircle(it.id), it.toString())
                }
                is TopicsItemData -> {
                    multiRequest.addCall(ApiClient.getForumService().followTopic(it.id), it.toString())
                }
            }
        }
        multiRequest.start(object : MultiRequest.Callback2 {
            override fun onComplete(data: Map<String, Resource<*>?>, failCause: Resource<*>?, allSuccess: Boolean) {
                if (allSuccess) {
                    logDebug(this, TAG, "Follow All items success!")
                    uploadMedia(liveData)
                } else {
                    logDebug(this, TAG, "Follow items failure!")
                    liveData.value = Resource(
                        false, message = failCause?.message,
                        throwable = failCause?.throwable
                    )
                }
            }
        })
    }

    /**
     * With no media, parsing runs at once on the caller's thread with an empty list; otherwise
     * size fixing moves to a background thread.
     */
    private fun uploadMedia(liveData: MutableLiveData<Resource<PostResponse>>) {
        if (mediaItems.isEmpty()) {
            parseContent(emptyList(), liveData)
            return
        }
        ThreadUtil.runInBackground(Runnable { fixImageSizes(liveData) })
    }

    /**
     * Reads the file at thumbPath for local images lacking a positive width or height and writes
     * the size into the AlbumItem in place. Non-image album items missing width, height or
     * duration only trigger a local message and are not stopped. Items that are not AlbumItem are
     * left untouched.
     */
    private fun fixImageSizes(liveData: MutableLiveData<Resource<PostResponse>>) {
        mediaItems.forEach {
            if (it is AlbumItem) {
                if (it.mediaType == MediaType2.IMAGE) {
                    if (it.mediaWidth <= 0 || it.mediaHeight <= 0) {
                        val size = ImageSizeHelper.getImageSize(it.thumbPath)
                        if (size != null) {
                            it.width = size.width
                            it.height = size.height
                            logDebug(this, TAG, "fix image size:$size")
                        }
                    }
                } else {
                    if (it.width == 0 || it.height == 0 || it.durationMillis == 0L) {
                        ServiceHolder.getLocalMessageService()?.sendMessage("上传的视频缺失宽高或长度信息")
                    }
                }
            }
        }
        // 回到主线程处理
        ThreadUtil.runOnMain {
            // Returns to the main thread because compression setup and the parse step's UI-thread
            // assertion follow.
            compressMedia(liveData)
        }
    }

    private fun compressMedia(liveData: MutableLiveData<Resource<PostResponse>>) {
        val compressItems = mutableListOf<MediaItem>()
        val indexRecord = mutableListOf<Int>()
        // Keeps each non-remote item together with its position in mediaItems, so uploaded URLs
        // can be written back to the same slots while remote items pass through. For example,
        // [remote, local, local] gives indexRecord [1, 2].
        mediaItems.forEachIndexed { index, mediaItem ->
            if (!mediaItem.isRemote) {
                // 记录需要压缩上传的条目
                compressItems.add(mediaItem)
                indexRecord.add(index)
            }
        }
        if (compressItems.isEmpty()) {
            // 没有需要上传的本地资源
            parseContent(mediaItems, liveData)
        } else {
            // When any local item is a video, only the first such video is uploaded and the post
            // proceeds with that single item; otherwise every local image is compressed.
            val video = compressItems.firstOrNull {
                it.kind == MediaType2.VIDEO
            }
            if (video != null) { //含视频稿件处理
                uploadVideo(video, liveData)
            } else {
                //图片稿件处理
                ImageCompressor
                    .compressAlbum(getApplication(), compressItems)
                    .observeResult { result ->
                        onCompressed(liveData, result, indexRecord)
                    }
            }
        }
    }

    /**
     * Uploads the file resolved from thumbPath under a name built from System.nanoTime plus .mp4.
     * On success the returned URL is wrapped with the item's width, height, file name and size as
     * a server video item.
     */
    private fun uploadVideo(mediaItem: MediaItem, liveData: MutableLiveData<Resource<PostResponse>>) {
        val fileName = "${System.nanoTime()}.mp4"
        val file = FileUtils.parseUri(getApplication(), mediaItem.thumbPath)
        OssUploadUtils.uploadFileWithName(file, fileName) { success, accessUrl, cause ->
            if (!success) {
                liveData.postValue(Resource(false, message = "资源上传失败", throwable = cause))
            } else {
                val item = ServerPicItem(
                    PostPicInfo(
                        mediaItem.mediaWidth, mediaItem.mediaHeight,
                        fileName, accessUrl, mediaItem.size
                    ), MediaType2.VIDEO
                )
                parseContent(listOf(item), liveData)
            }
        }
    }


    /**
     * A compression failure ends the pipeline. The upload step pairs the i-th URL with
     * indexRecord[i], so it relies on the URI list keeping the order of the compressed items.
     */
    private fun onCompressed(
        liveData: MutableLiveData<Resource<PostResponse>>,
        result: Result<List<Uri>>,
        indexRecord: MutableList<Int>
    ) {
        if (result.isFailure) {
            liveData.postValue(Resource(false, message = "资源压缩失败"))
        } else {
            logDebug(this, TAG, "compress items success!")
            val uploadFiles = result.getOrThrow()
            // 上传压缩后的文件
            uploadFiles(uploadFiles, indexRecord, liveData)
        }
    }

    private fun uploadFiles(
        uploadFiles: List<Uri>,
        indexRecord: MutableList<Int>,
        liveData: MutableLiveData<Resource<PostResponse>>
    ) {
        val batchUploader = OssUploadUtils.FileBatchUploader(
            uploadFiles, true
        ) { success, accessUrl, cause ->
            if (!success) {
                liveData.postValue(Resource(false, message = "资源上传失败", throwable = cause))
            } else {
                // The URL list must match the recorded positions one to one; a mismatch throws
                // IllegalStateException inside this callback instead of posting a failure.
                if (indexRecord.size != accessUrl.size) {
                    error("url size is unexpected!")
                }
                // Starts from a copy of the full list, so remote items keep their places and only
                // uploaded positions are replaced.
                val newMediaItems = mutableListOf<MediaItem>().apply {
                    addAll(mediaItems)
                }
                // 将accessUrl依次替换进mediaItems
                for (i in indexRecord.indices) {
                    val itemIndex = indexRecord[i]
                    val oldItem = mediaItems[itemIndex]
                    // The server item keeps the local item's width and height, with a null name
                    // and a size of 0.
                    val ori = oldItem.mediaWidth
                    val ore = oldItem.mediaHeight
                    val url = accessUrl[i]
                    // 使用服务器图片item替换本地图片item
                    val serverItem = ServerPicItem(
                        PostPicInfo(
                            ori, ore,
                            null, url, 0L
                        ), MediaType2.IMAGE
                    )
                    newMediaItems[itemIndex] = serverItem
                    logDebug(this@DynamicPostSession, TAG, "replace upload index:$itemIndex")
                }
                parseContent(newMediaItems, liveData)
            }
        }
        // 上传压缩后的所有图片
        batchUploader.uploadAllFiles()
    }

    private fun parseContent(
        mediaItems: List<MediaItem>,
        liveData: MutableLiveData<Resource<PostResponse>>
    ) {
        // 必须在主线程调用
        ThreadUtil.assertUiThread()

        // Sends the text, or an empty string when content is null, together with the final media
        // list to the transform runner. The runner yields the block JSON, the @users and the
        // topics.
        val request = TransformRequest.TextRequest(
            content ?: "", mediaItems
        )
        // The cast is unchecked, so a payload of another type only fails once onTopicsParsed uses
        // the value.
        RequestRunner.transformAsLiveData(request).observeResult { result ->
            @Suppress("UNCHECKED_CAST")
            onTopicsParsed(liveData, result as Result<ExtractedBlock>)
        }
    }

    /**
     * A parse failure is reported with its exception. On success the extracted parts are passed
     * on, together with the session's circle and location.
     */
    private fun onTopicsParsed(liveData: MutableLiveData<Resource<PostResponse>>, result: Result<ExtractedBlock>) {
        if (result.isFailure) {
            liveData.postValue(Resource(false, message = "解析主题失败, 请尝试调整格式", throwable = result.exceptionOrNull()))
        } else {
            val parseResult = result.getOrThrow()
            // 流程结束提交帖子或草稿
            submitPost(parseResult.blockJson, parseResult.atUsers, parseResult.topics, circle, location, liveData)
        }
    }

    private fun submitPost(
        blockJson: String?,
        atUsers: List<UserItemData>?,
        topics: List<TopicsItemData>?,
        circle: CircleItemData?,
        location: PoiItem?,
        liveData: MutableLiveData<Resource<PostResponse>>
    ) {
        val ats = mutableListOf<AtsBean>()
        // Each @user becomes an AtsBean with both numeric fields set to 0, using an empty nickname
        // when it is null.
        atUsers?.forEach {
            ats.add(AtsBean(it.nickname ?: "", 0, 0, it.uid))
        }
        val topicJoin = StringBuilder()
        // Joins topic ids with commas and no trailing separator; ids 3, 8 and 12 give "3,8,12".
        // Null or empty topics give an empty string.
        topics?.forEachIndexed { index, it ->
            topicJoin.append(it.id)
            if (index != topics.size - 1) {
                topicJoin.append(",")
            }
        }
        // 使用服务器提供的位置数据格式
        val poiInfoJson = location?.let {
            val convert = ServerLocationItem.createFromPoiItem(it)
            convert.toJson()
        }
        // The circle id falls back to 0 when no circle is set, and the location becomes JSON only
        // when a PoiItem is present.
        val requestBean = PostRequestBean(
            ats,
            blockJson,
            1,
            circle?.id ?: 0,
            0,
            poiInfoJson,
            0,
            title,
            topicJoin.toString(),
            0,
            0,
            RequestExtras.create()
        )
        // A draft wraps the post bean with publishNow converted by boolToInt and scheduleTime
        // converted by TimeUtil.toSeconds. An existing draft is updated when reeditData has a
        // non-empty detailId; otherwise a new draft is saved.
        if (useForDraft) {
            //草稿接口
            val draftRequest = PostDraftRequest(
                requestBean, null, null,
                publishNow.boolToInt(), TimeUtil.toSeconds(scheduleTime)
            )
            val requestLiveData: Call<BaseResponse<PostResponse>>
            if (reeditData != null && reeditData.detailId.isNotEmpty()) {
                //草稿再编辑
                requestLiveData = ApiClient.getForumService().updatePostDraft(
                    reeditData.detailId, draftRequest
                )
            } else {
                // 保存新草稿
                requestLiveData = ApiClient.getForumService().savePostDraft(draftRequest)
            }
            // The call's result is cast unchecked to Resource<PostResponse> and posted, which ends
            // the pipeline.
            requestLiveData.enqueueForResult {
                @Suppress("UNCHECKED_CAST")
                liveData.postValue(it as Resource<PostResponse>)
            }
        } else { //以下为发布接口
            val requestLiveData: Call<BaseResponse<PostResponse>>
            // A non-zero reeditData id selects the edit endpoint. Re-edited content without such
            // an id, as well as new content, goes through postArticle.
            if (reeditData != null && reeditData.id != 0L) {
                //草稿使用发布接口, 已经发布的内容使用编辑接口
                requestLiveData = ApiClient.getForumService().editArticle(
                    reeditData.id, requestBean
                )//编辑帖子
            } else {
                requestLiveData = ApiClient.getForumService().postArticle(requestBean)
            }
            requestLiveData.enqueueForResult {
                @Suppress("UNCHECKED_CAST")
                liveData.postValue(it as Resource<PostResponse>)
            }
        }
    }

}

/*
 * Builds the ordered list of ViewDataWrapper rows for a post detail screen from one
 * PostDetailData. load stores the callback and runs parseContent on a background thread.
 * parseContent turns the content string into blocks, copies video HD and cover paths from
 * postDetail.videos onto matching video blocks, transforms the blocks into PostItem objects and
 * passes them to buildViewData. buildViewData calls the add* helpers in a fixed order, all
 * appending to one shared mutable list, and postResult delivers the finished list to the stored
 * callback on the main thread. Most branches depend on postDetail.format: format 1 puts media at
 * the top and leaves it out of the body, format 3 adds the enroll model and format 4 adds the vote
 * model.
 */
package post.list.compose

import android.text.SpannableStringBuilder
import androidx.annotation.WorkerThread
import account2.AccountManager
import app.banner.PostUtil
import app.banner.TagSpanHelper
import editor.model.CoverMediaBlock
import editor.model.MediaBlock
import editor.model.TextParagraph
import com.meizu.galtanor.func.editor.contract.BlockDataParser
import com.meizu.myplus.func.editor.contract.VideoBlock
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StoreProductItem
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.utils.dimenPx
import com.cyderix.dreamcar.R
import app.common.AppConfigCache
import post.detail2.AssociateItems
import post.detail2.PostDetailTitle
import app.gallery.MediaType2
import app.editor.render.ConfigBlockMapper
import app.editor.render.EditorConfig
import app.editor.render.ParagraphItem
import app.editor.render.PostItem
import app.editor.render.PostMedia
import app.editor.render.RichTextItem
import app.editor.render.SpacerItem
import transform.RequestRunner
import transform.TransformRequest
import service.ServiceHolder
import app.util2.ThreadUtil
import app.util2.logDebug
import store.item.model.ViewDataWrapper

/**
 * Inputs for one build. timestamp goes to the enroll and vote models and to AssociateItems,
 * markIcon becomes a tag span on the title or on the first paragraph, and products reach the
 * transform only when format is not 1.
 */
class PostDetailBuilder(
    val timestamp: Long,
    val postDetail: PostDetailData,
    val richConfig: EditorConfig,
    val markIcon: String?,
    val products: List<StoreProductItem>
) {

    /**
     * Set by load and read inside the main-thread task in postResult; while it is null the result
     * is dropped without notice.
     */
    var callback: ((Resource<List<ViewDataWrapper>>) -> Unit)? = null

    fun load(callback: (Resource<List<ViewDataWrapper>>) -> Unit) {
        // The callback is stored before the background work starts, so postResult can find it;
        // calling load again replaces the receiver of any result not yet delivered.
        this.callback = callback

        ThreadUtil.runInBackground { parseContent() }
    }

    @WorkerThread
    fun parseContent() {
        // Null or empty content still goes through buildViewData with no items, so the title,
        // author header and associated-info rows are still built.
        if (postDetail.content.isNullOrEmpty()) {
            buildViewData(emptyList())
            return
        }
        try {
            val content = postDetail.content!!
            val blocks = BlockDataParser.convert(content)
            if (blocks.isEmpty()) {
                buildViewData(emptyList())
                return
            }
            // Each VideoBlock takes the first postDetail.videos entry whose path equals block.src
            // with a case-sensitive match; with no match, both paths on the block are set to null.
            for (block in blocks) {
                if (block is VideoBlock) {
                    val media =
                        postDetail.videos?.firstOrNull { block.src.equals(it.path, ignoreCase = false) }

                    block.videoHdPath = media?.videoHdPath
                    block.videoCoverPath = media?.videoCoverPath
                }
            }
            val configMapper = ConfigBlockMapper(richConfig)

            // Format 1 uses the topic request, which takes no products; every other format uses
            // BlocksRequest with products.
            val richItems = if (postDetail.format == 1) {
                val request =
                    TransformRequest.TopicBlocksRequest(blocks, postDetail.topicIds, configMapper)
                RequestRunner.transform(request)
            } else {
                val request =
                    TransformRequest.BlocksRequest(blocks, products, postDetail.topicIds, configMapper)
                RequestRunner.transform(request)
            }

            @Suppress("UNCHECKED_CAST")
            buildViewData(richItems as List<PostItem>)

        } catch (e: Exception) {
            e.printStackTrace()
            ServiceHolder.get()?.sendMessage("内容解析失败")
            buildViewData(emptyList())
        }
    }

    @WorkerThread
    fun buildViewData(richTextItems: List<PostItem>) {
        // Rows are appended in screen order: top media or spacer and draft hint, title, author
        // header, tag paragraph, body, enroll, vote, associated info; reordering these calls
        // reorders the screen.
        val viewData = mutableListOf<ViewDataWrapper>()

        // 格式为媒体的帖子
        val mediaFirstRendered = if (postDetail.format == 1) {
            addMediaFirst(richTextItems, viewData)
        } else false

        // With no top media, a spacer comes before the draft hint; when addMediaFirst returned
        // true, it has already added the draft hint after the media, or the edit entry instead.
        if (!mediaFirstRendered) {
            addSpacer(dimenPx(R.dimen.convert_252px), viewData)
        }
        if (!mediaFirstRendered) addDraftHint(viewData)
        addPostTitle(postDetail.title, richTextItems, viewData)

        // 作者头
        if (postDetail.member != null) {
            addPostHeader(viewData)
        }
        // 标记图标
        addTitleItem(richTextItems, viewData)
        // 正文内容
        addContentItems(richTextItems, viewData)
        // 活动组件
        addEnrollModel(viewData)

        addVoteModel(viewData)
        // 位置、圈子、话题
        addHeaderInfo(richTextItems, viewData)
        postResult(Resource(true, viewData))
    }

// ── 媒体优先 ──────────────────────────────────────────────────────────────────
    /**
     * 渲染媒体优先布局（format 为 1）。
     * @return true 表示已添加媒体或编辑入口。
     */
    fun addMediaFirst(
        richItems: List<PostItem>,
        viewData: MutableList<ViewDataWrapper>
    ): Boolean {
        // Tried in order: images, then a video with a non-empty mediaUrl, then the edit entry when
        // a rich video exists and invisible is 3 or 1. The third branch returns true even when
        // addEditEntry adds nothing for a non-author, so buildViewData then adds no spacer and no
        // draft hint.
        val images = collectPicItems(richItems)
        if (images.isNotEmpty()) {
            addImages(images, viewData)
            addDraftHint(viewData)
            return true
        }
        val video = findVideoItem(richItems)
        if (video != null && video.mediaUrl.length > 0) {
            addVideo(video, viewData)
            addDraftHint(viewData)
            return true
        }
        if (hasVideo(richItems)
            && (postDetail.invisible == 3 || postDetail.invisible == 1)
        ) {
            addEditEntry(viewData)
            return true
        }
        return false
    }

    /**
     * 从 richItems 或帖子图片中收集图片列表。
     */
    fun collectPicItems(richItems: List<PostItem>): List<PostMedia> {
        val result = mutableListOf<PostMedia>()
        // A non-empty postDetail.pics wins over richItems. For example, two pics with one empty
        // path give one PostMedia, and pics whose paths are all empty give an empty list without
        // falling back to richItems.
        if (!postDetail.pics.isNullOrEmpty()) {
            postDetail.pics?.forEach { pic ->
                if (!pic.path.isNullOrEmpty()) {
                    result.add(
                        PostMedia(
                            MediaType2.IMAGE,
                            pic.path ?: "",
                            pic.width,
                            pic.height
                        )
                    )
                }
            }
        } else {
            result.addAll(
                richItems.filterIsInstance<PostMedia>()
                    .filter { it.mediaType == MediaType2.IMAGE })
        }
        return result
    }

    /**
     * 从 richItems 或帖子视频中查找视频条目。
     */
    fun findVideoItem(richItems: List<PostItem>): PostMedia? {
        // A non-empty postDetail.videos wins over richItems. If none of its paths is non-empty
        // this returns null without checking richItems, while hasVideo may still find a video
        // there.
        if (!postDetail.videos.isNullOrEmpty()) {
            val video = postDetail.videos?.firstOrNull { !it.path.isNullOrEmpty() }
            return video?.let {
                PostMedia(
                    MediaType2.VIDEO,
                    it.path ?: "",
                    it.width,
                    it.height,
                    it.videoHdPath,
                    it.videoCoverPath
                )
            }
        } else {
            return richItems.filterIsInstance<PostMedia>()
                .firstOrNull { it.mediaType == MediaType2.VIDEO }
        }
    }

    /**
     * 检查 richItems 中是否包含视频条目。
     */
    fun hasVideo(richItems: List<PostItem>): Boolean {
        // Looks only at richItems, not at postDetail.videos.
        return richItems.filterIsInstance<PostMedia>().any { it.mediaType == MediaType2.VIDEO }
    }

    /**
     * 构建关联信息模块（位置、圈子、话题）。
     */
    fun addHeaderInfo(richTextItems: List<PostItem>, viewData: MutableList<ViewDataWrapper>) {
        val richItems = ArrayList<RichTextItem>()
        richTextItems.forEach { item ->
            if (item is RichTextItem) {
                richItems.add(item)
            }
        }
        // A circle exists only with a positive forumId and a non-empty forumName.
        val circle = if (postDetail.forumId > 0 && !postDetail.forumName.isNullOrEmpty()) {
            CircleItemData(postDetail.forumId, postDetail.forumName)
        } else {
            null
        }
        // Topics are deduplicated by id and the first occurrence is kept, with topics from rich
        // text first and then topicTags. For example, rich topics [5, 7] and topicTags [7, 9] give
        // [5, 7, 9].
        val newTopics = mutableListOf<TopicsItemData>()
        richItems.forEach { item ->
            item.topics.forEach { tag ->
                val found = newTopics.any { it.id == tag.topicData.id }
                if (!found) {
                    newTopics.add(tag.topicData)
                }
            }
        }
        postDetail.topicTags?.forEach { topic ->
            val exists = newTopics.any { it.id == topic.id }
            if (!exists) {
                newTopics.add(topic)
            }
        }
        val tagImages = AppConfigCache.getTagImages()
        if (!tagImages.isNullOrEmpty()) {
            // Sets tagImage on the shared TopicsItemData objects themselves, replacing any earlier
            // value with the result of the lookup.
            newTopics.forEach { topic ->
                topic.tagImage = tagImages[topic.id]
            }
        }
        // The flat list holds location, circle and topics in that order, each only when present.
        val datas = mutableListOf<Any>()
        postDetail.location?.let {
            datas.add(it)
        }
        circle?.let {
            datas.add(it)
        }
        datas.addAll(newTopics)
        val headerData = AssociateItems(
            postDetail.location?.name,
            postDetail.city ?: "",
            circle,
            newTopics,
            postDetail,
            timestamp,
            datas
        )
        val headerWrapper = ViewDataWrapper.create(headerData, 254)
        viewData.add(headerWrapper)
    }

    /**
     * 添加正文内容条目。
     */
    fun addContentItems(richItems: List<PostItem>, viewData: MutableList<ViewDataWrapper>) {
        // For formats other than 1, RichTextItem entries get no body row; MediaBlock items and
        // other items use their own view type, and CoverMediaBlock items are checked as below.
        if (postDetail.format != 1) {
            richItems.forEach { item ->
                if (!(item is RichTextItem)) {
                    if (item is MediaBlock) {
                        val wrapper = ViewDataWrapper.create(item, item.getViewType())
                        viewData.add(wrapper)
                    } else if (item is CoverMediaBlock) {
                        val mediaItem = item.mediaItem
                        // The gif check is a case-sensitive suffix match on the path, and matching
                        // images always use the scaled row whatever their size.
                        if (mediaItem.path.endsWith("gif")) {
                            val wrapper = ViewDataWrapper.create(item, item.getViewType())
                            viewData.add(wrapper)
                            logDebug("PostDetailItems", "使用缩放展示:" + mediaItem.path)
                        } else {
                            if (mediaItem.mediaWidth != 0 && mediaItem.mediaHeight != 0) {
                                val h = mediaItem.mediaHeight.toFloat()
                                val w = mediaItem.mediaWidth.toFloat()
                                val ratio = h / w
                                // Height divided by width picks the row. For example, 1000×2000
                                // gives 2.0, under 3.2, so the scaled row is used; 1000×4000 gives
                                // 4.0, so the media item itself goes out as view type 202.
                                if (ratio < 3.2f) {
                                    val wrapper = ViewDataWrapper.create(item, item.getViewType())
                                    viewData.add(wrapper)
                                    logDebug("PostDetailItems", "使用缩放展示:" + mediaItem.path)
                                } else {
                                    val wrapper = ViewDataWrapper.create(mediaItem, 202)
                                    viewData.add(wrapper)
                                    logDebug("PostDetailItems", "使用长图展示:" + mediaItem.path)
                                }
                            } else {
                                // A zero width or height cannot give a ratio, so the item takes
                                // the same view type 202 row as tall images.
                                logDebug("PostDetailItems", "缺失宽高信息:" + mediaItem.path)
                                val wrapper = ViewDataWrapper.create(mediaItem, 202)
                                viewData.add(wrapper)
                            }
                        }
                    } else {
                        val wrapper = ViewDataWrapper.create(item, item.getViewType())
                        viewData.add(wrapper)
                    }
                }
            }
        } else {
            // For format 1 the spacer goes in only when there is at least one item, even if every
            // item later turns out to be media that is skipped.
            if (richItems.isNotEmpty()) {
                addSpacer(dimenPx(R.dimen.convert_54px), viewData)
            }
            for (item in richItems) {
                // 媒体已在顶部展示
                if (item is PostMedia) continue
                val wrapper = ViewDataWrapper.create(item, item.getViewType())
                viewData.add(wrapper)
            }
        }
    }

    /**
     * 添加报名组件。
     */
    fun addEnrollModel(viewData: MutableList<ViewDataWrapper>) {
        if (postDetail.format != 3) {
            return
        }
        val model = PostUtil.buildEnrollModel(timestamp, postDetail)
        val wrapper = ViewDataWrapper(model, 262)
        viewData.add(wrapper)
    }

    /**
     * 在正文开头插入标记图标。
     */
    fun addTitleItem(
        richTextItems: List<PostItem>,
        viewData: MutableList<ViewDataWrapper>
    ) {
        // When the title is non-empty, addPostTitle has already merged markIcon into it through
        // buildTitleWithTag, so it is not added here a second time.
        if (markIcon.isNullOrEmpty() || postDetail.title.isNullOrEmpty().not()) {
            return
        }
        // Format 3 always gets a separate tag paragraph row, even when body paragraphs exist.
        if (postDetail.format == 3) {  // 活动
            val item = TextParagraph(editText = TagSpanHelper.buildTagSpan(markIcon, false))
            viewData.add(ViewDataWrapper.create(item, item.getViewType()))
            return
        } else if (postDetail.format == 1) {    // 媒体
            // Format 1 puts the tag at the start of the first ParagraphItem's combine, changing
            // that item in place so the row built later by addContentItems shows it; with no
            // ParagraphItem, the general path below runs.
            val mediaItem: ParagraphItem? =
                richTextItems.firstOrNull { it is ParagraphItem } as? ParagraphItem
            if (mediaItem != null) {
                mediaItem.combine.insert(0, TagSpanHelper.buildTagSpan(markIcon, false))
                return
            }
        }
        // The first item with a positive view type is used. A TextParagraph gets the tag prefixed
        // only when its editText is a SpannableStringBuilder, and otherwise nothing is inserted;
        // any other item leads to a separate tag paragraph row placed before the body rows.
        val richTextItem = richTextItems.firstOrNull { it.getViewType() > 0 }
        if (richTextItem is TextParagraph) { // 找到第一个段落
            (richTextItem.editText as? SpannableStringBuilder)?.insert(0, TagSpanHelper.buildTagSpan(markIcon, false))
        } else {
            val item = TextParagraph(editText = TagSpanHelper.buildTagSpan(markIcon, false))
            viewData.add(ViewDataWrapper.create(item, item.getViewType()))
        }
    }

    /**
     * 添加帖子标题
     */
    fun addPostTitle(
        postTitle: String?,
        richTextItems: List<PostItem>,
        viewData: MutableList<ViewDataWrapper>
    ) {
        // The title row and its spacer are added only for a non-empty title, and the format is
        // passed into PostDetailTitle.
        val title = TagSpanHelper.buildTitleWithTag(postTitle, markIcon, false)
        // 标题
        val titleWrapper =
            ViewDataWrapper.create(PostDetailTitle(title, postDetail.format), 253)
        if (postDetail.format == 1) {
            if (!postTitle.isNullOrEmpty()) {
                addSpacer(
                    dimenPx(R.dimen.convert_48px),
                    viewData
                )
                viewData.add(titleWrapper)
            }
        } else {
            if (!postTitle.isNullOrEmpty()) {
                addSpacer(
                    dimenPx(R.dimen.convert_48px),
                    viewData
                )
                viewData.add(titleWrapper)
            }
        }
    }

    /**
     * 草稿箱状态。
     */
    fun addDraftHint(viewData: MutableList<ViewDataWrapper>) {
        // Only the author sees the draft row.
        val accountId = AccountManager.userId
        // 不是自己的，不处理
        if (accountId != postDetail.uid) {
            return
        }
        val invisible = postDetail.invisible
        // Counts as a draft only with isContentDraft 1 and a positive schedule. For example,
        // invisible 2, isContentDraft 1 and schedule 0 give no row, and invisible 5 never gives
        // one.
        val draft: Boolean = (postDetail.isContentDraft == 1 && postDetail.schedule > 0L)
        if ((invisible == 2 && !draft) || invisible == 5) {
            return
        }
        addSpacer(dimenPx(R.dimen.convert_42px), viewData)

        viewData.add(ViewDataWrapper.create(postDetail, 259))
    }

    /**
     * 编辑入口。
     */
    fun addEditEntry(viewData: MutableList<ViewDataWrapper>) {
        // Checks authorship only; the invisible condition is checked by addMediaFirst.
        val accountId = AccountManager.userId
        if (accountId != postDetail.uid) {
            return
        }
        viewData.add(ViewDataWrapper.create(postDetail, 260))
    }

    /**
     * 投票组件。
     */
    fun addVoteModel(viewData: MutableList<ViewDataWrapper>) {
        if (postDetail.format != 4) {
            return
        }
        val model = PostUtil.buildVoteModel(timestamp, postDetail)
        val wrapper = ViewDataWrapper(model, 261)
        viewData.add(wrapper)
    }

    /**
     * 添加作者头部信息。
     */
    fun addPostHeader(viewData: MutableList<ViewDataWrapper>) {
        viewData.add(ViewDataWrapper.create(postDetail, 252))
    }

    /**
     * 间距。
     */
    fun addSpacer(lineHeight: Int, viewData: MutableList<ViewDataWrapper>) {
        // A height of zero or less adds nothing, so a dimension that resolves to 0 adds no spacer.
        if (lineHeight <= 0) return
        val spacer = SpacerItem(lineHeight)
        viewData.add(ViewDataWrapper.create(spacer, 201))
    }

    fun addImages(imageItems: List<PostMedia>, viewData: MutableList<ViewDataWrapper>) {
        // The whole image list becomes a single row.
        viewData.add(ViewDataWrapper.create(imageItems, 250))
    }

    fun addVideo(videoItem: PostItem, viewData: MutableList<ViewDataWrapper>) {
        viewData.add(ViewDataWrapper.create(videoItem, 251))
    }

    /**
     * The callback is read when the main-thread task runs, so the callback that is stored at that
     * moment is the one that receives the result.
     */
    fun postResult(resource: Resource<List<ViewDataWrapper>>) {
        ThreadUtil.runOnMain { callback?.invoke(resource) }
    }
}

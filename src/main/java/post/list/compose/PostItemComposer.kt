/*
 * Builds list display items from post-list blocks. composePost calls buildPostItem, which parses
 * the rich content, gathers comments and topics, and works out expiry into a PostDetailState.
 * composePost then picks one view-type code from the post's format and media. The ad, hot-circle,
 * mine-circle and topic-list helpers each append at most one wrapper with a fixed code. The object
 * keeps no state and writes only into the list passed in.
 */
package post.list.compose

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.annotation.WorkerThread
import app.banner.PostUtil
import app.banner.TagSpanHelper
import app.common.AppConfigCache
import app.detail.comment.MentionStyle
import app.editor.render.BaseBlockMapper
import app.editor.render.ParagraphItem
import app.editor.render.PostMedia
import app.media.CommentItem
import app.util2.TimeUtil
import app.util2.removeIf
import com.meizu.myplusbase.net.bean.CircleHotBlock
import com.meizu.myplusbase.net.bean.CircleMineBlock
import com.meizu.myplusbase.net.bean.HomeTopicHotListBlock
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.PostListAdBlock
import com.meizu.myplusbase.net.bean.PostListAdUtil
import com.meizu.myplusbase.net.bean.TopicsItemData
import store.item.model.ViewDataWrapper
import post.detail.PostDetailState
import transform.RequestRunner
import transform.TransformRequest

/**
 * 帖子对象，构建 [ViewDataWrapper] 列表，供 UI 渲染
 */
object PostItemComposer {

    /**
     * 构建广告视图（车系等信息流广告）
     */
    fun addAdViews(block: PostListAdBlock, viewList: MutableList<ViewDataWrapper>) {
        // Nothing is added when the ad content list is null or empty.
        if (block.detail.adContentList.isNullOrEmpty()) return

        // If the type matches neither check, nothing is added.
        when {
            PostListAdUtil.isCarImageBannerType(block.type) ->
                viewList.add(ViewDataWrapper.create(block.detail, 357))
            PostListAdUtil.isCarDiamonButtonType(block.type) ->
                viewList.add(ViewDataWrapper.create(block.detail, 4003))
        }
    }

    /**
     * 构建帖子卡片并根据格式添加到列表
     */
    @WorkerThread
    fun composePost(
        timestamp: Long,
        detail: PostDetailData,
        viewData: MutableList<ViewDataWrapper>,
        timeDesc: String? = null,
        markIcon: String? = null
    ) {
        val item = buildPostItem(timestamp, detail, timeDesc, markIcon)
        // A null pics list counts as zero images.
        val imgSize = detail.pics?.size ?: 0
        // Branches are tried in order and the first match wins. Formats 4 and 3 depend only on
        // whether a vote or enroll model was built, ahead of any media. For example, a post of
        // another format with no cover, no video and 3 pics gets 351; with 1 pic or none it gets
        // 350.
        when {
            detail.format == 4 ->
                // POLL 类型
                if (item.voteModel == null)
                    viewData.add(ViewDataWrapper.create(item, 376))
                else
                    viewData.add(ViewDataWrapper.create(item, 385))
            detail.format == 3 ->
                // ENTER 类型
                if (item.enrollModel == null)
                    viewData.add(ViewDataWrapper.create(item, 376))
                else
                    viewData.add(ViewDataWrapper.create(item, 387))
            item.postCoverItem != null ->
                viewData.add(ViewDataWrapper.create(item, 350))
            // videoReview comes from PostUtil.hasVideo and is checked before the videos list
            // itself.
            item.videoReview ->
                viewData.add(ViewDataWrapper.create(item, 376))
            !detail.videos.isNullOrEmpty() ->
                viewData.add(ViewDataWrapper.create(item, 372))
            imgSize == 1 ->
                viewData.add(ViewDataWrapper.create(item, 350))
            imgSize > 1 ->
                viewData.add(ViewDataWrapper.create(item, 351))
            else ->
                viewData.add(ViewDataWrapper.create(item, 350))
        }
    }

    /**
     * 构建列表展示用的 PostDetailState
     */
    fun buildPostItem(
        timestamp: Long,
        detail: PostDetailData,
        timeDesc: String?,
        markIcon: String?
    ): PostDetailState {
        val outputImg = ArrayList<PostMedia>()
        // parseContent fills outputImg with images found in the content. The list is then used to
        // find the cover and is passed to fillMediaFromRich.
        val richItem = parseContent(detail.content, outputImg)
        // A non-empty timeDesc overrides the computed time; an empty one is treated as absent.
        val formattedTime = if (timeDesc.isNullOrEmpty())
            PostUtil.formatPostTime(detail.createTime, timestamp)
        else
            timeDesc

        // 评论内容
        val comments = ArrayList<CommentItem>()
        // Comments with null or empty content are dropped, and the rest keep their order.
        detail.comments?.forEach { c ->
            if (!c.content.isNullOrEmpty()) {
                comments.add(PostUtil.buildCommentItemWithNickname(timestamp, c))
            }
        }

        // 标签列表（去重）
        val topics = ArrayList<TopicsItemData>()
        // Topics from the rich content come first, then topicTags, deduplicated by id with the
        // first occurrence kept. For example, id 5 present in both appears once, at its
        // rich-content position.
        richItem?.topics?.forEach { t ->
            if (topics.none { it.id == t.topicData.id }) {
                topics.add(t.topicData)
            }
        }
        detail.topicTags?.forEach { t ->
            if (topics.none { it.id == t.id }) {
                topics.add(t)
            }
        }

        // 标签图片
        val tagImages = AppConfigCache.getTagImages()
        if (tagImages.isNotEmpty()) {
            // tagImage is written onto the topic objects themselves, so the same instances held by
            // detail or the parsed content carry the change.
            topics.forEach { t ->
                t.tagImage = tagImages[t.id]
            }
        }
        // Only topics whose id is in detail.topicIds survive. A null topicIds removes them all,
        // since null != true.
        topics.removeIf { t ->
            detail.topicIds?.contains(t.id) != true
        }

        // The cover is taken before fillMediaFromRich is called with the same list.
        val cover = outputImg.firstOrNull { it.isCover }

        val vote = detail.poll
        val enter = detail.enter
        // A post is expired when the post, poll or enrollment status is -1. Otherwise it is
        // expired when a schedule is set and lies before now. For example, a normalized schedule
        // of 1000 with now at 2000 is expired, while a schedule of 0 never is.
        val isExpire = when {
            detail.status == -1 -> true
            vote != null && vote.status == -1 -> true
            enter != null && enter.status == -1 -> true
            else -> {
                val now = TimeUtil.normalizeToMillis(timestamp)
                val schedule = TimeUtil.normalizeToMillis(detail.schedule)
                schedule >= 1 && schedule < now
            }
        }

        PostUtil.fillMediaFromRich(outputImg, detail)

        // The title carries the mark icon. The content gets it only when there is no title; see
        // prependMarkTag.
        return PostDetailState(
            source = detail,
            title = TagSpanHelper.buildTitleWithTag(detail.title, markIcon, true),
            content = prependMarkTag(detail.title, richItem?.combine, markIcon),
            comments = comments,
            topicItems = topics,
            voteModel = PostUtil.buildVoteModel(timestamp, detail),
            enrollModel = PostUtil.buildEnrollModel(timestamp, detail),
            showTime = formattedTime,
            videoReview = PostUtil.hasVideo(detail),
            postCoverItem = cover?.toPostPicInfo(),
            memberMixedMark = PostUtil.buildMemberLabel(detail.member, null),
            useMarkIcon = markIcon,
            scheduleFail = isExpire
        )
    }

    /**
     * 解析帖子正文富文本
     */
    fun parseContent(
        content: String?,
        outputImg: MutableList<PostMedia>,
        limitChars: Int = 100
    ): ParagraphItem? {
        // Null or empty content returns null without building a request.
        if (content.isNullOrEmpty()) return null
        // Any exception from the transform, or a result that is not a ParagraphItem, yields null.
        return runCatching {
            val request = TransformRequest.RichTextRequest(
                /* content = */ content,
                /* limitChars = */ limitChars,
                /* needImage = */ true,
                /* needTopic = */ true,
                /* stickerMode = */ TransformRequest.RichTextRequest.StickerMode.ACCEPTED,
                /* blockMapper = */ BaseBlockMapper(MentionStyle()),
                /* outputImages = */ outputImg
            )
            RequestRunner.transform(request) as ParagraphItem
        }.getOrNull()
    }

    /**
     * 无标题时在正文前插入标签图
     */
    fun prependMarkTag(
        title: String?,
        content: SpannableStringBuilder?,
        markIcon: String?
    ): CharSequence {
        // With a title present, the content is returned unchanged, or "" when null.
        if (!title.isNullOrEmpty()) return content ?: ""
        if (markIcon.isNullOrEmpty()) return content ?: ""
        // Null content gives "" even when a mark icon exists.
        val out = content ?: return ""
        // 标签需要处理
        val textSpan = SpannableString("[TAG]")
        val span = TagSpanHelper.createSmallTagImage(markIcon)
        // The span covers all five placeholder characters, so the image stands in for the whole
        // text.
        textSpan.setSpan(span, 0, textSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Inserts into the caller's builder in place. Calling this twice on the same builder adds
        // two tags.
        out.insert(0, textSpan)
        return out
    }

    /**
     * 添加热门圈子模块
     */
    fun addCircleHot(circleHot: CircleHotBlock, viewList: MutableList<ViewDataWrapper>) {
        viewList.add(ViewDataWrapper.create(circleHot.detail, 362))
    }

    /**
     * 添加我的圈子模块
     */
    fun addCircleMine(circleMine: CircleMineBlock, viewList: MutableList<ViewDataWrapper>) {
        viewList.add(ViewDataWrapper.create(circleMine.detail, 363))
    }

    /**
     * 添加热门话题模块
     */
    fun addTopicList(topicList: HomeTopicHotListBlock, viewList: MutableList<ViewDataWrapper>) {
        // The circle helpers wrap the block's detail, while the topic list wraps the whole block.
        viewList.add(ViewDataWrapper.create(topicList, 388))
    }
}

/*
 * Stateless helpers that turn post, comment, vote and enrollment beans from the server into
 * display text, spans, timeline rows and view models, and that start the edit flow for a post. The
 * relative-time helpers pass both timestamps through normalizeTime before comparing them.
 * loadPostViews and queryStoreProducts move work to a background thread and deliver results on the
 * main thread, while parseContent delivers through a LiveData observer. The edit flow runs
 * prepareEdit, which shows progress, then queryStoreProducts, which feeds an EditPostCallback that
 * finishes the flow. The bind and update helpers change the passed beans in place instead of
 * returning copies.
 */
package app.banner

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat
import app.detail.comment.MentionStyle
import app.editor.render.BaseBlockMapper
import app.editor.render.ParagraphItem
import app.editor.render.PostMedia
import app.gallery.MediaType2 as MediaType
import app.media.CommentItem
import app.mention.MentionSpan
import app.network.ApiClient
import app.sticker2.StickerDisplayScene
import app.sticker2.StickerSpanRenderer
import app.ui.host.PageHost
import app.util.GlobalApp
import app.util.ServerClock
import app.util.enqueueForResult
import app.util.getStringRes
import app.util2.ThreadUtil
import app.util2.TimeUtil
import app.util2.logDebug
import app.util2.toArrayList
import com.meizu.galtanor.func.editor.contract.BlockDataParser
import com.meizu.myplus.func.editor.contract.StoreCardBlock
import com.meizu.galtanor.ui.edit.enroll.model.EnrollDetailModel
import com.meizu.galtanor.ui.edit.enroll.model.IxnoRixItemState
import com.meizu.galtanor.ui.edit.vote.model.VoteDetailModel
import com.meizu.galtanor.ui.edit.vote.model.VoteOptionItemState
import com.meizu.myplusbase.net.bean.AllComments
import com.meizu.myplusbase.net.bean.CommentData
import com.meizu.myplusbase.net.bean.MemberDynamicBlock
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.PostEnrollField
import com.meizu.myplusbase.net.bean.PostPicInfo
import com.meizu.myplusbase.net.bean.PostUserVoteResponse
import com.meizu.myplusbase.net.bean.ReplyComments
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StoreProductItem
import com.meizu.myplusbase.net.bean.UserItemData
import com.cyderix.dreamcar.R
import com.google.gson.Gson
import post.list.compose.PostItemComposer
import transform.RequestRunner
import transform.TransformRequest
import ui.member.item.TimelineItem
import store.item.model.ViewDataWrapper
import java.lang.reflect.Type
import java.util.Calendar
import java.util.concurrent.TimeUnit

object PostUtil {
    /**
     * Thresholds in milliseconds for the relative-time formatters; a day is written as
     * ONE_HOUR_MILLIS * 24.
     */
    private val ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1)
    private val ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1)


    /**
     * 帖子列表显示支持的类型
     */
    fun isSupportedType(type: Int): Boolean {
        // A membership test over a fixed set of six type codes; any other value, including 0,
        // returns false.
        return type == 350 || type == 351 || type == 372
                || type == 385 || type == 387 || type == 376
    }

    /**
     * Runs on the background thread scheduled by queryStoreProducts. It extracts store-card blocks
     * from the post JSON and batches all their ids into one request, and both outcomes reach the
     * callback on the main or UI thread.
     */
    private fun loadStoreProducts(json: String, callback: (Resource<List<StoreProductItem>>) -> Unit) {
        val blocks = BlockDataParser.convert(json).filterIsInstance<StoreCardBlock>()
        // A post without store cards skips the network and reports success with an empty list.
        if (blocks.isEmpty()) {
            ThreadUtil.runOnMain { emitEmptyProducts(callback) }
            return
        }

        // Ids are joined by commas with no trailing separator; for example, cards 12, 34 and 56
        // give "12,34,56". A card that appears twice is sent twice.
        val productIds = buildString {
            blocks.forEachIndexed { index, block ->
                append(block.id)
                if (index != blocks.size - 1) {
                    append(",")
                }
            }
        }

        // The result is re-posted to the UI thread, so callers such as EditPostCallback can touch
        // views and LiveData.
        ApiClient.forumService.queryStoreProductsBatch(productIds).enqueueForResult { resources ->
            ThreadUtil.runOnUiThread{
                callback(resources)
            }
        }
    }
    /**
     * Appends every post's view wrappers into one shared list in input order, passing timestamp to
     * composePost for its time labels.
     */
    private fun buildPostViews(input: List<PostDetailData>, timestamp: Long, output: (List<ViewDataWrapper>) -> Unit) {
        val viewList = mutableListOf<ViewDataWrapper>()

        for (data in input) {
            PostItemComposer.composePost(timestamp, data, viewList)
        }

        // Only the finished list crosses to the main thread, so output never sees a partly built
        // list.
        ThreadUtil.runOnMain { emitViews(output, viewList) }
    }

    // 异步加载 views（后台线程）
    fun loadPostViews(timestamp: Long, input: List<PostDetailData>, @MainThread output: (List<ViewDataWrapper>) -> Unit) {
        // Posts the build to a background thread, and output is later called on the main thread.
        // An empty input still produces one call with an empty list.
        ThreadUtil.runInBackgroundDelayed({ buildPostViews(input, timestamp, output) })
    }


    private fun emitViews(output: (List<ViewDataWrapper>) -> Unit, viewList: List<ViewDataWrapper>) {
        output(viewList)
    }

    /**
     * Reports success with an empty list, so a post without store cards looks like a lookup that
     * found nothing.
     */
    private fun emitEmptyProducts(callback: (Resource<List<StoreProductItem>>) -> Unit) {
        callback(Resource(success = true, data = emptyList()))
    }

    /**
     * Chooses the title, description and cover image from the transform result. With no post
     * title, the flattened text becomes the title and desc is empty; with a title, the text
     * becomes desc. For example, a null title and text "Hello" give ("Hello", ""). If the
     * transform failed or gave no ParagraphItem, the text parts are empty or the title alone, and
     * the image comes only from detail.pics.
     */
    private fun onRichTextResult(
        detail: PostDetailData,
        complete: (String, String, String?) -> Unit,
        outputImage: List<PostMedia>,
        result: Result<Any?>
    ){
        val paragraph = result.getOrNull() as? ParagraphItem
        val title = if (detail.title.isNullOrEmpty()) paragraph?.combine?.toString() ?: "" else detail.title!!
        val desc = if (detail.title.isNullOrEmpty()) "" else paragraph?.combine?.toString() ?: ""
        if (paragraph == null) {
            var imgUrl = detail.pics?.firstOrNull()?.path
            complete(title, desc, imgUrl)
            return
        }
        // The post's own first picture wins, and the first inline media found during the transform
        // is only the fallback when pics is null or empty.
        var imgUrl = if (detail.pics.isNullOrEmpty()) outputImage.firstOrNull()?.mediaUrl
                        else detail.pics?.firstOrNull()?.path
        complete(title, desc, imgUrl)
    }

    /**
     * 规范化帖子，内部内容转为文本
     * @param detail 帖子
     * @param maxChars 转换后字符是否截断
     * @param complete 完成回调，参数1=帖子标题，参数2=帖子文字描述，参数3=帖子首张图片地址
     */
    fun parseContent(detail: PostDetailData, maxChars: Int = 120, complete: (String, String, String?) -> Unit) {
        // Filled by the transform with media found in the content, then read in onRichTextResult
        // for the cover fallback.
        val outputImage = mutableListOf<PostMedia>()
        val request = TransformRequest.RichTextRequest(
            detail.content ?: "",
            maxChars,
            ignoreSpace = true,
            ignoreSpan = true,
            stickerMode = TransformRequest.RichTextRequest.StickerMode.DESC_TEXT, //表情解析为描述或文本
            factory = BaseBlockMapper(MentionStyle.instance),
            images = outputImage)

        // The observer is attached without a lifecycle owner, and complete is called for each
        // value the LiveData emits.
        RequestRunner.transformAsLiveData(request).observeForever{ result ->
            onRichTextResult(detail, complete, outputImage, result)
        }
    }

    /**
     * 被回复评论的预览文字，带昵称前缀
     */
    @WorkerThread
    fun buildReplyPreview(replyTo: CommentData): CharSequence {
        // Empty text falls back to the image marker when pictures exist, otherwise to an empty
        // string; for example, content "" with one picture gives "[图片]".
        val content = if (replyTo.content.isNullOrEmpty()) {
            if (replyTo.pics.isNullOrEmpty()) "" else "[图片]"
        } else {
            replyTo.content!!
        }
        // Without a member, the plain string is returned and no sticker spans are applied.
        if (replyTo.member == null) {
            return content
        }
        // The nickname prefix sits inside the span, so sticker rendering scans the whole preview,
        // prefix included.
        val span = SpannableString("${replyTo.member?.nickname}: $content")
        StickerSpanRenderer.applySpans(span, StickerDisplayScene.ListDisplay)
        return span
    }


    /**
     * 拼接身份名称与成员标记
     */
    fun buildMemberLabel(member: UserItemData?, memberMark: String?): CharSequence? {
        // Returns null when both parts are empty, the single non-empty part when only one is
        // present, and otherwise the joined form, subject to the width limit below.
        val identityName = member?.memberIdentityName
        if (identityName.isNullOrEmpty() && memberMark.isNullOrEmpty()) {
            return null
        }
        if (!identityName.isNullOrEmpty() && memberMark.isNullOrEmpty()) {
            return member?.memberIdentityName
        }
        if (identityName.isNullOrEmpty() && !memberMark.isNullOrEmpty()) {
            return memberMark
        }
        val name = "${member?.memberIdentityName + " · " + memberMark}"
        var count = 0
        // Width counts characters whose code falls in 0x4e00..0x9fbb as 2 and all others as 1.
        // Above 36, the mark is dropped and only the identity name is returned. For example, 10
        // such characters, the 3-character separator and 12 ASCII characters give 20 + 3 + 12 =
        // 35, so the joined label is kept.
        for (char in name) {
            count += if (char.code in 0x4e00..0x9fbb) 2 else 1
        }
        if (count > 36) {
            return member?.memberIdentityName
        }
        return name
    }

    /**
     * Adds a trailing space to non-empty text; null or empty gives "", so callers can wrap the
     * result in a span without null checks.
     */
    fun appendSpace(text: String?): String {
        if (text.isNullOrEmpty()) {
            return ""
        }
        return "$text "
    }

    /**
     * Spreads the response's side maps onto each record in place. Pics and replies are looked up
     * by the id as a string, and liked is set by whether likes contains the id; a null likes list
     * makes liked null.
     */
    fun bindAllComments(allComments: AllComments) {
        allComments.posts?.record?.forEach { post ->
            post.pics = allComments.pics?.get(post.id.toString())
            post.liked = allComments.likes?.contains(post.id)
            val comment1 = allComments.comments?.get(post.id.toString())
            // Replies are set only when the comments map has an entry with a record for this post;
            // otherwise any existing replies are reset to null.
            post.replies = if (allComments.comments != null && comment1 != null && comment1.record != null) comment1.record!!.toArrayList() else null

            // A post without replies skips the inner loop; return@forEach moves on to the next
            // post, not out of the method.
            if (post.replies.isNullOrEmpty()) {
                return@forEach
            }
            post.replies?.forEach {

                it.pics = allComments.pics?.get(it.id.toString())
                it.liked = allComments.likes?.contains(it.id)
            }
        }
        if (allComments.parent == null) {
            return
        }

        // The parent's pics are filled from the map only when it has none; a null parent id looks
        // up key "0".
        if (allComments.parent?.pics.isNullOrEmpty()) {
            val parentId = allComments.parent?.id ?: 0L
            allComments.parent?.pics = allComments.pics?.get(parentId.toString())
        }
    }

    /**
     * Reply-page counterpart of bindAllComments: liked is set on every record first, then pictures
     * are attached only when the pics map has entries.
     */
    fun bindReplyComments(comments: ReplyComments) {
        comments.comments?.record?.forEach {
            it.liked = comments.likes?.contains(it.id)
        }

        // With no pictures map, the method returns before the parent is handled too.
        if (comments.pics.isNullOrEmpty()) {
            return
        }

        comments.comments?.record?.forEach {
            val pics = comments.pics?.get(it.id.toString())
            // Unlike bindAllComments, a record with no map entry keeps the pics it already had.
            if (pics != null) {
                it.pics = pics
            }
        }

        if (comments.parent == null) {
            return
        }

        if (comments.parent?.pics.isNullOrEmpty()) {
            val parentId = comments.parent?.id ?: 0L
            comments.parent?.pics = comments.pics?.get(parentId.toString())
        }
    }

    /**
     * Builds a list-row comment: the nickname in the list nickname color (or a fallback name when
     * there is no member), a full-width colon, then the content with sticker and mention spans.
     */
    @WorkerThread
    fun buildCommentItemWithNickname(timestamp: Long, commentData: CommentData): CommentItem {
        val content = commentData.content
        val publishTime = formatPostTime(commentData.createTime, timestamp)
        val builder = SpannableStringBuilder()
        builder.append(commentData.member?.nickname ?: "魅友", ForegroundColorSpan(ContextCompat.getColor(GlobalApp(), R.color.galtanor_color_list_comment_nickname)), SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append("：")

        val atList = mutableListOf<MentionSpan>()
        // Null content becomes an empty span. The space is appended at the end, so offsets found
        // in the raw content still fit contentSpan.
        val contentSpan = SpannableString(appendSpace(content))
        StickerSpanRenderer.applySpans(contentSpan, displayScene = StickerDisplayScene.ListDisplay)
        // Each mention is placed at the first occurrence of "@nickname" in the raw content; for
        // example, "hi @Ann" with Ann mentioned gives span 3..7. A nickname not found is skipped,
        // and repeated mentions of one user all land on the first occurrence.
        if (content != null && commentData.ats != null) {
            commentData.ats!!.forEach {
                val userName = "@" + it.nickname
                val start = content.indexOf(userName)
                if (start < 0) {
                    return@forEach
                }
                val mentionSpan = MentionSpan(UserItemData(it.uid, it.nickname), MentionStyle.instance.atUserTextColor)
                contentSpan.setSpan(mentionSpan, start, start + userName.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                atList.add(mentionSpan)
            }
        }
        builder.append(contentSpan)
        return CommentItem(commentData, publishTime, builder, atList)
    }

    /**
     * Same steps as buildCommentItemWithNickname without the nickname prefix, and with stickers
     * rendered for the comment display scene instead of the list scene.
     */
    @WorkerThread
    fun buildCommentItem(timeMillis: Long, commentData: CommentData): CommentItem {
        val content = commentData.content
        val publishTime = formatPostTime(commentData.createTime, timeMillis)
        val contentSpan = SpannableString(appendSpace(content))
        StickerSpanRenderer.applySpans(contentSpan, displayScene = StickerDisplayScene.CommentDisplay)
        val atList = mutableListOf<MentionSpan>()
        if (content != null && commentData.ats != null) {

            commentData.ats?.forEach {
                val userName = "@" + it.nickname
                val start = content.indexOf(userName)
                if (start < 0) {
                    return@forEach
                }
                val mentionSpan = MentionSpan(UserItemData(it.uid, it.nickname), MentionStyle.instance.atUserTextColor)
                contentSpan.setSpan(mentionSpan, start, start + userName.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                atList.add(mentionSpan)
            }
        }

        return CommentItem(commentData, publishTime, contentSpan, atList)
    }

    /**
     * Builds one timeline row for a member activity, or returns null when the block has no detail
     * or no member.
     */
    fun buildDynamicItem(serverTime: Long, itemBlock: MemberDynamicBlock.PostCommon): TimelineItem? {
        itemBlock.detail ?: return null
        itemBlock.member ?: return null
        // The action label follows the block's subtype, and a subtype not listed here gets an
        // empty label.
        val action = if (itemBlock is MemberDynamicBlock.PostLike) {
            getStringRes(R.string.member_dynamic_action_post_like)
        } else if (itemBlock is MemberDynamicBlock.PostContent) {
            getStringRes(R.string.member_dynamic_action_post_content)
        } else if (itemBlock is MemberDynamicBlock.PostComment) {
            getStringRes(R.string.member_dynamic_action_post_comment)
        } else if (itemBlock is MemberDynamicBlock.PostCollect) {
            getStringRes(R.string.member_dynamic_action_post_collect)
        } else if (itemBlock is MemberDynamicBlock.PostVote) {
            getStringRes(R.string.member_dynamic_action_partake_vote)
        } else if (itemBlock is MemberDynamicBlock.PostEnroll) {
            getStringRes(R.string.member_dynamic_action_partake_enroll)
        } else {
            ""
        }

        val picSpan = SpannableStringBuilder()
        // hasDescription is read before parsing, so it reflects only the imageDescription supplied
        // by the server.
        val hasDescription = !itemBlock.detail?.imageDescription.isNullOrEmpty()
        //解析内容
        if (!itemBlock.detail?.content.isNullOrEmpty()) {
            val mediaList = mutableListOf<PostMedia>()
            val paragraphItem = PostItemComposer.parseContent(itemBlock.detail?.content, mediaList)
            if (paragraphItem == null) {
                itemBlock.detail?.imageDescription?.let {
                    picSpan.append(it)
                    StickerSpanRenderer.applySpans(picSpan, StickerDisplayScene.ListDisplay)

                }
            } else {
                if (itemBlock.detail?.imageDescription.isNullOrEmpty()) {
                    picSpan.append(paragraphItem.combine)//解析内容排版
                } else {
                    itemBlock.detail?.imageDescription?.let {
                        picSpan.append(it)
                        StickerSpanRenderer.applySpans(picSpan, StickerDisplayScene.ListDisplay)
                    }
                }
                // Only when parsing succeeded does the first inline media overwrite detail.image
                // on the bean, which is then passed through withDefaultImage below.
                if (mediaList.isNotEmpty()) {
                    itemBlock.detail?.image = mediaList.firstOrNull()?.mediaUrl
                }
            }
        } else { //没有可解析的描述内容
            itemBlock.detail?.imageDescription?.let {
                picSpan.append(it)
                StickerSpanRenderer.applySpans(picSpan, StickerDisplayScene.ListDisplay)
            }
        }

        // Only comment activities get sticker rendering and a trailing space; other subtypes pass
        // detail.text through, possibly null.
        val commentSpan: CharSequence? = if (itemBlock is MemberDynamicBlock.PostComment) {
            val span = SpannableString(appendSpace(itemBlock.detail?.text))
            if (span.isNotEmpty()) {
                StickerSpanRenderer.applySpans(span, StickerDisplayScene.ListDisplay)
            }
            span
        } else {
            itemBlock.detail?.text
        }

        // The member and detail were checked by the early returns at the top, so the !! here rely
        // on those checks.
        return TimelineItem(
            itemBlock.member!!,
            formatPostTime(itemBlock.detail!!.createTime, serverTime),
            action,
            itemBlock,
            commentSpan,
            picSpan,
            withDefaultImage(itemBlock.detail?.image),
            hasDescription,
            itemBlock.detail?.commentImages)
    }

    /**
     * Returns null without a poll. Options are parsed from their JSON string, and JSON that fails
     * to parse gives null options instead of throwing.
     */
    fun buildVoteModel(timestamp: Long, data: PostDetailData): VoteDetailModel? {
        data.poll ?: return null
        val newTypeToken = VoteOptionListToken()
        val type: Type = newTypeToken.type
        val options: MutableList<VoteOptionItemState>? = runCatching<MutableList<VoteOptionItemState>> {
            Gson().fromJson(data.poll?.options, type)
        }.getOrNull()

        // Each option is marked chosen when polledIds contains its id; with no polledIds, choose
        // becomes null.
        options?.forEach { option ->
            option.choose = data.polledIds?.contains(option.optionId)
        }
        val choose = data.polledIds?.isNotEmpty() == true
        // Overdue takes precedence over having voted: a user who voted on an ended poll still gets
        // event_overdue.
        val state = when {
            isOverdue(timestamp, data.poll!!.endTime) -> "event_overdue"
            choose -> "has_vote"
            else -> "not_vote"
        }

        val model = VoteDetailModel(
            data.poll?.multiple,
            data.poll?.title,
            options,
            data.poll?.endTime ?: 0,
            data.poll?.maxCount ?: 0,
            data.id,
            timestamp,
            data.poll?.voters ?: 0,
            state,
            data.isContentDraft == 1) //判断是否是草稿


        model.updateTotalVoters()

        return model
    }

    /**
     * Returns null without enrollment data, and field JSON that fails to parse gives null fields.
     */
    fun buildEnrollModel(timestamp: Long, data: PostDetailData): EnrollDetailModel? {
        data.enter ?: return null
        val newTypeToken = EnrollFieldListToken()
        val type: Type = newTypeToken.type
        val fields: List<PostEnrollField>? = runCatching<List<PostEnrollField>> {
            Gson().fromJson(data.enter?.field, type)
        }.getOrNull()

        // Only required, multiple and title are carried over, with 1 mapping to true and any other
        // value to false.
        val newFields: ArrayList<IxnoRixItemState>? = if (fields != null) {
            val tempList = arrayListOf<IxnoRixItemState>()
            fields.forEach {
                tempList.add(IxnoRixItemState(
                    required = it.required == 1,
                    multiple = it.multiple == 1,
                    title = it.title))
            }
            tempList
        } else {
            null
        }
        // A null enterApplied counts as not applied.
        val state = data.enterApplied == true
        val date = TimeUtil.formatTime(data.enter!!.dateline, "yyyy-MM-dd   HH:mm")

        // A limit of 0 or less turns that check off. For example, applyNumber 50 with
        // appliedNumber 50 is full, while applyNumber 0 is never full.
        val overNum = data.enter!!.applyNumber > 0 && data.enter!!.appliedNumber >= data.enter!!.applyNumber
        val peopleOverNum = data.enter!!.number > 0 && data.enter!!.confirmNumber >= data.enter!!.number
        // Having applied outranks a full quota; overdue is passed as its own argument rather than
        // folded into stateNew.
        val stateNew = when {
            state -> "has_enroll"
            overNum || peopleOverNum -> "quota_none"
            else -> "not_enroll"
        }

        val overdue = isOverdue(timestamp, data.enter!!.endTime)

        logDebug("PostUtil", "投票数据:${data.enter}")
        return EnrollDetailModel(
            data.enter!!.title,
            data.enter!!.dateline,
            data.enter!!.description,
            data.enter!!.applyNumber,
            data.enter!!.number,
            data.enter!!.place,
            0,
            data.enter!!.endTime,
            newFields,
            data.id,
            state,
            data.enter!!.confirmNumber,
            data.enter!!.appliedNumber,
            timestamp,
            stateNew,
            overdue, //活动报名时间已过的报名状态
            formattedDate = date,
            isDraft = data.isContentDraft == 1) //判断是否是草稿
    }

    /**
     * A null image and one specific placeholder address both map to the second placeholder; any
     * other value, including an empty string, is returned unchanged.
     */
    fun withDefaultImage(image: String?): String {
        if (image == null) {
            return "https://cdn.example/static/defaultimage2.png"
        }
        if (image == "https://cdn.example/static/defaultimage.png") {
            return "https://cdn.example/static/defaultimage2.png"
        }
        return image
    }

    /**
     * Applies a vote response to the model in place, and response.data must be non-null for the !!
     * to pass. Options missing from the response keep their old voter count, but choose is
     * recomputed for every option from voted.
     */
    fun applyVoteResponse(updateTarget: VoteDetailModel, response: Resource<PostUserVoteResponse>) {
        updateTarget.voteOptions?.forEach {
            val data = response.data!!.options.find { option -> option.optionId == it.optionId }
            if (data != null) {
                it.voters = data.voters
            }
            it.choose = response.data!!.voted.contains(it.optionId)
        }
        // Falls back to ServerClock when the response carries no timestamp.
        updateTarget.receiveTime = response.timestamp ?: ServerClock.currentTimeMillis()
        updateTarget.phaseState = "has_vote"
        updateTarget.updateTotalVoters()
    }

    /**
     * 更新帖子及其评论中同一用户的信息
     * @param detail 帖子
     * @param member 新的用户信息
     */
    fun updateMember(detail: PostDetailData, member: UserItemData) {
        // Swaps in the new user for the post author and any top-level comment author with the same
        // uid; replies nested in comments are not visited.
        detail.member?.takeIf { it.uid == member.uid }?.let {
            detail.member = member
        }
        detail.comments?.forEach { comment ->
            comment.member?.takeIf { it.uid == member.uid }?.let {
                comment.member = member
            }
        }
    }


    fun normalizeTime(timeMillis: Long): Long {
        return TimeUtil.normalizeToMillis(timeMillis)
    }

    /**
     * True only when time1 is strictly later than time2 after normalization, so equal times are
     * not overdue.
     */
    fun isOverdue(time1: Long, time2: Long): Boolean {
        val currentTime = normalizeTime(time1)
        val endTime = normalizeTime(time2)
        return currentTime > endTime
    }

    /**
     * Formats the time left until compareTime. Under an hour gives minutes, floored with a minimum
     * of 1; under a day gives hours; then days, and from 31 days months as days / 30. For example,
     * 45 days gives 1 month and 30 days gives 30 days. A past target makes timeLeft negative,
     * which lands in the first branch and shows 1 minute.
     */
    fun formatElapsedTime(compareTime: Long, currentTime: Long): String {
        val target = normalizeTime(compareTime)
        val now = normalizeTime(currentTime)
        val timeLeft = target - now
        return when {
            timeLeft < ONE_HOUR_MILLIS -> {
                val minutes = TimeUnit.MILLISECONDS.toMinutes(timeLeft)
                val safeMinutes = maxOf(1, minutes)
                "${safeMinutes}分钟"
            }
            timeLeft < ONE_HOUR_MILLIS *24 -> {
                val hours = TimeUnit.MILLISECONDS.toHours(timeLeft)
                val safeHours = maxOf(1, hours)
                "${safeHours}小时"
            }
            else -> {
                val days = timeLeft/(ONE_HOUR_MILLIS *24)
                if(days < 31) {
                    "${days}天"
                } else {
                    val month = days / 30
                    "${month}个月"
                }

            }
        }
    }

    /**
     * Below 10000 the plain number is returned; otherwise the count is shown in units of ten
     * thousand with one truncated decimal. For example, 12345 gives "1.2w" and 20500 gives "2w"
     * because its thousands digit is 0.
     */
    fun formatCount(count: Int): String {
        return if (count < 10000) {
            "$count"
        } else {
            val tenThousands = count / 10000
            val thousands = (count - tenThousands * 10000) / 1000
            if (thousands == 0) {
                "${tenThousands}w"
            } else {

                "${tenThousands}.${thousands}w"
            }
        }
    }

    /**
     * Relative publish time: up to one minute is "just now", then minutes, then hours (floored, so
     * 90 minutes gives 1 hour). After that come fixed day labels, and from 72 hours an absolute
     * date from formatDate. A future time gives a negative elapsed value and shows "just now".
     */
    fun formatPostTime(compareTime: Long, currentTime: Long): String {
        // 转换为毫秒数
        val targetTs = normalizeTime(compareTime)
        val nowTs = normalizeTime(currentTime)
        val elapsed = nowTs - targetTs

        return when {
            elapsed <= ONE_MINUTE_MILLIS -> GlobalApp().getString(R.string.post_time_just_now)
            elapsed < ONE_HOUR_MILLIS -> {
                val minutes = TimeUnit.MILLISECONDS.toMinutes(elapsed)
                val safeMinutes = maxOf(1, minutes)
                GlobalApp().getString(R.string.post_time_minutes, safeMinutes.toString())
            }
            elapsed < ONE_HOUR_MILLIS *24 -> {
                val hours = TimeUnit.MILLISECONDS.toHours(elapsed)
                val safeHours = maxOf(1, hours)
                GlobalApp().getString(R.string.post_time_hours, safeHours.toString())
            }
            // Elapsed times in [24h, 48h) show 1 day and times in [48h, 72h) show 2 days.
            elapsed < ONE_HOUR_MILLIS *24 *2 -> GlobalApp().getString(R.string.post_time_days, "1")
            elapsed < ONE_HOUR_MILLIS *24 *3 -> GlobalApp().getString(R.string.post_time_days, "2")
            else -> formatDate(targetTs, nowTs)
        }
    }

    /**
     * Calendar uses the device's default time zone. The year is left out when both instants fall
     * in the same calendar year, and month and day are zero-padded, giving for example 03月07日.
     */
    fun formatDate(timeMillis: Long, currentTime: Long): String {
        val now = Calendar.getInstance().apply { timeInMillis = currentTime }
        val target = Calendar.getInstance().apply { timeInMillis = timeMillis }

        val year = target.get(Calendar.YEAR)
        val month = target.get(Calendar.MONTH) + 1
        val day = target.get(Calendar.DAY_OF_MONTH)

        return if (now.get(Calendar.YEAR) == year) {
            "${month.pad()}月${day.pad()}日"
        } else {
            "${year}年${month.pad()}月${day.pad()}日"
        }
    }

    fun hasVideo(detail: PostDetailData): Boolean {
        return (detail.videos?.size ?: 0) > 0 && detail.videos?.firstOrNull()?.path.isNullOrEmpty()
    }

    /**
     * 帖子没有图片或视频时，从富文本媒体项补全
     */
    fun fillMediaFromRich(richItems: List<PostMedia>, postDetail: PostDetailData) {
        // Only a null or empty list is filled, and existing pics or videos are kept. Each added
        // entry takes width, height and url from the rich item, with null for the third field and
        // 0 for the last.
        if (postDetail.pics.isNullOrEmpty()) {
            // If the rich items hold no image, pics becomes an empty list instead of staying null.
            postDetail.pics = mutableListOf<PostPicInfo>().apply {
                richItems.forEach { item ->
                    if (item.mediaType == MediaType.IMAGE) {
                        add(PostPicInfo(item.width, item.height, null, item.mediaUrl, 0L))
                    }
                }
            }
        }

        if (postDetail.videos.isNullOrEmpty()) {
            postDetail.videos = mutableListOf<PostPicInfo>().apply {
                richItems.forEach { item ->
                    if (item.mediaType == MediaType.VIDEO) {
                        add(PostPicInfo(item.width, item.height, null, item.mediaUrl, 0L))
                    }
                }
            }
        }
    }

    /**
     * Pads to two digits: 7 gives "07" and 12 gives "12".
     */
    private fun Int.pad(): String = if (this < 10) "0$this" else "$this"


    /**
     * 点击编辑或重新编辑帖子
     *
     * @param detail PostDetailData 帖子数据
     * @param component component 帖子详情本身
     * @param autoJump autoJump 编辑后是否自动跳页
     * @param onSuccess ((PostDetailData, List<StoreProductItem>?) -> Unit)? 编辑成功回调
     */
    fun prepareEdit(detail: PostDetailData, component: PageHost, autoJump: Boolean, onSuccess: ((PostDetailData, List<StoreProductItem>?) -> Unit)? = null){
        // The progress shown here is hidden later by EditPostCallback, not by this method.
        component.showProgress()
        queryStoreProducts(detail.content, EditPostCallback(component, detail, autoJump, onSuccess))
    }


    /**
     * Null or empty content gets an empty success immediately, on the calling thread. Otherwise
     * parsing and the network request run in the background and the callback arrives on the UI
     * thread.
     */
    fun queryStoreProducts(json: String?, callback: (Resource<List<StoreProductItem>>) -> Unit) {
        if (json.isNullOrEmpty()) {
            callback(Resource(true, emptyList()))
            return
        }
        ThreadUtil.runInBackgroundDelayed({
            loadStoreProducts(json, callback)
        })
    }
}

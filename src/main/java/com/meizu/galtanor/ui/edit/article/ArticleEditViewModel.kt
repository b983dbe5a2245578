/*
 * Backs the article editor screen by holding the attached vote and enrollment models, the current
 * text style flags and a shared flow of edit actions that the UI collects to change its block
 * list. Results from the media, enroll, vote and product pickers arrive in onActivityResult under
 * request codes 2000 to 2005 and are turned into edit actions through emitRequest. Re-editing
 * converts a post detail on a background thread and posts a PostDraft. Publishing hands the
 * caller's blocks, together with the stored vote and enroll models, to a publish task chain.
 * Validation, limits and delete-dialog text are computed from the block list the caller passes in.
 */
package com.meizu.galtanor.ui.edit.article

import android.app.Application
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amap.api.services.core.PoiItem
import com.meizu.baselibs.utils.notifyChanged
import com.meizu.galtanor.entity.MediaItem
import com.meizu.galtanor.ui.edit.enroll.model.EnrollCreateModel
import com.meizu.galtanor.ui.edit.enroll.model.EnrollDetailModel
import com.meizu.galtanor.ui.edit.vote.model.VoteCreateModel
import com.meizu.galtanor.ui.edit.vote.model.VoteDetailModel
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StoreProductItem
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.net.bean.UserItemData
import com.cyderix.dreamcar.R
import app.common.AppConfigCache
import app.ui.dialog.ConfirmDialogSettings
import post.edit.PostDraft
import app.article.editor.PublishTaskChain
import editor.model.CoverMediaBlock
import editor.model.EditAction
import editor.model.EditorBlock
import editor.model.MediaBlock
import editor.model.ParagraphType
import editor.model.StyleFlags
import editor.model.TextParagraph
import store.item.model.ViewDataWrapper
import app.ui.host.PageHost
import app.ui.host.activity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.mention.MentionEditor
import app.banner.PostUtil
import app.callback.PollResult
import app.callback.PublishExecutor
import app.editor.render.ConfigBlockMapper
import app.editor.render.PostItem
import app.editor.render.RichTextItem
import app.detail.comment.MentionStyle
import app.util2.ThreadUtil
import transform.RequestRunner
import transform.TransformRequest
import app.util.ServerClock
import app.util.getStringRes
import app.util.navigateForResult

class ArticleEditViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set by buildEditData on re-edit and by request code 2004, and cleared by clearModels.
     * publish and buildDeleteDialogData read it alongside enrollModel.
     */
    var voteModel: VoteCreateModel? = null
    var enrollModel: EnrollCreateModel? = null
    /**
     * buildEditData assigns it the same object it stores in enrollModel.
     */
    var enrollDetailModel: EnrollDetailModel? = null

    /**
     * Holds one StyleFlags instance that is changed in place. notifyChanged republishes it so that
     * observers see each change.
     */
    private val styleFlags = MutableLiveData(StyleFlags())
    val stateLiveData: LiveData<StyleFlags>
        get() = styleFlags
    /**
     * Created with no replay and no buffer, so an action emitted while no collector is active is
     * dropped. The UI must be collecting observeRequests before results come in.
     */
    private val requestFlow = MutableSharedFlow<EditAction>()

    /**
     * Adapter position of the media block being replaced. Request code 2001 ignores its result
     * while this is negative.
     */
    var selectedIndex = -1
    val selectedItems = mutableListOf<ViewDataWrapper>()


    companion object {
        // Runs on a background thread, which is why it uses postValue. It stores the rebuilt vote
        // and enroll models on the view model, then posts a draft. With empty content the draft
        // has no topics and a null block list. Otherwise the transformed items are split: rich
        // text items give only their topic spans, and every other item is wrapped as a block.
        private fun buildEditData(
            detail: PostDetailData,
            liveData: MutableLiveData<PostDraft>,
            circle: CircleItemData?,
            location: PoiItem?,
            viewModel: ArticleEditViewModel,
            request: TransformRequest.PostRequest
        ) {
            val vote = PostUtil.buildVoteModel(ServerClock.currentTime(), detail)
            viewModel.voteModel = vote
            val enroll = PostUtil.buildEnrollModel(ServerClock.currentTime(), detail)
            viewModel.enrollModel = enroll
            // enrollDetailModel and enrollModel now point to the same object.
            viewModel. enrollDetailModel = enroll
            if (detail.content.isNullOrEmpty()) {
                liveData.postValue(
                    PostDraft(
                        detail.title,
                        null,
                        emptyList(),
                        circle,
                        location,
                        null,
                        vote,
                        enroll,
                        null
                    )
                )
            } else {
                // runCatching swallows both a failing transform and a failed cast. In either case
                // list is null and the draft is posted with empty topics and an empty block list.
                val list = runCatching {
                    RequestRunner.transform(request) as MutableList<PostItem>
                }.getOrNull()
                val topics = mutableListOf<TopicsItemData>()
                val dataSource = mutableListOf<ViewDataWrapper>()
                list?.forEach {
                    if (it is RichTextItem) {
                        it.topics.forEach { topicSpan ->
                            topics.add(topicSpan.topicData)
                        }
                    } else {
                        dataSource.add(ViewDataWrapper.wrap(it, it.getViewType()))
                    }
                }
                liveData.postValue(
                    PostDraft(
                        detail.title,
                        null,
                        topics,
                        circle,
                        location,
                        dataSource,
                        vote,
                        enroll,
                        null
                    )
                )
            }
        }
    }

    /**
     * Re-emits the attached model to the UI. A vote takes precedence, an enrollment is emitted
     * only when there is no vote, and nothing is emitted when both are null.
     */
    fun restoreAttachedModel() {
        val vote = voteModel
        if (vote == null) {
            val enroll = enrollModel
            if (enroll != null) {
                emitRequest(EditAction.EnrollModelAction(enroll))
            }
            return
        }
        emitRequest(EditAction.VoteModelAction(vote))
    }

    /**
     * The photo limit counts MediaBlock items and the video limit counts CoverMediaBlock items.
     * Example: 38 media blocks and 5 cover blocks give imageCount 2 and maxVideoCount 0, so mode
     * is "image" with max_photos 2. With 40 media and 2 cover blocks, mode is "video", and it is
     * refused with the limit toast when the config disallows video. The picker's result comes back
     * under request code 2000.
     */
    fun navigateToSelectMedia(uiComponent: PageHost, items: List<EditorBlock>) {
        val mediaCount = items.filterIsInstance<MediaBlock>().size
        val coverCount = items.filterIsInstance<CoverMediaBlock>().size
        // remaining slots: 40 photos and 5 videos per article
        val imageCount = 40 - mediaCount
        val maxVideoCount = 5 - coverCount
        if (imageCount <= 0 && maxVideoCount <= 0) {
            showToast(getStringRes(R.string.media_max_select_tips_article, 40))
            return
        }
        val mode = when {
            imageCount == 0 -> "video"
            maxVideoCount == 0 -> "image"
            else -> "all"
        }
        if (mode == "video" && !AppConfigCache.isVideoAllowed()) {
            showToast(getStringRes(R.string.media_max_select_tips_article, 40))
            return
        }
        uiComponent.activity.navigateForResult("/edit/media_select", 2000) {
            withString("edit_type", "article")
            withInt("max_photos", imageCount)
            withString("choose_mode", mode)
        }
    }

    /**
     * Read-only view of the actions passed to emitRequest.
     */
    fun observeRequests(): SharedFlow<EditAction> {
        return requestFlow.asSharedFlow()
    }

    /**
     * Clears every flag, sets at most one heading flag from the paragraph type, copies the four
     * inline styles, and then notifies observers once. Other paragraph types leave all heading
     * flags off.
     */
    fun updateTextState(textState: TextParagraph) {
        val state = styleFlags.value ?: return
        state.reset()
        when (textState.paragraphType) {
            ParagraphType.H1 -> {
                state.h1Type = true
            }
            ParagraphType.H2 -> {
                state.h2Type = true
            }
            ParagraphType.H3 -> {
                state.h3Type = true
            }
            else -> {}
        }
        state.bold = textState.bold
        state.italic = textState.italic
        state.quote = textState.quote
        state.delete = textState.delete
        styleFlags.notifyChanged()
    }

    /**
     * Only TextParagraph blocks are counted, and whitespace adds to the length. It fails when the
     * list is empty, when the combined text is longer than 5000 characters (exactly 5000 passes),
     * or when every paragraph and the title are blank. Example: an image-only article titled
     * "Trip" passes, but the same article with a blank title fails with the empty-content message.
     */
    fun validatePost(title: String?, items: List<EditorBlock>): Resource<Void> {
        if (items.isEmpty()) {
            return Resource(false, null, 0, getString(R.string.post_content_empty))
        }
        var totalTextLength = 0
        var hasSingleNotEmptyText = false
        items.forEach {
            if (it !is TextParagraph) {
                return@forEach
            }
            val editText = it.editText
            if (editText != null) {
                totalTextLength += editText.length
            }
            if (!editText.isNullOrBlank()) {
                hasSingleNotEmptyText = true
            }
        }
        if (totalTextLength > 5000) {
            return Resource(false, null, 0, getString(R.string.post_content_too_more))
        }
        if (!hasSingleNotEmptyText && title.isNullOrBlank()) {
            return Resource(false, null, 0, getString(R.string.post_content_empty))
        }
        return Resource(true)
    }

    fun clearModels() {
        enrollModel = null
        voteModel = null
    }

    /**
     * Counts product blocks across the whole list. It returns false and shows a toast once ten are
     * present, so a caller may add one only while the count is nine or fewer.
     */
    fun checkProductLimit(items: List<EditorBlock>): Boolean {
        var count = 0
        items.forEach {
            // 159 is the block type of an embedded product
            if (it.getViewType() == 159) {
                count++
            }
        }
        return if (count >= 10) {
            showToastRes(R.string.post_edit_product_add_limit)
            false
        } else {
            true
        }
    }

    /**
     * Clears every flag on the same StyleFlags instance and republishes it.
     */
    fun resetState() {
        val state = styleFlags.value ?: return
        state.reset()
        styleFlags.notifyChanged()
    }

    /**
     * Parses each text paragraph with a new MentionEditor, treating null text as empty. Users
     * found in several paragraphs are added each time they appear.
     */
    fun collectUsers(items: List<EditorBlock>): List<UserItemData> {
        val mentionUsers = mutableListOf<UserItemData>()
        val mentionEditor = MentionEditor(MentionStyle())
        items.forEach {
            if (it !is TextParagraph) {
                return@forEach
            }
            mentionUsers.addAll(mentionEditor.getMentionUsersIn(it.editText ?: ""))
        }
        return mentionUsers
    }

    /**
     * Works the same way as collectUsers but gathers topics. Repeated topics are kept.
     */
    fun collectTopics(items: List<EditorBlock>): List<TopicsItemData> {
        val topicsFromFeed = mutableListOf<TopicsItemData>()
        val mTopicEditor = MentionEditor(MentionStyle())
        items.forEach {
            if (it !is TextParagraph) {
                return@forEach
            }
            topicsFromFeed.addAll(mTopicEditor.getTopicsIn(it.editText ?: ""))
        }
        return topicsFromFeed
    }

    /**
     * An enrollment takes precedence over a vote. An enrollment that is not an EnrollDetailModel,
     * or one with no enrollments, gets confirm and cancel buttons. An EnrollDetailModel with
     * enrollments gets only an acknowledge button. Without an enrollment, a VoteDetailModel with
     * voters gets acknowledge only, and any other vote gets delete and cancel. Callers need a vote
     * or an enrollment attached, because the non-null assertion throws when both are null.
     */
    fun buildDeleteDialogData(): ConfirmDialogSettings {
        if (enrollModel != null) {
            return if (enrollModel !is EnrollDetailModel) {
                ConfirmDialogSettings(
                    getStringRes(R.string.post_delete_confirm_enroll_content),
                    null,
                    getStringRes(R.string.galtanor_confirm),
                    getStringRes(R.string.galtanor_cancel)
                )
            } else if ((enrollModel as EnrollDetailModel).hasEnrollCount > 0) {
                ConfirmDialogSettings(
                    getStringRes(R.string.post_can_not_delete_enroll_content),
                    null,
                    null,
                    null,
                    getStringRes(R.string.already_know)
                )
            } else {
                ConfirmDialogSettings(
                    getStringRes(R.string.post_delete_confirm_enroll_content),
                    null,
                    getStringRes(R.string.galtanor_confirm),
                    getStringRes(R.string.galtanor_cancel)
                )
            }
        } else {
            return if (voteModel!! is VoteDetailModel && (voteModel as VoteDetailModel).voters > 0) {
                ConfirmDialogSettings(
                    getStringRes(R.string.post_can_not_delete_vote_content),
                    null,
                    null,
                    null,
                    getStringRes(R.string.already_know)
                )
            } else {
                ConfirmDialogSettings(
                    getStringRes(R.string.post_special_delete_vote_content),
                    null,
                    getStringRes(R.string.delete),
                    getStringRes(R.string.galtanor_cancel)
                )
            }
        }

    }

    /**
     * resultCode is not checked, so any return with usable extras is applied. A missing intent,
     * empty extras or a negative index means nothing is emitted.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            2000 -> {
                val medias = data?.getParcelableArrayListExtra<MediaItem>("medias")
                if (medias.isNullOrEmpty()) return
                emitRequest(EditAction.SetMediasAction(medias))
            }

            2001 -> {
                val medias = data?.getParcelableArrayListExtra<MediaItem>("medias")
                if (medias.isNullOrEmpty()) return
                // Only the first returned media replaces the selected block. The rest are ignored.
                val adapterIndex = selectedIndex.takeIf {
                    it >= 0
                } ?: return
                emitRequest(EditAction.ReplaceMediaAction(adapterIndex, medias.first()))
            }

            2002 -> {
                // Deletion happens only when the delete flag is true and a non-negative index is
                // present.
                if (data?.getBooleanExtra("delete", false) == true) {
                    val mediaIndex = data.getIntExtra("index", -1).takeIf {
                        it >= 0
                    } ?: return
                    emitRequest(EditAction.DeleteMediaAction(mediaIndex))
                }
            }

            2003 -> {
                if (data == null) return
                val enrollModel = data.getParcelableExtra<EnrollCreateModel>("key_enroll_model") ?: return
                // Stored before emitting so that publish and the delete dialog see the new
                // enrollment. Code 2004 does the same for the vote.
                this.enrollModel = enrollModel
                emitRequest(EditAction.EnrollModelAction(enrollModel))
            }

            2004 -> {
                if (data == null) return
                val voteModel = data.getParcelableExtra<VoteCreateModel>("key_vote_model") ?: return
                this.voteModel = voteModel
                emitRequest(EditAction.VoteModelAction(voteModel))
            }

            2005 -> {
                val product = data?.getParcelableExtra<StoreProductItem>("key_select_product") ?: return
                emitRequest(EditAction.ProductAction(product))
            }
        }
    }

    /**
     * The vote and enroll models come from this view model, not from parameters, so they must
     * already have been set by re-edit or picker results. The returned LiveData is whatever
     * PublishExecutor.start produces.
     */
    fun publish(
        title: String?,
        content: List<EditorBlock>,
        circle: CircleItemData?,
        topics: List<TopicsItemData>?,
        location: PoiItem?,
        reeditData: PostDetailData?,
        useForDraft: Boolean,
        publishNow: Boolean,
        scheduleTime: Long,
    ): LiveData<Resource<PollResult>> {
        val publishChain = PublishTaskChain(
            title,
            content,
            circle,
            location,
            reeditData,
            topics,
            voteModel,
            enrollModel,
            useForDraft,
            publishNow,
            scheduleTime
        )
        return PublishExecutor(publishChain, getApplication()).start()
    }

    /**
     * A circle is created only when the forum id is positive and the forum name is non-empty. The
     * location keeps the detail's name and address, with locationId stored through setDistance. As
     * a side effect this replaces voteModel and enrollModel once the background work runs.
     */
    fun reeditPost(detail: PostDetailData, products: List<StoreProductItem>?): LiveData<PostDraft> {
        val liveData = MutableLiveData<PostDraft>()
        val circle = if (detail.forumId > 0 && !detail.forumName.isNullOrEmpty()) {
            CircleItemData(detail.forumId, detail.forumName)
        } else {
            null
        }
        val location = detail.location?.let {
            val item = PoiItem(null, null, it.name, it.address)
            item.setDistance(detail.locationId)
            return@let item
        }

        val request = TransformRequest.PostRequest(
            detail.content ?: "",
            detail.pics,
            detail.videos,
            products,
            detail.topicIds,
            ConfigBlockMapper(MentionStyle())
        )

        // The conversion runs inside the posted Runnable, so the LiveData returned below holds no
        // value until buildEditData posts one.
        ThreadUtil.runInBackgroundDelayed(Runnable {
            buildEditData(detail, liveData, circle, location, this, request)
        })
        return liveData
    }

    /**
     * Each action is emitted from its own coroutine in viewModelScope, so an emission still
     * pending when the view model is cleared is cancelled.
     */
    fun emitRequest(request: EditAction) {
        viewModelScope.launch {
            requestFlow.emit(request)
        }
    }

}

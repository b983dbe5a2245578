/*
 * Edits an article-style post made of a title field plus a RichArticleEditor that holds
 * paragraphs, media, links, products, mentions and stickers. Requests arrive as EditAction values
 * from the activity-scoped ArticleEditViewModel, and as topic and user events from
 * postEditViewModel, and each is applied to the editor; style changes send the resulting
 * TextParagraph back through updateTextState. Bottom bar clicks open pickers, the vote or enroll
 * pages, or the style bar, and their results return through onResult to the view model.
 * saveContent validates and publishes the title with the editor items, and handleSendResult
 * reports the outcome.
 */
package com.meizu.galtanor.ui.edit.article

import app.ui.host.dismiss
import app.callback.PollResult
import android.view.KeyEvent
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.detail.comment.MentionStyle
import com.meizu.galtanor.databinding.GaltanorFragmentArticleEditBinding
import com.meizu.myplus.func.editor.widgets.RichWidgetEditText
import com.meizu.galtanor.ui.edit.BasePostEditFragment
import com.meizu.galtanor.ui.edit.PostEditViewModel
import com.meizu.galtanor.ui.edit.bar.PostEditBottomBar
import com.meizu.galtanor.ui.edit.bar.PostEditBottomBar.BarItem
import com.meizu.galtanor.ui.edit.vote.model.VoteDetailModel
import com.meizu.galtanor.ui.member.dialog.MemberBindPhoneDialog
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.ServerCodes
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.net.bean.UserItemData
import app.util2.setGone as hideView
import com.meizu.myplusbase.utils.initRecyclerView as setInteractive
import com.meizu.myplusbase.utils.setMaxLength
import com.cyderix.dreamcar.R
import app.ui.dialog.ConfirmDialogBuilder
import editor.model.EditAction
import editor.model.TextParagraph
import app.article.editor.PublishTaskChain
import app.article.editor.RichArticleEditor
import app.banner.launchCollect
import app.gallery.MediaType2
import app.ui.host.ResultListener
import app.util2.KeyboardUtils
import store.item.model.ViewDataWrapper
import app.mention.LinkSpan
import post.edit.PostDraft
import post.edit.PostKind
import interest.TopicsAndUsers
import route.PageRouter
import app.sticker.StickerItem
import app.sticker2.StickerDisplayScene
import app.util.getStringRes
import app.util.navigateForResult
import app.util.navigateFromFragment

/**
 * Implements TopicsAndUsers so postEditViewModel, after setProvider(this), can read topics and
 * users straight from the current editor items, and ResultListener so page results reach onResult.
 */
class ArticleEditFragment : BasePostEditFragment(), ResultListener, TopicsAndUsers {
    /**
     * Set in onCreateView; most uses go through ?. and skip silently when it is null, while
     * onCreateView and setupViews dereference it with !!.
     */
    private var binding: GaltanorFragmentArticleEditBinding? = null
    /**
     * Scoped to the host activity, so its request flow and models are shared with any fragment of
     * that activity that asks for the same type, and they outlive this view.
     */
    private val articleViewModel: ArticleEditViewModel by activityViewModels()
    /**
     * Kept from the last onLinkSpanClicked together with widget; InsertLinkAction edits this pair,
     * and neither is reset afterwards.
     */
    private var linkSpan: LinkSpan? = null
    private var widget: RichWidgetEditText? = null
    /**
     * Starts as a no-op, so input changes are reported nowhere until checkCanExit stores a real
     * callback.
     */
    private var resultCallback: (Boolean) -> Unit = {}
    /**
     * Built in onCreateView for each new view because it needs binding, which exists only after
     * onCreateView inflates it; touching it earlier throws.
     */
    private lateinit var widgetContainer: RichArticleEditor

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching to container, because the fragment manager attaches the
        // returned root itself.
        binding = GaltanorFragmentArticleEditBinding.inflate(inflater, container, false)
        widgetContainer = RichArticleEditor(
            MentionStyle(),
            binding!!.widgetContainer,
            articleViewModel.selectedItems,
        )
        // Both calls use widgetContainer, so they must run after it is built above.
        setupViews()
        observeViewModels()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addResultListener at the end of observeViewModels, so each view registers
        // once and drops its registration when destroyed.
        removeResultListener(this)
    }

    private fun observeViewModels() {
        // Collected in the view lifecycle scope, so the editor only receives requests while a view
        // exists.
        articleViewModel.observeRequests().launchCollect(viewLifecycleOwner.lifecycleScope) {
            when (it) {
                is EditAction.SetMediasAction -> {
                    // A lone video is refused when the editor already holds a card item: one VIDEO
                    // with a card shows the message and inserts nothing, while two medias
                    // including a video, or a video with no card, are inserted.
                    if (it.medias.size == 1 && it.medias.first().kind == MediaType2.VIDEO && widgetContainer.containsCardItem()) {
                        showMessageRes(R.string.media_max_select_single_video)
                    } else {
                        widgetContainer.insertMedia(it.medias)
                    }
                }

                is EditAction.DeleteMediaAction -> {
                    widgetContainer.removeItemAt(it.deleteIndex)
                }

                is EditAction.ReplaceMediaAction -> {
                    widgetContainer.replaceMediaItem(it.replaceIndex, it.replaceMedia)
                }

                is EditAction.ResetAction -> {
                    widgetContainer.addFooter()
                }

                is EditAction.SetLinkAction -> {
                    widgetContainer.insertLink(it.title, it.url)
                }

                is EditAction.SetParagraphTypeAction -> {
                    // Each style setter returns a TextParagraph or null; only a non-null result is
                    // sent to the view model, so the style bar mirrors the paragraph that was
                    // actually changed.
                    val text = widgetContainer.setTypedFlag(it.type, it.enable)
                    if (text != null) {
                        articleViewModel.updateTextState(text)
                    }
                }

                is EditAction.EnableFlagAction -> {
                    val text = widgetContainer.setBoldEnabled(it.enable)
                    if (text != null) {
                        articleViewModel.updateTextState(text)
                    }
                }

                is EditAction.EnableSwitchAction -> {
                    val text = widgetContainer.setDeleteEnabled(it.enable)
                    if (text != null) {
                        articleViewModel.updateTextState(text)
                    }
                }

                is EditAction.EnableOptionAction -> {
                    val text = widgetContainer.setItalicEnabled(it.enable)
                    if (text != null) {
                        articleViewModel.updateTextState(text)
                    }
                }

                is EditAction.EnableToggleAction -> {
                    val text = widgetContainer.setQuoteEnabled(it.enable)
                    if (text != null) {
                        articleViewModel.updateTextState(text)
                    }
                }

                is EditAction.InsertLinkAction -> {
                    // return@launchCollect ends the handling of this one action only; collection
                    // of later actions continues.
                    val widget = widget ?: return@launchCollect
                    val span = linkSpan
                    if (span != null) {
                        widgetContainer.insertLinkSpan(widget, span, it.title, it.url)
                    }
                }

                is EditAction.EnrollModelAction -> {
                    // bottomBar comes from the base class; with ?. nothing is shown when it is
                    // absent.
                    bottomBar?.showFloatWindow(
                        it.model.activityTitle,
                        R.drawable.galtanor_ic_enroll_create_icon
                    )
                }

                is EditAction.VoteModelAction -> {
                    bottomBar?.showFloatWindow(
                        it.model.voteTitle,
                        R.drawable.galtanor_ic_vote_create_icon
                    )
                }

                is EditAction.ProductAction -> {
                    widgetContainer.insertProduct(it.data)
                }
            }
        }
        // Topics and users picked elsewhere become mentions at the editor's current position.
        postEditViewModel.topicEvents.launchCollect(viewLifecycleOwner.lifecycleScope) {
            widgetContainer.insertTopicMention(it)
        }
        postEditViewModel.userEvents.launchCollect(viewLifecycleOwner.lifecycleScope) {
            widgetContainer.insertMention(it)
        }
        // Every sticker panel event, whether a sticker tap or a delete, is routed to
        // handleEditorState.
        stickerViewModel.observeStickerPreview().observe(viewLifecycleOwner) {
            handleEditorState(it)
        }
        postEditViewModel.detailLiveData.observe(viewLifecycleOwner) {
            handlePostDetail(it)
        }
        // With the from_change_edit argument set to true the attached vote and enroll models are
        // cleared; when it is missing or false they are restored.
        if (arguments?.getBoolean("from_change_edit") == true) {
            articleViewModel.clearModels()
        } else {
            articleViewModel.restoreAttachedModel()
        }
        postEditViewModel.setProvider(this)
        addResultListener(this)
    }

    private fun setupViews() {
        // The LengthFilter caps the title at 50 characters, and setMaxLength uses the same limit
        // with the limit message, calling onTitleChanged on edits.
        binding?.etTitle?.filters = arrayOf(InputFilter.LengthFilter(50))
        binding?.etTitle?.setMaxLength(
            50,
            false,
            getStringRes(R.string.post_edit_title_limit),
        ) {
            onTitleChanged()
        }
        widgetContainer.setListener(object : RichArticleEditor.ArticleEditListener {
            override fun onContentChanged() {
                onTitleChanged()
            }

            override fun onItemFocusChanged(focus: Boolean, widget: View, item: ViewDataWrapper) {
                if (!focus) {
                    articleViewModel.resetState()
                } else if (item.viewType == 155) {
                    articleViewModel.updateTextState(item.data as TextParagraph)
                } else {
                    articleViewModel.resetState()
                }
            }

            override fun onLinkSpanClicked(linkSpan: LinkSpan, widget: RichWidgetEditText) {
                // Stored so the InsertLinkAction later sent back by the link dialog can update
                // this exact span in this widget.
                this@ArticleEditFragment.linkSpan = linkSpan
                this@ArticleEditFragment.widget = widget
                ArticleLinkEditDialog.newInstance(false, linkSpan.title, linkSpan.url)
                    .show(parentFragmentManager)
            }
        })
        widgetContainer.setActivity(requireActivity())
        widgetContainer.insertTopic(postEditViewModel.topic)
        // The editor reports a number through this callback, which is handed to updateTopicCount.
        widgetContainer.setHeightCallback {
            postEditViewModel.updateTopicCount(it)
        }
        binding?.widgetContainer?.setInteractive()
        // Opens the keyboard on the title so typing can start at once.
        KeyboardUtils.postShowKeyboard(requireActivity(), binding!!.etTitle)
    }

    private fun showArticleBar(toolbarId: Int) {
        // commitNowAllowingStateLoss adds the bar synchronously, so isArticleBarShown finds it by
        // tag on the next click, and it does not throw if state has already been saved.
        parentFragmentManager.beginTransaction()
            .add(
                toolbarId,
                ArticleBarFragment(),
                ArticleBarFragment::class.java.simpleName,
            )
            .commitNowAllowingStateLoss()
    }

    /**
     * Every branch ends by returning false, including the early return in AddProduct.
     */
    override fun onBottomBarItemClick(item: BarItem, bar: PostEditBottomBar): Boolean {
        when (item) {
            BarItem.AddPicture -> {
                articleViewModel.navigateToSelectMedia(this, widgetContainer.getItemStates())
            }

            BarItem.EditType -> {
                // Acts as a toggle: a shown bar runs its reverse animation and the font status
                // turns off; otherwise the bar is added into the bottom bar's extra container and
                // the status turns on.
                if (isArticleBarShown()) {
                    refreshArticleBar()
                    bar.setFontEditStatus(false)
                } else {
                    showArticleBar(bar.getExtraContentContainerId())
                    bar.setFontEditStatus(true)
                }
            }

            BarItem.SpecialOption -> {
                if (isStickerPanelVisible) {
                    hideStickerPanel()
                }
            }

            BarItem.SpecialEdit -> {
                // Editability comes from the model: a VoteDetailModel with 3 voters, or with
                // phaseState "event_overdue", gives isEditable false, while any other model type
                // gives isEditable true and isEventOverState false.
                val model = articleViewModel.voteModel
                if (model != null) {
                    val isEvent = model is VoteDetailModel
                    val isEventOverState =
                        if (isEvent) (model as VoteDetailModel).phaseState == "event_overdue" else false
                    val isEditable = if (isEvent) {
                        if ((model as VoteDetailModel).voters > 0 || isEventOverState) false else true
                    } else true
                    PageRouter.openVoteCreate(
                        requireActivity(),
                        2004,
                        model,
                        isEditable,
                        isEventOverState,
                    )
                } else {
                    // Reached only when there is no vote model; if the enroll model is also null
                    // nothing opens.
                    articleViewModel.enrollModel?.let {
                        PageRouter.openEnrollCreate(
                            requireActivity(),
                            2003,
                            it
                        )
                    }
                }
            }

            BarItem.SpecialCancel -> {
                ConfirmDialogBuilder.create()
                    .applySettings(articleViewModel.buildDeleteDialogData())
                    .setPositiveCallback {
                        // The confirm callback can run after the view is gone; then it skips
                        // clearing the models and updating the bar.
                        if (view != null) {
                            articleViewModel.clearModels()
                            bottomBar?.updateEditTypeVisibility("article")
                            showMessageRes(R.string.post_enroll_vote_delete_tips)
                        }
                    }
                    .showDialog(parentFragmentManager)
            }

            BarItem.Sticker -> {
                // A sticker or keyboard toggle needs an EditText in focus; any other focused view
                // is ignored.
                val editText = widgetContainer.getFocusedView()
                if (editText is EditText) {
                    toggleKeyboardOrSticker(editText)
                }
            }

            BarItem.AddProduct -> {
                // When checkProductLimit returns false the click returns false right away and the
                // product picker is not opened.
                articleViewModel.checkProductLimit(widgetContainer.getItemStates()) || return false
                navigateForResult("/edit/select_product", 2005)
            }

            else -> {
            }
        }
        return false
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is forwarded unfiltered, and the view model tells them apart by
        // requestCode.
        articleViewModel.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns true when anything has been entered: for example an empty title with one empty
     * TextParagraph returns false, while a single non-text item or two items of any kind return
     * true.
     */
    override fun interceptBackPress(): Boolean {
        if (!binding?.etTitle?.text.isNullOrEmpty()) return true
        val items = widgetContainer.getItemStates()
        return if (items.isEmpty()) {
            false
        } else if (items.size > 1) {
            true
        } else {
            val text = items.first()
            when (text) {
                is TextParagraph -> {
                    // 子项是否已经输入内容
                    !text.editText.isNullOrEmpty()
                }

                else -> {
                    true
                }
            }
        }
    }

    override fun checkCanExit(callback: (Boolean) -> Unit) {
        // Only stored here; the callback first runs at the next onTitleChanged.
        resultCallback = callback
    }

    private fun refreshArticleBar() {
        // The tag matches the one used in showArticleBar; a missing or different fragment is
        // skipped by the safe cast.
        val fragment = parentFragmentManager.findFragmentByTag(ArticleBarFragment::class.java.simpleName)
        (fragment as? ArticleBarFragment)?.reverseAnimation()
    }

    /**
     * Reports input when any TextParagraph has non-blank text after trimming, or else when the
     * title is non-empty without trimming; media and other items never count, so an empty title
     * with one image reports false.
     */
    private fun onTitleChanged() {
        val contentList = widgetContainer.getItemStates()
        var hasInput = contentList.any {
            when (it) {
                is TextParagraph -> {
                    val text = it.editText?.trim()
                    text?.isNotEmpty() == true
                }

                else -> {
                    false
                }
            }
        }
        if (!hasInput) {
            hasInput = !binding?.etTitle?.text.isNullOrEmpty()
        }
        resultCallback(hasInput)
    }

    private fun isArticleBarShown() =
        parentFragmentManager.findFragmentByTag(ArticleBarFragment::class.java.simpleName) != null

    private fun handleEditorState(state: StickerItem) {
        // May be null; then the delete key event is skipped by ?. and the EditText check below
        // fails.
        val editText = widgetContainer.getFocusedView()
        // A deleted sticker state deletes a character in the focused view; a non-null sticker and resource are
        // inserted only when the focus is an EditText.
        if (state.deleted) {
            // A delete tap on the sticker panel deletes one character in the focused editor.
            editText?.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        } else {
            // Both sticker and drawable must be present; a partial state inserts nothing.
            if (state.sticker != null && state.drawable != null && editText is EditText) {
                stickerViewModel.insertSticker(
                    state.sticker,
                    StickerDisplayScene.InputEditor,
                    state.drawable,
                    editText,
                )
            }
        }
    }

    private fun handlePostDetail(detail: PostDetailData?) {
        // Only a non-null detail whose format is not 1 is loaded as a draft into this editor.
        if (detail != null && detail.format != 1) {
            loadDraft(detail)
        }
    }

    override fun getTopics(): List<TopicsItemData?> {
        return articleViewModel.collectTopics(widgetContainer.getItemStates())
    }

    override fun getUsers(): List<UserItemData?> {
        return articleViewModel.collectUsers(widgetContainer.getItemStates())
    }

    private fun loadDraft(detail: PostDetailData) {
        // Each call observes a new LiveData with the view lifecycle, so the draft is applied when
        // it is delivered, not on return.
        articleViewModel.reeditPost(detail, postEditViewModel.products)
            .observe(viewLifecycleOwner) {
                handlePostDraft(it)
            }
    }

    private fun handlePostDraft(draft: PostDraft) {
        // A null title keeps whatever the title field already holds.
        if (draft.title != null) {
            binding?.etTitle?.setText(draft.title)
        }
        postEditViewModel.reset(draft.circle, draft.topics, draft.location)
        // Replaces all editor items with those of the draft.
        widgetContainer.setItems(draft.articleItems)
        val vote = draft.voteModel
        val enroll = draft.enrollModel
        // A vote model wins over an enroll model; with neither, the bar returns to the plain
        // article type.
        if (vote != null) {
            bottomBar?.showFloatWindow(vote.voteTitle, R.drawable.galtanor_ic_vote_create_icon, false)
        } else if (enroll != null) {
            bottomBar?.showFloatWindow(enroll.activityTitle, R.drawable.galtanor_ic_enroll_create_icon, false)
        } else {
            bottomBar?.setEditType("article")
        }
    }

    override fun handleEditType(type: PostKind) {
        // The base handling runs first; only ENROLL and VOTE also open their creation pages,
        // without a model.
        super.handleEditType(type)
        if (type == PostKind.ENROLL) {
            PageRouter.openEnrollCreate(requireActivity(), 2003)
        } else if (type == PostKind.VOTE) {
            PageRouter.openVoteCreate(requireActivity(), 2004)
        }
    }

    override fun onKeyboardStateChanged(isKeyboardVisible: Boolean) {
        super.onKeyboardStateChanged(isKeyboardVisible)
        // The sticker panel is hidden when the keyboard closes, unless
        // consumePendingStickerRestore returns true.
        if (!isKeyboardVisible && !consumePendingStickerRestore()) {
            hideStickerPanel()
        }
    }

    override fun onKeyboardHeightChanged(height: Int) {
        super.onKeyboardHeightChanged(height)
        // Keeps the cursor visible above a keyboard of the given height.
        widgetContainer.scrollToCursor(height)
    }

    private fun handleSendResult(
        saveDraft: Boolean,
        result: Resource<PollResult>
    ) {
        // Called before the result is checked, so it runs for success and for every failure.
        dismiss()
        when {
            // Success message: saveDraft gives the draft message, otherwise a scheduledTime above
            // 0 gives the scheduled message, otherwise the plain success message.
            result.success -> {
                if (saveDraft) {
                    showMessageRes(R.string.post_send_draft_no_schedule_success)
                } else {
                    if (postEditViewModel.scheduledTime > 0L) {
                        showMessageRes(R.string.post_send_draft_scheduled_success)
                    } else {
                        showMessageRes(R.string.post_success)
                    }
                }
                postEditViewModel.reportEvent()
                navigateFromFragment(this, "/post/detail") {
                    this.withString("post_id", (result.data as PublishTaskChain.PublishResult).getPostId())
                }
                // The detail page opens first, then the editor's activity closes.
                activity?.finish()
            }

            // Both codes share the generic failure tip.
            result.code == 1112500100 || result.code == 1112500117 -> {
                showMessageRes(R.string.common_failed_tips)
            }

            result.code == 1112000000 -> {
                showDraftLimitDialog()
            }

            result.code == ServerCodes.shouldBindPhone -> {
                MemberBindPhoneDialog().show(childFragmentManager)
            }

            else -> {
                // An unmatched failure shows the server message only if it is non-null; otherwise
                // nothing is shown.
                result.message?.let {
                    showToast(it)
                }
            }
        }
    }

    override fun saveContent(saveDraft: Boolean) {
        // Without a view nothing is saved and no message is shown.
        val binding = binding ?: return
        val title = binding.etTitle?.text?.toString()
        val items = widgetContainer.getItemStates()
        // Validation comes first; a failure shows its message and publishes nothing.
        val validate = articleViewModel.validatePost(title, items)
        if (!validate.success) {
            validate.message?.let { showToast(it) }
        } else {
            showSnackbar(getString(R.string.post_sending))
            // Topics come from the same items being sent, and the draft and publish-now flags both
            // come from postEditViewModel given saveDraft.
            val model = articleViewModel.publish(
                title = title,
                content = items,
                circle = postEditViewModel.defaultCircle,
                topics = articleViewModel.collectTopics(items),
                location = postEditViewModel.findLocation(),
                reeditData = postEditViewModel.detail,
                useForDraft = postEditViewModel.canSubmit(saveDraft),
                publishNow = postEditViewModel.isPublishable(saveDraft),
                scheduleTime = postEditViewModel.scheduledTime,
            )
            // Each save observes its own new LiveData, so every attempt reports once through
            // handleSendResult.
            model.observe(viewLifecycleOwner) {
                handleSendResult(saveDraft, it)
            }
        }
    }
}

/*
 * A comment-compose panel that combines a 200-character text editor, an @-mention search, a
 * sticker panel and a five-column grid of picked images. Tapping post hides the keyboard, posts a
 * SendCommentEvent through the activity-scoped CommentCommonViewModel and pops the fragment. The
 * fragment-scoped media list and the editor text are copied into commonViewModel in onDestroyView
 * and read back on the next open, so a draft outlives the fragment. The keyboard and the sticker
 * panel share one slot: the skipKeyboardEvent flag and keyboardHeight let a keyboard-closed event
 * tell a switch to stickers apart from a plain dismissal.
 */
package com.meizu.galtanor.ui.details.comment

import app.adapter.event.AdapterChange
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meizu.galtanor.databinding.GaltanorFragmentCommentEditBinding
import com.meizu.galtanor.ui.common.viewmodel.MediaItemViewModel
import com.meizu.galtanor.ui.details.comment.mention.MentionUserHorizontalFragment
import com.meizu.galtanor.ui.details.comment.mention.MentionUserViewModel
import com.meizu.myplusbase.net.bean.CommentData
import com.meizu.myplusbase.ui.BaseUiComponentFragment
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.utils.setTopMargin
import com.cyderix.dreamcar.R
import app.util2.WindowUtils
import app.util.getStringRes
import app.comment.CommentEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.mention.MentionEditor
import app.ui.host.ResultListener
import app.sticker2.StickerDisplayScene
import app.mention.search.SearchInputParser
import app.detail.comment.MentionStyle
import app.util2.KeyboardUtils
import app.util2.ScreenUtils
import app.util2.ViewUtil
import app.util2.logDebug
import app.util2.setGone
import app.util2.setThrottledClickListener
import app.util2.setVisible
import app.util2.sizeOrZero

/**
 * 评论编辑弹窗
 */
class CommentEditFragment : BaseUiComponentFragment(), ResultListener, View.OnClickListener,
    SearchInputParser.SearchCallback {
    /**
     * Set in onCreateView and nulled in onDestroyView, so every later access goes through a null
     * check.
     */
    private var binding: GaltanorFragmentCommentEditBinding? = null
    private var replyComment: CommentData? = null
    private var entrance: String? = null
    /**
     * Only grows; it holds the largest bottom value the keyboard listener has reported and is
     * passed to StickerPanelFragment.createInstance when the panel is first created.
     */
    private var keyboardHeight = 0
    // 跳过下一次键盘收起事件
    private var skipKeyboardEvent = false

    /**
     * These are activity-scoped, so they are shared with other fragments of the same activity and
     * outlive this fragment; commonViewModel keeps draft and mediaItems between openings.
     */
    private val commonViewModel by activityViewModels<CommentCommonViewModel>()
    private val mentionViewModel by activityViewModels<MentionUserViewModel>()
    private val stickerViewModel by activityViewModels<StickerViewModel>()
    /**
     * Fragment-scoped, so its selection is lost with the fragment; onDestroyView copies it into
     * commonViewModel first.
     */
    private val mediaViewModel: MediaItemViewModel by viewModels()
    private val photoAdapter = CommentPhotoAdapter()
    private val mentionSelector = MentionEditor(MentionStyle())
    private val textWatcher = InputTextWatcher()
    /**
     * The same spacing feeds both the grid decoration and the photo-size arithmetic in initViews,
     * so the two stay consistent.
     */
    private val itemSpacing = dimenPx(R.dimen.convert_24px)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Arguments are read before initViews and bindObservers because later code (the hint and
        // the posted event) relies on them.
        binding = GaltanorFragmentCommentEditBinding.inflate(inflater, container, false)
        entrance = arguments?.getString("key_comment_entrance")
        replyComment = arguments?.getParcelable("key_reply_comment")
        initViews()
        bindObservers()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBackPressedCallback()
        // With no nickname the hint becomes "回复 " followed by an empty name.
        replyComment?.let { binding?.etEditBar?.hint = "回复 ${it.member?.nickname ?: ""}" }
        // The callback is set before the watcher is attached so that mention-search callbacks
        // reach this fragment from the first keystroke.
        textWatcher.setCallback(this)
        binding?.etEditBar?.addTextChangedListener(textWatcher)
        binding?.etEditBar?.setSelectionChangeCallback(textWatcher)
        // The 200-character cap matches the sticker-length check in bindObservers and the limit
        // toast in afterTextChanged.
        binding?.etEditBar?.filters = arrayOf(InputFilter.LengthFilter(200))
        binding?.etEditBar?.requestFocus()
        binding?.etEditBar?.let { KeyboardUtils.showKeyboard(requireActivity(), it) }
        binding?.viewMask?.animate()?.alpha(1f)?.setDuration(200)?.start()
        // The draft is restored after the watcher is attached, so setText runs through it and
        // refreshes the submit button.
        commonViewModel.draft?.let { binding?.etEditBar?.setText(it) }
        // Sets the grid's first layout from the saved items; the media observer recomputes
        // visibility and margin on every change.
        if (commonViewModel.mediaItems.sizeOrZero() > 0) {
            binding?.rvPictures?.setVisible()
            binding?.llEditArea?.setTopMargin(dimenPx(R.dimen.convert_30px))
        }
        activity?.let {
            // The listener reports a bottom value that onKeyboardVisibilityChanged uses both as an
            // open/closed test and as a height.
            WindowUtils.addKeyboardListener(it) {
                onKeyboardVisibilityChanged(it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        activity?.let { activity ->
            binding?.let { KeyboardUtils.hideKeyboard(activity, it.etEditBar) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.let {
            WindowUtils.resetSoftInputMode(it.window)
        }
        // State must be saved before binding is nulled; SpannableStringBuilder keeps the text's
        // spans, such as mentions and stickers, in the draft.
        commonViewModel.mediaItems = mediaViewModel.getSelectedMediaItems()
        binding?.etEditBar?.let { commonViewModel.draft = SpannableStringBuilder(it.text) }
        binding = null
        // Pairs with addResultListener in initViews.
        removeResultListener(this)
    }

    /**
     * Every activity result is forwarded, and mediaViewModel decides by requestCode whether it is
     * a media pick.
     */
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mediaViewModel.onMediaSelected(requestCode, resultCode, data)
    }

    override fun onClick(v: View) {
        // Rapid double taps on the same view are dropped.
        if (ViewUtil.isRepeatClick(v)) {
            return
        }
        when (v) {
            binding?.viewChoosePic -> mediaViewModel.openMediaSelector(this)

            binding?.viewAtUser -> onAtUserClicked()

            binding?.viewAddSticker -> toggleStickerPanel()

            // A tap that lands on the root itself, outside the child controls, closes the panel.
            binding?.root -> parentFragmentManager.popBackStack()
        }
    }

    /**
     * Called by SearchInputParser when an @-search begins; the synchronous commit puts the
     * horizontal user list in place before any keyword is delivered.
     */
    override fun onSearchStart() {
        binding?.viewAtUser?.isSelected = true
        binding?.viewAtUserIndicator?.setVisible()
        childFragmentManager.beginTransaction()
            .add(
                R.id.fl_at_user_container,
                MentionUserHorizontalFragment(),
                "MentionUserHorizontalFragment"
            )
            .commitNowAllowingStateLoss()
    }

    /**
     * The mention fragment is not removed here; it is only asked to reverse its animation.
     */
    override fun onSearchCancel() {
        binding?.viewAtUser?.isSelected = false
        binding?.viewAtUserIndicator?.setGone()
        val fragment =
            childFragmentManager.findFragmentByTag("MentionUserHorizontalFragment") as? MentionUserHorizontalFragment
        fragment?.reverseAnimator()
    }

    /**
     * True once three or more users are already mentioned; onAtUserClicked uses it to refuse
     * another "@".
     */
    override fun isSearching(): Boolean {
        return mentionSelector.getMentionUsers().size >= 3
    }

    /**
     * Each keyword switches the shared mention view model to keyword mode and refreshes it.
     */
    override fun onKeywordInput(keyword: String) {
        mentionViewModel.searchMode = "keyword"
        mentionViewModel.keyword = keyword
        mentionViewModel.onRefresh(false)
    }

    private fun initViews() {
        photoAdapter.loadMoreModule.isEnableLoadMore = true
        binding?.etEditBar?.let { mentionSelector.bindEditText(it) }
        // Photo side is (screen width minus both paddings minus five spacings) / 5. For example,
        // with a 1080 px screen, a 54 px padding and 24 px spacing: (1080 − 108 − 120) / 5 = 170.
        val padding = 2 * dimenPx(R.dimen.convert_54px)
        val margin = 5 * itemSpacing
        val photoSize = (ScreenUtils.getScreenWidth(requireContext()) - padding - margin) / 5
        photoAdapter.photoSize = photoSize
        binding?.rvPictures?.adapter = photoAdapter
        binding?.rvPictures?.layoutManager = GridLayoutManager(requireContext(), 5)
        binding?.rvPictures?.addItemDecoration(SpacingItemDecoration(itemSpacing))
        binding?.tvPostComment?.setThrottledClickListener {
            val content = binding?.etEditBar?.text?.toString()
            // Posting is refused only when there is no text and no image, so an image-only comment
            // is allowed.
            if (content.isNullOrEmpty() && !mediaViewModel.hasImages()) {
                showMessageRes(R.string.should_not_empty)
                return@setThrottledClickListener
            }
            binding?.etEditBar?.let {
                KeyboardUtils.hideKeyboard(requireActivity(), it)
            }
            // When the text is null, it is sent as an empty string.
            sendComment(content ?: "")
            parentFragmentManager.popBackStack()
        }
        binding?.root?.setOnClickListener(this)
        binding?.viewChoosePic?.setOnClickListener(this)
        binding?.viewAtUser?.setOnClickListener(this)
        binding?.viewAddSticker?.setOnClickListener(this)

        photoAdapter.addChildClickViewIds(R.id.delete_delegate)
        // Each delete tap removes the item at the adapter position and re-evaluates the post
        // button.
        photoAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.delete_delegate) {
                mediaViewModel.removeMediaItem(position)
                updateSubmitButton()
            }
        }

        // Returning true for ENTER key-down swallows hardware Enter so no line break is typed;
        // pasted line breaks are stripped in the watcher.
        binding?.etEditBar?.setOnKeyListener { v, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_DOWN
        }
        addResultListener(this)
    }

    /**
     * Disabled only when the trimmed text is empty and the grid has no photos; for example, "  "
     * with no images disables it.
     */
    private fun updateSubmitButton() {
        binding?.tvPostComment?.let {
            it.isEnabled =
                !(binding?.etEditBar?.text?.trim().isNullOrEmpty() && photoAdapter.data.isEmpty())
        }
    }

    private fun bindObservers() {
        // Seeds mediaViewModel with the saved items and fills the adapter with the list it
        // returns, so both start from the same data.
        photoAdapter.setNewInstance(mediaViewModel.setMediaItems(commonViewModel.mediaItems).toMutableList())
        updateSubmitButton()
        // Each emission is an AdapterChange. Visibility and margin follow whether any media is
        // selected, then the change is applied to the adapter.
        mediaViewModel.getItemsLiveData().observe(viewLifecycleOwner) {
            if (mediaViewModel.getSelectedMediaItems().isEmpty()) {
                binding?.rvPictures?.setGone()
                binding?.llEditArea?.setTopMargin(dimenPx(R.dimen.convert_20px))
            } else {
                binding?.rvPictures?.setVisible()
                binding?.llEditArea?.setTopMargin(dimenPx(R.dimen.convert_30px))
            }
            it.dispatchTo(photoAdapter)
            //最后一项动画插入，延时滚动到底部
            if (it is AdapterChange.InsertRange) {
                // The 100 ms delay lets the insert animation start before scrolling to the end.
                binding?.rvPictures?.postDelayed({
                    binding?.rvPictures?.smoothScrollToPosition(photoAdapter.data.size)
                }, 100)
            }
            updateSubmitButton()
        }
        // A user picked in the mention list is written into the editor through the watcher, which
        // owns the current @-keyword span.
        mentionViewModel.selectedUser.observe(viewLifecycleOwner) {
            textWatcher.commitMention(it, mentionSelector)
        }

        // Sticker-panel events either act as a backspace (deleted) or insert a sticker. An insert
        // is dropped when it would pass 200 characters; for example, 195 characters plus a
        // 6-character symbol gives 201, so it is ignored.
        stickerViewModel.observeStickerPreview().observe(viewLifecycleOwner) {
            if (it.deleted) {
                mentionSelector.deleteLastChar()
            } else {
                val editText = binding?.etEditBar ?: return@observe
                val editorLength = editText.length()
                if (editorLength + (it.sticker?.symbol?.length ?: 0) > 200) {
                    logDebug("CommentEditor", "editor length is limited!")
                    return@observe
                }
                stickerViewModel.insertSticker(
                    it.sticker!!, StickerDisplayScene.InputEditor, it.drawable!!, editText
                )
            }
        }
    }

    /**
     * If the panel is shown and selected, it is hidden and the keyboard comes back. Otherwise it
     * is created on first use, or shown again, and the keyboard is hidden.
     */
    private fun toggleStickerPanel() {
        val current = childFragmentManager.findFragmentByTag("StickerPanelFragment")
        val isSelectState = binding?.viewAddSticker?.isSelected == true
        //已经展示，取消
        if (current != null && current.isVisible && isSelectState) {
            childFragmentManager.beginTransaction().hide(current)
                .runOnCommit { restoreEditorLayout() }
                .commitNowAllowingStateLoss()
            binding?.viewAddSticker?.isSelected = false
        } else {
            // Only the first creation receives keyboardHeight; later calls re-show the existing
            // instance.
            val trans = if (current == null) {
                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.fl_sticker_panel,
                        StickerPanelFragment.createInstance(keyboardHeight),
                        "StickerPanelFragment"
                    )
            } else {
                childFragmentManager.beginTransaction().show(current)
            }
            // Hiding the keyboard after the commit sets skipKeyboardEvent, so the resulting closed
            // event does not hide the panel that was just shown.
            trans.runOnCommit { hideKeyboardForStickerPanel() }
                .commitNowAllowingStateLoss()
            binding?.viewAddSticker?.isSelected = true
        }
    }

    @Suppress("MagicNumber")
    private fun onKeyboardVisibilityChanged(bottom: Int) {
        if (context == null) return
        // Keeps the largest value ever seen.
        keyboardHeight = keyboardHeight.coerceAtLeast(bottom)
        // An open keyboard always deselects the sticker button. A closed one mirrors the panel,
        // and the panel is hidden unless the close was caused by a switch to stickers.
        if (KeyboardUtils.isKeyboardOpen(bottom)) {
            binding?.viewAddSticker?.isSelected = false
        } else {
            binding?.viewAddSticker?.isSelected = isStickerPanelVisible
            if (consumeSkipKeyboardEvent()) return
            hideStickerPanel()
        }
    }

    /**
     * One-shot: returns true once per set and clears the flag.
     */
    private fun consumeSkipKeyboardEvent() = if (skipKeyboardEvent) {
        skipKeyboardEvent = false
        true
    } else false

    private val isStickerPanelVisible: Boolean
        get() {
            val current = childFragmentManager.findFragmentByTag("StickerPanelFragment")
            return current != null && current.isVisible
        }

    /**
     * Does nothing if the panel was never created.
     */
    private fun hideStickerPanel() {
        val current = childFragmentManager.findFragmentByTag("StickerPanelFragment") ?: return
        childFragmentManager.beginTransaction().hide(current)
            .runOnCommit { resetStickerPanelHidden() }
            .commitNowAllowingStateLoss()
    }

    private fun hideKeyboardForStickerPanel() {
        // Layout is adjusted while the panel takes the keyboard's place; restoreEditorLayout and
        // resetStickerPanelHidden set fitsSystemWindows back to true.
        binding?.clEditorParent?.fitsSystemWindows = false
        binding?.clEditorParent?.setTopMargin(0)
        binding?.etEditBar?.let {
            skipKeyboardEvent = true
            KeyboardUtils.hideKeyboard(requireActivity(), it)
        }
    }

    private fun restoreEditorLayout() {
        binding?.clEditorParent?.fitsSystemWindows = true
        binding?.etEditBar?.let { KeyboardUtils.showKeyboard(requireActivity(), it) }
    }

    private fun resetStickerPanelHidden() {
        binding?.clEditorParent?.fitsSystemWindows = true
        binding?.viewAddSticker?.isSelected = false
    }

    /**
     * While a search is active (button selected), a tap removes the current keyword span. At three
     * mentions it shows a toast. Otherwise it inserts "@".
     */
    fun onAtUserClicked() {
        binding?.let {
            if (it.viewAtUser.isSelected) {//删除@用户
                textWatcher.deleteKeywordSpan(mentionSelector)
            } else if (isSearching()) {
                showToast(getStringRes(R.string.at_user_select_more_than_three, 3.toString()))
            } else {
                binding?.etEditBar?.insertText("@")
            }
        }
    }

    private fun sendComment(comment: String) {
        // Values are read again from arguments. Without an entrance no event is posted, but the
        // post handler still pops the fragment; a missing index defaults to 0.
        val replyComment = arguments?.getParcelable<CommentData>("key_reply_comment")
        val replyIndex = arguments?.getInt("key_reply_index") ?: 0
        val eventTag = arguments?.getString("key_comment_entrance") ?: return
        commonViewModel.postEvent(
            CommentEvent.SendCommentEvent(
                eventTag,
                comment,
                mediaViewModel.getSelectedMediaItems(),
                false,
                replyComment,
                replyIndex,
                mentionSelector.getMentionUsers()
            )
        )
    }

    /**
     * Extends the mention-search parser and adds line-break stripping, a submit-button refresh and
     * the length toast.
     */
    inner class InputTextWatcher : SearchInputParser() {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            super.beforeTextChanged(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)

            s?.run {
                // Line breaks are removed and the cursor moves to the end; for example, "ab\ncd"
                // becomes "abcd" with the cursor at 4. The setText call re-enters this method, but
                // the second pass finds no line break and stops.
                val newText = s.toString().replace("\n", "")
                if (newText != this.toString()) {
                    binding?.etEditBar?.setText(newText)
                    binding?.etEditBar?.setSelection(newText.length)
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            // Launching on Dispatchers.Main defers the work until after the current text-change
            // dispatch. The toast appears whenever the length is at least 200.
            lifecycleScope.launch(Dispatchers.Main) {
                updateSubmitButton()
                if ((s?.length ?: 0) >= 200) {
                    showMessageRes(R.string.comment_text_limit)
                }
            }
        }
    }

    /**
     * Each cell gets spacing on its right and bottom, so a five-column row carries the five
     * spacings subtracted in initViews.
     */
    class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.left = 0
            outRect.right = spacing
            outRect.top = 0
            outRect.bottom = spacing
        }
    }

    companion object {
        /**
         * The argument keys written here are read in onCreateView and sendComment.
         */
        fun newInstance(
            entrance: String,
            replyComment: CommentData?,
            replyOnIndex: Int
        ): CommentEditFragment {
            return CommentEditFragment().apply {
                arguments = Bundle().apply {
                    putString("key_comment_entrance", entrance)
                    putInt("key_reply_index", replyOnIndex)
                    putParcelable("key_reply_comment", replyComment)
                }
            }
        }
    }
}

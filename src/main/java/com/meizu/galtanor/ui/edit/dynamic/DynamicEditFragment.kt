/*
 * Runs the editor for a dynamic post made of a title, a body text and a grid of media tiles. Text
 * watchers on both fields tell the host through a stored callback whether there is anything to
 * submit, and focus changes on either field animate the editor between two constraint sets. Media
 * rows come from DynamicEditViewModel as AdapterChange events, while topic and user picks from the
 * shared post edit view model are inserted into the body through a MentionEditor that also answers
 * TopicsAndUsers queries. saveContent validates, publishes and branches on the result code, and
 * onDestroyView undoes the provider and result listener registered during setup.
 */
package com.meizu.galtanor.ui.edit.dynamic

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.adapter.event.AdapterChange
import app.banner.launchCollect
import app.detail.comment.MentionStyle
import app.mention.MentionEditor
import interest.TopicsAndUsers
import app.sticker2.StickerDisplayScene
import app.ui.host.ResultListener
import app.ui.host.dismiss
import app.util.getStringRes
import app.util.navigateForResult
import app.util.navigateFromFragment
import app.util2.KeyboardUtils
import app.util2.ScreenUtils
import com.meizu.myplus.databinding.GaltanorFragmentDynamicEditBinding
import com.meizu.galtanor.entity.MediaItem
import com.meizu.galtanor.ui.edit.BasePostEditFragment
import com.meizu.galtanor.ui.edit.bar.PostEditBottomBar
import com.meizu.galtanor.ui.member.dialog.MemberBindPhoneDialog
import com.meizu.galtanor.widgets.SimpleOptionDialog
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.ServerCodes
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.net.bean.UserItemData
import com.meizu.myplusbase.utils.dimenFloat as dimen
import com.meizu.myplusbase.utils.setMaxLength as setInputLimit
import com.cyderix.dreamcar.R
import store.item.model.ViewDataWrapper

class DynamicEditFragment : BasePostEditFragment(), ResultListener, TopicsAndUsers{

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that can fire later check it
     * or return early.
     */
    private var binding: GaltanorFragmentDynamicEditBinding? = null
    /**
     * Mirrors the last value from loadingState, which is treated as keyboard visibility.
     */
    private var keyboardShown = false
    /**
     * Set when the keyboard is shown while the body has focus, and cleared once it has been used
     * to reopen the keyboard.
     */
    private var keyboardWasOpened = false
    /**
     * Body top minus a 32px margin, captured once on the first pre-draw.
     */
    private var contentTop = 0f
    private var titleTop = 0f
    private var optionDialog: SimpleOptionDialog? = null

    /**
     * Layout as inflated; restored when an input field loses focus.
     */
    private var defaultConstraints: ConstraintSet? = null
    /**
     * Same as the default layout except that the text editor's top is pinned to the media list's
     * top.
     */
    private var mediaConstraints: ConstraintSet? = null

    private val mViewModel by viewModels<DynamicEditViewModel>()
    private val mediaAdapter = DynamicEditMediaAdapter()
    private val mediaHelper = MentionEditor(MentionStyle())

    /**
     * Replaced in initViews with a size computed from the screen width.
     */
    private var mediaSize = dimen(R.dimen.galtanor_post_media_size)
    private val mediaSpacing = dimen(R.dimen.convert_18px)
    private val spanCount = 3

    /**
     * Receives true when the title or the body is non-empty; it does nothing until checkCanExit
     * stores the host's callback.
     */
    private var callback: (Boolean) -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // initViews, bindListeners and observeViewModel all read the binding or the adapter it
        // configures, so inflation must come first.
        binding = GaltanorFragmentDynamicEditBinding.inflate(inflater, container, false)
        initViews(binding!!)
        bindListeners()
        observeViewModel(savedInstanceState)

        return binding?.root
    }

    private fun initViews(binding: GaltanorFragmentDynamicEditBinding) {
        //默认约束与获取焦点时的约束
        defaultConstraints = ConstraintSet().apply {
            // Cloned before any constraint change, so it records the layout exactly as inflated.
            clone(binding.clEditorParent)
        }
        mediaConstraints = ConstraintSet().apply {
            clone(defaultConstraints)
            connect(R.id.cl_text_editor, ConstraintSet.TOP, R.id.rv_medias, ConstraintSet.TOP)
        }

        //长度限制
        binding.etTitle.filters = arrayOf(InputFilter.LengthFilter(50))
        // Same 5000-character limit that saveContent checks again before publishing.
        binding.etContent.filters = arrayOf(InputFilter.LengthFilter(5000))

        //媒体列表设置
        binding.rvMedias.layoutManager = GridLayoutManager(requireContext(), spanCount)
        // Screen width minus both horizontal paddings and one spacing per column, split across
        // three columns; for example, with a 1080px screen, 24px padding and 18px spacing, (1080 -
        // 48 - 54) / 3 = 326.
        mediaSize = (ScreenUtils.getScreenWidth(requireContext()) -
                dimen(R.dimen.galtanor_common_padding_horizon) * 2 -
                mediaSpacing * (spanCount)) / spanCount
        mediaAdapter.updateItemSize(mediaSize.toInt())
        // Keeps a second spacing decoration from stacking on top of an existing one.
        if (binding.rvMedias.itemDecorationCount > 0) {
            binding.rvMedias.removeItemDecorationAt(0)
        }
        binding.rvMedias.addItemDecoration(SpacingItemDecoration(mediaSpacing.toInt()))
        binding.rvMedias.adapter = mediaAdapter

        //帖子标题限制
        binding.etTitle.setInputLimit(50, false, getStringRes(R.string.post_edit_title_limit)) { editable ->
            val allowSubmit =
                if (editable?.isNotEmpty() == true) true
                else binding.etContent.text?.isNotEmpty() == true
            // The title counts as enough on its own; an empty title falls back to whether the body
            // has text.
            callback(allowSubmit)
        }
        //输入框文本监听
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val allowSubmit =
                    if (s?.isNotEmpty() == true) true
                    else binding.etTitle.text?.isNotEmpty() == true
                // Mirrors the title rule: either field having text allows submitting.
                callback(allowSubmit)
            }
        })
        //标题中拦截回车键
        binding.etTitle.setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent ->
            keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
        }

        //记录输入框位置
        binding.etTitle.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            // Runs on the first draw only; it removes itself and returns true so the frame is
            // still drawn.
            override fun onPreDraw(): Boolean {
                titleTop = binding.etTitle.top.toFloat() - dimen(R.dimen.convert_32px)
                if (binding.etTitle.viewTreeObserver.isAlive) {
                    binding.etTitle.viewTreeObserver.removeOnPreDrawListener(this)
                }
                return true
            }
        })
        binding.etContent.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                contentTop = binding.etContent.top.toFloat() - dimen(R.dimen.convert_32px)
                if (binding.etContent.viewTreeObserver.isAlive) {
                    binding.etContent.viewTreeObserver.removeOnPreDrawListener(this)
                }
                return true
            }
        })

        // The body must be bound before the preselected topic is inserted below.
        mediaHelper.bindEditText(binding.etContent)
        // Each change in the number of topics in the body is reported to the shared view model.
        mediaHelper.setOnCountChanged { count -> postEditViewModel.updateTopicCount(count) }
        postEditViewModel.topic?.let { mediaHelper.insertTopic(it) }
    }

    private fun bindListeners() {
        // Both fields share one handler, so moving focus from title to body fires a false then a
        // true event, and the final state is the focused layout.
        binding?.etTitle?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> updateEditorConstraints(hasFocus) }
        binding?.etContent?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> updateEditorConstraints(hasFocus) }

        //媒体区
        mediaAdapter.addChildClickViewIds(R.id.iv_del)
        // Only the delete icon is registered as a child click, so the position is removed from the
        // view model.
        mediaAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_del) {
                getViewModel().deleteItem(position)
            }
        }
        mediaAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as ViewDataWrapper
            // Tiles of view type 151 open media selection; any other tile opens the preview
            // screen.
            if (data.viewType == 151) {
                getViewModel().openMediaSelect(this)
            } else {
                val item = data.data as MediaItem
                // Request code 2002; the result comes back through onResult, which forwards it to
                // the view model.
                navigateForResult("/edit/media_preview", 2002) {
                    withInt("preview_index", position)

                    // Remote items pass their path; local items pass their thumbnail path.
                    if (item.isRemote)
                        withString("preview_item", item.path)
                    else
                        withString("preview_item", item.thumbPath)
                    withString("media_type", item.kind.name)
                }
            }
        }
        // Paired with removeResultListener in onDestroyView.
        addResultListener(this)
    }

    private fun observeViewModel(saveState: Bundle?) {
        mediaAdapter.draggableModule.isDragEnabled = true
        // The restore flag is true when the fragment is recreated with saved state; the returned
        // list is cast to MutableList for the adapter.
        mediaAdapter.setNewInstance(getViewModel().buildItems(postEditViewModel.mediaItems, saveState != null) as MutableList<ViewDataWrapper>)
        // Every later media list change goes to bindMediaList as an AdapterChange.
        getViewModel().getUiState().observe(viewLifecycleOwner, ::bindMediaList)

        //插入选中的话题与用户
        postEditViewModel.topicEvents.launchCollect(viewLifecycleOwner.lifecycleScope) {
            mediaHelper.insertTopic(it)
        }
        postEditViewModel.userEvents.launchCollect(viewLifecycleOwner.lifecycleScope) {
            mediaHelper.insertUser(it)
        }
        // Each boolean from loadingState is handled as a keyboard visibility change.
        postEditViewModel.loadingState.observe(viewLifecycleOwner) {
            onKeyboardVisibilityChanged(it)
        }
        // A delete event removes the last character of the body; otherwise the sticker is inserted
        // into the body only if both sticker and drawable are present and the view still exists.
        stickerViewModel.observeStickerPreview().observe(viewLifecycleOwner) {
            if (it.deleted) mediaHelper.deleteLastChar()
            else if (it.sticker != null && it.drawable != null && binding != null) {
                stickerViewModel.insertSticker(
                    it.sticker,
                    StickerDisplayScene.InputEditor,
                    it.drawable,
                    binding!!.etContent
                )
            }
        }
        // Only details with format 1 are loaded as a draft.
        postEditViewModel.detailLiveData.observe(viewLifecycleOwner) {
            if (it != null && it.format == 1) loadDraft(it)
        }
        // Lets the shared view model query this fragment for its topics and users; undone in
        // onDestroyView.
        postEditViewModel.setProvider(this)
    }

    override fun getTopics(): List<TopicsItemData> = mediaHelper.getTopics()
    override fun getUsers(): List<UserItemData> = mediaHelper.getMentionUsers()

    private fun bindMediaList(change: AdapterChange) {
        change.dispatchTo(mediaAdapter)
    }

    fun getViewModel(): DynamicEditViewModel = mViewModel

    fun loadDraft(data: PostDetailData) {
        // Fills the title and body, resets circle, topics and location, replaces media only when
        // the draft has any, and marks the bottom bar as a dynamic edit.
        getViewModel().loadDetail(data).observe(viewLifecycleOwner) {
            with(it) {
                if (title != null) binding?.etTitle?.setText(title)
                if (content != null) binding?.etContent?.setText(content.combine)
                postEditViewModel.reset(circle, topics, location)

                if (mediaItems.isNullOrEmpty().not()) {
                    mediaAdapter.replaceItems(getViewModel().buildItems(mediaItems))
                }

                bottomBar?.setEditType("dynamic")
            }
        }
    }

    override fun checkCanExit(callback: (Boolean) -> Unit) {
        super.checkCanExit(callback)
        // Stored after the base call so that later text changes report submit state through it.
        this.callback = callback
    }

    override fun saveContent(saveDraft: Boolean) {
        // Does nothing when the view has already been destroyed.
        val binding = binding ?: return

        val title = binding.etTitle.text?.toString()
        val content = binding.etContent.text
        //内容空校验
        if (content?.trim().isNullOrEmpty() && title?.trim().isNullOrEmpty()) {
            showMessageRes(R.string.post_content_empty)
            return
        }

        //内容超长校验
        if (content?.length ?: 0 > 5000) {
            showMessageRes(R.string.post_content_too_more)
            return
        }

        showSnackbar(getString(R.string.post_sending))

        getViewModel().publish(
            title,
            content,
            postEditViewModel.defaultCircle, postEditViewModel.findLocation(), postEditViewModel.detail,
            mediaHelper.getTopics(), postEditViewModel.canSubmit(saveDraft),
            postEditViewModel.isPublishable(saveDraft), postEditViewModel.scheduledTime
        ).observe(viewLifecycleOwner) {
            // The snackbar is dismissed on every result, success or failure.
            dismiss()
            if (it.success) {
                // A draft save takes priority; a scheduledTime above zero means scheduled;
                // anything else is an immediate post.
                if (saveDraft) {
                    showMessageRes(R.string.post_send_draft_no_schedule_success)
                } else if (postEditViewModel.scheduledTime > 0) {
                    showMessageRes(R.string.post_send_draft_scheduled_success)
                } else {
                    showMessageRes(R.string.post_success)
                }
                postEditViewModel.reportEvent()
                // Opens the new post by the returned id and then closes the editor's activity.
                navigateFromFragment("/post/detail") {
                    withString("post_id", it.data!!.id)
                }
                activity?.finish()
            } else {
                // Two codes show a generic failure, 1112000000 shows the draft limit dialog, and
                // the phone-binding code shows the bind dialog; any other failure shows the server
                // message if there is one.
                if (it.code == 1112500100 || it.code == 1112500117) {
                    showMessageRes(R.string.common_failed_tips)
                } else if (it.code == 1112000000) {
                    showDraftLimitDialog()
                } else if (it.code == ServerCodes.shouldBindPhone){
                    val bindPhoneDialog = MemberBindPhoneDialog()
                    bindPhoneDialog.show(childFragmentManager)
                }else {
                    it.message?.let { message -> showToast(message) }
                }
            }
        }
    }

    override fun onBottomBarItemClick(
        clickItem: PostEditBottomBar.BarItem,
        bottomBar: PostEditBottomBar
    ): Boolean {
        if (clickItem == PostEditBottomBar.BarItem.Sticker) {
            binding?.apply {
                toggleKeyboardOrSticker(etContent)
            }
        } else if (clickItem == PostEditBottomBar.BarItem.AddPicture) {
            getViewModel().openMediaSelect(this)
        }
        // Always returns false for both handled and unhandled items.
        return false
    }

    override fun onKeyboardStateChanged(hasOpen: Boolean) {
        super.onKeyboardStateChanged(hasOpen)
        if (binding == null) return
        if (!hasOpen) {
            // If a pending sticker restore is consumed, focus and the sticker panel are left as
            // they are.
            if (consumePendingStickerRestore()) return
            // Clearing focus fires the focus listeners, which animate back to the default
            // constraints.
            if (binding!!.etTitle.hasFocus()) binding!!.etTitle.clearFocus()
            if (binding!!.etContent.hasFocus()) binding!!.etContent.clearFocus()
            hideStickerPanel()
        }
    }

    /**
     * Reopens the keyboard once after it closes, if it had been shown while the body had focus:
     * true with body focus sets the flag, and the next false clears it and posts a show.
     */
    private fun onKeyboardVisibilityChanged(it: Boolean) {
        keyboardShown = it
        if (keyboardShown && binding?.etContent?.hasFocus() == true) {
            keyboardWasOpened = true
        }
        if (!keyboardShown && keyboardWasOpened) {
            //键盘关闭时保持编辑
            keyboardWasOpened = false
            binding?.let { KeyboardUtils.postShowKeyboard(requireActivity(), it.etContent) }
        }
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        getViewModel().onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns true when the media list holds more than the placeholder or either field has text;
     * false only when all three are empty.
     */
    override fun interceptBackPress(): Boolean {
        if (!getViewModel().isPlaceholderOnly()) {
            return true
        }
        if (binding?.etTitle?.text.isNullOrEmpty().not()) {
            return true
        }
        if (binding?.etContent?.text.isNullOrEmpty().not()) {
            return true
        }
        return false
    }

    //输入框焦点变化时以过渡动画切换约束
    private fun updateEditorConstraints(hasFocus: Boolean) {
        // Constraint changes applied after beginDelayedTransition are animated over 200ms.
        val transition = AutoTransition().setDuration(200)
        TransitionManager.beginDelayedTransition(binding!!.clEditorParent, transition)
        if (hasFocus) {
            mediaConstraints?.applyTo(binding!!.clEditorParent)
        } else {
            defaultConstraints?.applyTo(binding!!.clEditorParent)
        }
    }

    private class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Each tile gets spacing on its right and bottom edges only; this matches the one
            // spacing per column subtracted when sizing tiles.
            outRect.left = 0
            outRect.right = spacing
            outRect.top = 0
            outRect.bottom = spacing
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so that later callbacks see a destroyed view.
        binding = null
        optionDialog?.dismiss()
        // Undoes setProvider and addResultListener from setup so that this view is not called back
        // after it is gone.
        postEditViewModel.removeProvider(this)
        removeResultListener(this)
    }

}

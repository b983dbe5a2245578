/*
 * Provides the shared base for the post editing fragments hosted by PostEditActivity. It reads the
 * activity's bottom bar and shares activity-scoped edit and sticker view models. It switches the
 * bottom area between the soft keyboard and a sticker panel fragment tagged
 * "StickerPanelFragment". Keyboard changes arrive through onKeyboardHeightChanged, which keeps the
 * bar's sticker-open flag in line with the panel. The stickerPanelPending flag is set whenever
 * this class hides the keyboard for the panel, is cleared when the keyboard reopens, and is read
 * once through consumePendingStickerRestore.
 */
package com.meizu.galtanor.ui.edit

import android.view.View
import android.widget.EditText
import androidx.fragment.app.createViewModelLazy
import app.ui.dialog.ConfirmDialogBuilder
import app.util.DisplayUtils
import app.util2.KeyboardUtils
import com.meizu.galtanor.ui.details.comment.StickerPanelFragment
import com.meizu.galtanor.ui.details.comment.StickerViewModel
import com.meizu.galtanor.ui.edit.bar.PostEditBottomBar
import com.meizu.myplusbase.ui.BaseUiComponentFragment
import com.meizu.myplusbase.utils.setBottomPadding
import com.cyderix.dreamcar.R
import post.edit.PostKind

abstract class BasePostEditFragment : BaseUiComponentFragment() {

    /**
     * Scoped to the activity's ViewModelStore, so fragments of the same activity share one
     * PostEditViewModel instance. The first access needs the fragment to be attached, because
     * requireActivity throws otherwise.
     */
    private val postEditViewModelLazy = createViewModelLazy(
        PostEditViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    val postEditViewModel: PostEditViewModel get() = postEditViewModelLazy.value

    private val stickerViewModelLazy = createViewModelLazy(
        viewModelClass = StickerViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    val stickerViewModel: StickerViewModel get() = stickerViewModelLazy.value

    /**
     * 为显示表情面板而主动收起键盘时置为 true，键盘再次弹出时清除。
     */
    private var stickerPanelPending = false

    val bottomBar: PostEditBottomBar?
        get() = (activity as? PostEditActivity)?.bottomBar

    /**
     * Yields the host activity's status bar height, or the default status bar height when that is
     * 0, and yields 0 when detached. The show and hide paths use it as the root view's bottom
     * padding.
     */
    val keyboardHeight: Int get() {
        val activity = activity ?: return 0
        return (activity as PostEditActivity).getStatusBarHeight().takeIf { it != 0 } ?: DisplayUtils.getDefaultStatusBarHeight()
    }

    abstract fun onBottomBarItemClick(clickItem: PostEditBottomBar.BarItem, bottomBar: PostEditBottomBar): Boolean

    abstract fun interceptBackPress(): Boolean

    abstract fun saveContent(saveDraft: Boolean)

    open fun checkCanExit(callback: (canExit: Boolean) -> Unit) {}

    /**
     * Checks the bottom bar's sticker-open flag first. When it is set, the keyboard is requested
     * on the editor. Otherwise, a panel that is already visible only gets the keyboard hidden,
     * with the pending flag set, and a missing or hidden panel is shown.
     */
    fun toggleKeyboardOrSticker(focusEditor: EditText?) {
        val ctx = activity ?: return
        val isStickyPanelShown = isStickerPanelShown()
        val isStickyPanelOpen = bottomBar?.isStickerOpen() == true
        if (isStickyPanelOpen) {
            focusEditor?.let { editor ->
                KeyboardUtils.postShowKeyboard(ctx, editor)
            }
        } else {
            // 表情面板已显示时只收起键盘
            if (isStickyPanelShown) {
                view?.let { rootView ->
                    stickerPanelPending = true
                    KeyboardUtils.hideKeyboard(ctx, rootView)
                }
                return
            }
            // 表情面板未显示，展示面板
            showStickerPanel()
        }
    }

    val isStickerPanelVisible: Boolean
        get() = isStickerPanelShown()

    /**
     * Visibility comes from the tagged fragment in the parent manager, so a panel that was added
     * and then hidden counts as not shown.
     */
    private fun isStickerPanelShown(): Boolean {
        if (isPageGone()) return false
        val fragment = parentFragmentManager.findFragmentByTag("StickerPanelFragment")
        return fragment != null && fragment.isVisible
    }

    fun showStickerPanel() {
        if (isPageGone()) return

        val rootView = activity?.findViewById<View>(R.id.cl_post_edit_root)
        val stickerFragment = parentFragmentManager
            .findFragmentByTag("StickerPanelFragment")

        // The first call creates the panel in fl_bottom_content. Later calls show the existing
        // instance again instead of replacing it.
        val fragmentTransaction = if (stickerFragment == null) {
            parentFragmentManager.beginTransaction()
                .replace(
                    R.id.fl_bottom_content, StickerPanelFragment.createInstance(0),
                    "StickerPanelFragment"
                )
        } else {
            parentFragmentManager.beginTransaction().show(stickerFragment)
        }
        // These steps run only after the transaction commits, so the bar flag, the padding and the
        // keyboard change once the panel is in place. fitsSystemWindows is turned off before the
        // explicit bottom padding is applied.
        val ft = fragmentTransaction.runOnCommit {
            val ctx = activity ?: return@runOnCommit
            bottomBar?.setStickerOpenStatus(true)
            rootView?.setFitsSystemWindows(false)
            rootView?.setBottomPadding(keyboardHeight)
            // 面板显示后收起键盘
            rootView?.let {
                stickerPanelPending = true
                KeyboardUtils.hideKeyboard(ctx, it)
            }
        }
        ft.commitAllowingStateLoss()
    }

    fun hideStickerPanel() {
        if (isPageGone()) return
        val stickerFragment = parentFragmentManager
            .findFragmentByTag("StickerPanelFragment") ?: return

        val rootView = activity?.findViewById<View>(R.id.cl_post_edit_root)
        val fragmentTransaction = parentFragmentManager.beginTransaction()
            .hide(stickerFragment)
        // Reverses the show callback: the bar's sticker flag goes false and fitsSystemWindows is
        // turned back on. When no panel fragment exists, the whole call does nothing.
        val ft = fragmentTransaction.runOnCommit {
            bottomBar?.setStickerOpenStatus(false)
            rootView?.setFitsSystemWindows(true)
            rootView?.setBottomPadding(keyboardHeight)
        }
        ft.commitAllowingStateLoss()
    }

    fun showDraftLimitDialog() {
        ConfirmDialogBuilder.create().setTitleRes(R.string.post_draft_max_limit_title)
            .setSubtitleRes(R.string.post_draft_max_limit_content)
            .setHintRes(R.string.i_already_know)
            .showDialog(childFragmentManager)
    }

    public open fun onKeyboardHeightChanged(keyboardHeight: Int) {
        // The result is compared with true, so a null result counts as closed. The raw height is
        // still forwarded to the sticker view model.
        val hasOpen = KeyboardUtils.isKeyboardOpen(keyboardHeight) == true
        onKeyboardStateChanged(hasOpen)
        stickerViewModel.updateKeyboardHeight(keyboardHeight)
    }

    public open fun onKeyboardStateChanged(hasOpen: Boolean) {
        if (hasOpen) {
            // 键盘已弹出，清除主动收起键盘的标记
            stickerPanelPending = false
            bottomBar?.setStickerOpenStatus(false)
        } else {
            // With the keyboard closed, the bar's sticker flag simply mirrors whether the panel
            // fragment is visible.
            if (isStickerPanelShown()) {
                bottomBar?.setStickerOpenStatus(true)
            } else {
                bottomBar?.setStickerOpenStatus(false)
            }
        }
    }

    /**
     * @return 是否为显示表情面板而主动收起过键盘；读取后清除该标记。
     */
    fun consumePendingStickerRestore(): Boolean {
        // Read-and-clear: a second call right after a true result returns false, until the
        // keyboard is hidden for the panel again.
        if (stickerPanelPending) {
            stickerPanelPending = false
            return true
        }
        return false
    }

    open fun handleEditType(editType: PostKind) {
        if (editType == PostKind.DRAFT_SCHEDULE) {
            val isTodaySchedule = postEditViewModel.isScheduled()
            val rawScheduleTime = postEditViewModel.rawScheduleTime
            val dialog = PostDraftScheduleDialog.create(isTodaySchedule, rawScheduleTime)
            // The lambda's isTodaySchedule shadows the outer value. The activity receives the
            // values chosen in the dialog, not the ones passed in.
            dialog.setCallback { scheduleTime, isTodaySchedule ->
                (activity as PostEditActivity).setScheduleState(isTodaySchedule, scheduleTime)
            }
            dialog.showInManager(childFragmentManager)
        }
    }
}

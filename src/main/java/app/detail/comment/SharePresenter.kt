/*
 * Runs the share sheet of a post detail page. showShare builds the option list from the post and
 * the collect state, shows a ShareOptionsDialog and sends each picked option either to the share2
 * presenter or to a local action such as collect, delete, edit, report or manage. attach supplies
 * the host and view model that these actions read; while they are null, showShare returns without
 * showing anything. The collect state lives in collected, which checkCollectState or a collect
 * result fills, and updateCollectItem mirrors it into the open dialog. release drops the host and
 * closes the dialog.
 */
package app.detail.comment

import account.login.LoginGate
import account2.AccountManager
import android.os.Bundle
import android.os.Parcelable
import app.network.ApiClient
import app.post.access.PostAccessGuard
import app.share.ShareUtils
import app.share2.SharePresenter as Share2Presenter
import app.share2.ShareOption
import app.share2.ShareOptions
import app.ui.dialog.ConfirmDialogBuilder
import app.ui.host.PageHost
import app.ui.host.activity
import app.ui.host.fragmentManager
import app.ui.host.lifecycleOwner
import app.ui.host.dismiss
import app.util.getStringRes
import app.util.navigateFromActivity
import app.util.toLiveData
import com.meizu.galtanor.ui.details.PostDetailViewModel
import com.meizu.galtanor.ui.share.ShareOptionsDialog
import com.meizu.galtanor.ui.share.manage.PostManageDialog
import com.meizu.myplusbase.net.bean.PostCollectState
import com.meizu.myplusbase.net.bean.Resource
import com.cyderix.dreamcar.R
import route.PageRouter
import java.lang.ref.WeakReference

/**
 * 分享逻辑的管理
 *
 */
class SharePresenter {

    /**
     * Host page supplied by attach and cleared by release; the actions that need it return early
     * without it.
     */
    private var component: PageHost? = null
    private var viewModel: PostDetailViewModel? = null

    // 当前Dialog
    var shareDialog: ShareOptionsDialog? = null

    /**
     * Last known collect state of the post. It stays null until checkCollectState or a collect
     * result sets it, and buildShareItems reads it to choose between collect and cancel.
     */
    var collected: Boolean? = null
    /**
     * collect() sets this to true; showShare re-checks the collect state unless it has been set to
     * false.
     */
    var collectChecked: Boolean? = null

    fun attach(component: PageHost, viewModel: PostDetailViewModel) {
        this.component = component
        this.viewModel = viewModel
    }

    /**
     * Only the host reference is dropped; the view model stays, and an open dialog is dismissed.
     */
    fun release() {
        this.component = null
        if (shareDialog?.isShowing == true) {
            shareDialog?.dismiss()
        }
    }

    private fun collect(collect: Boolean) {
        // Marked before the login and host checks, so it is true even if the request never goes
        // out.
        collectChecked = true
        val liveDatOwner = component?.lifecycleOwner ?: return
        component?.let {
            // Returns without collecting when the page is still present and
            // LoginGate.requireLoginThen returns true for its activity.
            if (!it.isPageGone() && LoginGate.requireLoginThen(it.activity)) {
                return
            }
        }
        // The result is observed on the host lifecycle, so it is not delivered once that owner is
        // destroyed.
        viewModel?.collectPost(collect)?.observe(liveDatOwner) {
            handleCollectResult(collect, it)
        }
    }

    private fun handleCollectResult(isCollect: Boolean, res: Resource<Any>) {
        // On failure only the server message is toasted, and no state changes.
        if (!res.success) {
            res.message?.let { component?.showToast(it) }
            return
        }
        // Success updates the view model, then the local flag, then the open dialog. After
        // collecting (isCollect true), updateCollectItem(false) swaps the collect option for
        // cancel.
        viewModel?.updateCollectState(isCollect)
        collected = isCollect
        if (isCollect) {
            component?.showMessageRes(R.string.collect_success)
        } else {
            component?.showMessageRes(R.string.uncollect_success)
        }
        updateCollectItem(!isCollect)
    }

    /**
     * The post is deleted only when the confirm dialog's positive button is pressed; the view
     * model handles the request.
     */
    private fun confirmDelete() {
        component?.let { component ->
            ConfirmDialogBuilder.create()
                .setTitle(getStringRes(R.string.delete_post_confirm))
                .setPositiveTextRes(R.string.galtanor_confirm)
                .setNegativeTextRes(R.string.galtanor_cancel)
                .setPositiveCallback { viewModel?.deletePost() }
                .show(component.activity)
        }

    }

    /**
     * Requests an editable copy of the post by its detailId and passes it to handleEditablePost on
     * the host lifecycle.
     */
    private fun edit() {
        component?.let { component ->
            val postDetail = viewModel?.postDetail ?: return
            component.hideProgress()
            ApiClient.apiService()
                .getEditablePost(postDetail.detailId)
                .toLiveData()
                .observe(component.lifecycleOwner) {
                    handleEditablePost(component, it)
                }
        }
    }

    private fun handleEditablePost(component: PageHost, res: Resource<out Parcelable?>) {
        component.dismiss()
        // A missing payload counts as a failure even when success is true.
        if (!res.success || res.data == null) {
            res.message?.let { component.showToast(it) }
            return
        }
        // Format 1 opens the editor as "dynamic"; any other format opens it as "article".
        val editType = if (viewModel?.postDetail!!.format == 1) "dynamic" else "article"
        // The editor gets the edit type in a nested "extra" bundle and the fetched data as
        // "reedit_data". The detail activity is finished afterwards.
        navigateFromActivity(component.activity, "/edit/post_page") {
            val extra = Bundle()
            extra.putString("edit_type", editType)
            withBundle("extra", extra)
            // 传递可编辑数据
            withParcelable("reedit_data", res.data)
        }
        component.activity.finish()
    }


    /**
     * Does nothing when logged out, when detached, or before the post detail is loaded.
     */
    fun checkCollectState() {
        if (!AccountManager.instance.isLoggedIn()) return
        val owner = component?.lifecycleOwner ?: return
        val postDetail = viewModel?.postDetail
        postDetail?.let {
            ApiClient.apiService()
                .checkCollectPostState(postDetail.detailId, postDetail.detailId)
                .toLiveData()
                .observe(owner) {
                    handleCollectState(it)
                }
        }
    }

    private fun handleCollectState(res: Resource<PostCollectState>) {
        if (!res.success) return
        // A missing status counts as not collected, so updateCollectItem gets true and shows the
        // collect option.
        collected = res.data?.status ?: false
        updateCollectItem(!collected!!)
    }

    private fun openManageDialog() {
        // Missing post or forum ids fall back to 0. The topic id list is passed as null when the
        // mapped list is not an ArrayList. commitAllowingStateLoss lets the dialog be added even
        // after the host has saved its state.
        component?.let { component ->
            PostManageDialog.Factory
                .newInstance(
                    viewModel?.postIdLong ?: 0,
                    viewModel?.postDetail?.forumId ?: 0,
                    viewModel?.topics?.map { it.id } as? ArrayList<Long>?
                )
                .let { dialog ->
                    component.fragmentManager.beginTransaction()
                        .add(dialog, "PostManageDialog")
                        .commitAllowingStateLoss()
                }
        }
    }

    /**
     * Starts from the list ShareUtils.getShareTargets returns and adds to it in place. ONLY_SHARE
     * returns it unchanged, while MANAGE_SHARE adds collect and role-based management actions.
     */
    fun buildShareItems(entrance: ShareEntrance): MutableList<ShareOption> {
        val shareItems = ShareUtils.getShareTargets()
        if (entrance == ShareEntrance.MANAGE_SHARE) {
            // A null collected counts as not collected, so collect is offered.
            if (collected == true) {
                shareItems.add(ShareOptions.collectCancel)
            } else {
                shareItems.add(ShareOptions.collect)
            }
            // Authors get edit and delete unless the post is deleted; everyone else gets a report
            // option.
            if (viewModel?.isAuthor() == true) {
                val postDetail = viewModel?.postDetail
                // Elvis binds tighter than ==, so a null invisible reads as 0 and the post counts
                // as not deleted; only 4 marks it as deleted.
                val isDeleted = postDetail?.invisible?:0 == 4
                if (!isDeleted) {
                    shareItems.add(ShareOptions.edit)
                    shareItems.add(ShareOptions.delete)
                    // Enrollment management is added only for format 3 posts that carry an enter
                    // value.
                    if (viewModel?.postDetail?.format ?: 0 == 3 &&
                        viewModel?.postDetail?.enter != null
                    ) {
                        shareItems.add(ShareOptions.manageEnroll)
                    }
                }
            } else {
                shareItems.add(ShareOptions.tipOff)
            }
            val post = viewModel?.postDetail
            // The manage option depends on PostAccessGuard, not on authorship, so an author can
            // get both edit and manage.
            if (post != null && PostAccessGuard.canManagePost(post)) {
                shareItems.add(ShareOptions.manage)
            }
        }
        return shareItems
    }

    /**
     * Replaces any open sheet with a new one. Nothing is shown when detached or when the post
     * detail is not loaded yet.
     */
    fun showShare(entrance: ShareEntrance) {
        val postDetail = viewModel?.postDetail
        if (component == null || postDetail == null) return
        if (shareDialog?.isShowing == true) shareDialog?.dismiss()
        // The share2 presenter holds the host only through a weak reference.
        Share2Presenter(WeakReference(component), postDetail).let { h ->
            val items = buildShareItems(entrance)
            ShareOptionsDialog(component!!.activity, items).apply {
                setOnOptionSelectedListener { option ->
                    when (option) {
                        // Share targets go to the share2 presenter; every other option maps to a
                        // local action.
                        ShareOptions.wechat,
                        ShareOptions.timeline,
                        ShareOptions.weibo,
                        ShareOptions.moreShare,
                        ShareOptions.copyLink -> {
                            h.onOptionClick(option)
                        }
                        ShareOptions.collect -> collect(true)
                        ShareOptions.collectCancel -> collect(false)
                        ShareOptions.delete -> confirmDelete()
                        ShareOptions.tipOff -> report()
                        ShareOptions.manage -> openManageDialog()
                        ShareOptions.edit -> edit()
                        // Opens enrollment management for the post id, or for 0 when the id is
                        // unknown.
                        ShareOptions.manageEnroll -> component?.activity?.let { activity ->
                            val postId = viewModel?.postIdLong ?: 0
                            PageRouter.instance.openEnrollManage(activity, postId)
                        }
                    }
                }
            }.also { dialog ->
                dialog.show()
                // 检查收藏状态，已收藏则展示取消收藏
                if (collectChecked == null || collectChecked == true) {
                    // The collect item shown at build time comes from collected; this query may
                    // then swap it in the open dialog.
                    checkCollectState()
                }
                // Stored so that release, updateCollectItem and the next showShare can reach it.
                shareDialog = dialog
            }
        }
    }

    private fun report() {
        component?.let {
            // Uses the same login gate as collect(): stops here when the page is present and
            // requireLoginThen returns true.
            if (!it.isPageGone() && LoginGate.requireLoginThen(it.activity)) {
                return
            }
        }
        // No report is opened without a known post id.
        val postId = viewModel?.postIdLong ?: return
        component?.let {
            PageRouter.instance.openReport(false, postId, it.activity)
        }

    }

    /**
     * true shows collect in place of cancel, and false does the reverse; nothing happens when no
     * dialog exists.
     */
    fun updateCollectItem(displayCollect: Boolean) {
        if (displayCollect) {
            shareDialog?.replaceOption(ShareOptions.collectCancel, ShareOptions.collect, onFirstLine = false)
        } else {
            shareDialog?.replaceOption(ShareOptions.collect, ShareOptions.collectCancel, onFirstLine = false)
        }
    }
}

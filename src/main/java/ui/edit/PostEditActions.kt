/*
 * Turns edit-toolbar and status-chip taps into navigation to selection pages, dialogs or routes,
 * and turns the returned selections back into PostEditViewModel calls. Selection pages are
 * launched with navigateForResult and a request code; handleActivityResult later matches that code
 * and reads the extra key defined next to it in the companion, so codes and keys must stay paired.
 * Most launches first set loadingState to true. Dialog callbacks and the draft loader cast the
 * PageHost to PostEditActivity, so those paths need that host.
 */
package ui.edit

import android.content.Intent
import app.banner.PostUtil
import app.ui.host.PageHost
import app.ui.host.hostActivity
import app.ui.host.fragmentManager
import app.util.getStringRes
import app.util.navigateForResult
import com.amap.api.services.core.PoiItem
import com.meizu.galtanor.ui.edit.PostEditActivity
import com.meizu.galtanor.ui.edit.PostEditSpecialFunctionDialog
import com.meizu.galtanor.ui.edit.PostEditViewModel
import com.meizu.galtanor.ui.edit.bar.PostEditBottomBar
import com.meizu.galtanor.ui.edit.bar.PostEditBottomBar.BarItem
import com.meizu.myplus.ui.edit.draft.PostDraftSelectDialog
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.net.bean.UserItemData
import com.cyderix.dreamcar.R
import post.edit.EditChip
import post.edit.TopicQuota
import route.PageRouter

/**
 * 帖子编辑按钮操作处理类
 * 负责处理编辑工具栏按钮、位置选择、页面跳转等
 */
internal class PostEditActions {

    /**
     * 处理选择页面的返回结果
     */
    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        viewModel: PostEditViewModel
    ) {
        // 优先处理 data 为 null 的情况
        if (data == null) return

        // Only the four selection codes are mapped; any other code, including the vote and enroll
        // codes, has no effect here.
        when (requestCode) {
            REQUEST_CODE_SELECT_TOPIC -> data.getParcelableExtra<TopicsItemData>(SELECT_TOPIC)?.let { item ->
                viewModel.emitTopic(item)
            }
            REQUEST_CODE_SELECT_USER -> data.getParcelableExtra<UserItemData>(SELECT_USER)?.let { viewModel.emitMember(it) }
            // Unlike the other cases, the location extra is passed on even when it is missing, so
            // setLocation can receive null.
            REQUEST_CODE_SELECT_LOCATION -> viewModel.setLocation(data.getParcelableExtra<PoiItem>(SELECT_LOCATION))
            REQUEST_CODE_SELECT_CIRCLE -> data.getParcelableExtra<CircleItemData>(SELECT_CIRCLE)?.let { viewModel.updateCircle(it) }
        }
    }

    /**
     * 处理工具栏按钮操作
     */
    fun handleBarItemClick(bottomBar: PostEditBottomBar, item: BarItem, uiComponent: PageHost, viewModel: PostEditViewModel) {
        when(item) {
            BarItem.AtUser -> {
                // A null provider counts as zero selected users; with three or more, a toast is
                // shown and both the loading flag and the navigation are skipped.
                val count = viewModel.provider?.getUsers()?.size ?: 0
                if (count >= 3) { // 最多选三个
                    uiComponent.showToast(getStringRes(R.string.at_user_select_more_than_three, "3"))
                    return
                }
                viewModel.loadingState.value = true
                uiComponent.hostActivity.navigateForResult("/edit/select_user", REQUEST_CODE_SELECT_USER)
            }
            BarItem.AddTopic -> {
                // The same limit applies to topics: with three already chosen, the tap only shows
                // a toast.
                val count = viewModel.provider?.getTopics()?.size ?: 0
                if (count >= 3) { // 最多选三个
                    uiComponent.showToast(getStringRes(R.string.topic_select_more_than_three, "3"))
                    return
                }
                viewModel.loadingState.value = true
                uiComponent.hostActivity.navigateForResult("/edit/select_topic", REQUEST_CODE_SELECT_TOPIC)
            }
            BarItem.Location -> {
                viewModel.loadingState.value = true
                openLocationPicker(uiComponent)
            }
            BarItem.DraftSelect -> {
                val dialog = PostDraftSelectDialog()
                // Picking a draft loads it into the current editor through openPostDetail.
                dialog.setOnDraftSelected { openPostDetail(it, uiComponent) }
                dialog.showInManager(uiComponent.fragmentManager)
            }
            BarItem.SpecialOption -> {
                // Vote and enroll are offered only for articles whose bar is shown, while timing
                // depends only on its bar; for an article with the vote bar shown and the enroll
                // bar hidden, only vote is enabled.
                val isArticle = viewModel.editType == POST_TYPE_ARTICLE
                val dialog = PostEditSpecialFunctionDialog.newInstance(
                    isVoteEnable = bottomBar.isVoteBarShown && isArticle,
                    isEnrollEnable = bottomBar.isEnrollBarShown && isArticle,
                    isTimingEnable = bottomBar.isTimingEnabled
                )
                // The chosen function changes the edit type on the host, which must be a
                // PostEditActivity.
                dialog.setFunctionSelectCallback { (uiComponent as PostEditActivity).onChangeEditType(it) }
                dialog.showInManager(uiComponent.fragmentManager)
            }
            // These two routes do not set the loading flag.
            BarItem.Vote -> PageRouter.openVoteCreate(uiComponent.hostActivity, CODE_REQUEST_VOTE_CREATE)
            BarItem.Enroll -> PageRouter.openEnrollCreate(uiComponent.hostActivity, CODE_REQUEST_ENROLL_CREATE)
            else -> { }
        }
    }

    /**
     * 处理状态项点击（圈子/位置/话题选择）
     */
    fun handleStatusItemClick(statusItem: EditChip, uiComponent: PageHost, viewModel: PostEditViewModel) {
        // Branches on the runtime type of the chip's data; data of any other type does nothing.
        when {
            statusItem.data is CircleItemData -> {
                viewModel.loadingState.value = true
                uiComponent.hostActivity.navigateForResult("/edit/select_circle", REQUEST_CODE_SELECT_CIRCLE)
            }
            statusItem.data is PoiItem -> {
                viewModel.loadingState.value = true
                openLocationPicker(uiComponent)
            }
            statusItem.data is TopicQuota -> {
                // 如果数量已达上限 则不可点击
                if ((statusItem.data as TopicQuota).availableCount <= 0) return
                viewModel.loadingState.value = true
                uiComponent.hostActivity.navigateForResult("/edit/select_topic", REQUEST_CODE_SELECT_TOPIC)
            }
        }
    }

    /**
     * 打开位置选择页面
     */
    private fun openLocationPicker(uiComponent: PageHost) {
        uiComponent.hostActivity.navigateForResult("/edit/select_location", REQUEST_CODE_SELECT_LOCATION)
    }

    /**
     * 将选中的草稿内容加载到编辑页
     */
    private fun openPostDetail(data: PostDetailData, uiComponent: PageHost) {
        // The prepared detail and items are passed to the activity's onDetailLoaded.
        PostUtil.prepareEdit(data, uiComponent, false) { detail, items ->
            (uiComponent as PostEditActivity).onDetailLoaded(detail, items)
        }
    }

    /**
     * The request codes are distinct within this class so each result can be told apart, and the
     * extra keys name the result fields read back in handleActivityResult.
     */
    companion object {
        /** 位置选择请求码 */
        private const val REQUEST_CODE_SELECT_LOCATION = 1003
        /** 用户选择请求码 */
        private const val REQUEST_CODE_SELECT_USER = 1002
        /** 话题选择请求码 */
        private const val REQUEST_CODE_SELECT_TOPIC = 1001
        /** 选择圈子请求码 */
        private const val REQUEST_CODE_SELECT_CIRCLE = 1000
        /** 创建投票请求码 */
        private const val CODE_REQUEST_VOTE_CREATE = 2004
        /** 创建报名请求码 */
        private const val CODE_REQUEST_ENROLL_CREATE = 2003

        private const val SELECT_CIRCLE = "select_circle"
        private const val SELECT_TOPIC = "select_topic"
        private const val SELECT_USER = "select_user"
        private const val SELECT_LOCATION = "select_location"

        /**
         * Compared with viewModel.editType to decide whether vote and enroll are offered.
         */
        private const val POST_TYPE_ARTICLE = "article"
    }
}

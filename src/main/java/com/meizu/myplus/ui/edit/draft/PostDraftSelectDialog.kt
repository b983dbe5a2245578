/*
 * Shows a bottom sheet that pages through the server's post drafts, renders each one as a card,
 * and hands the chosen draft's data to a caller-supplied callback once the user confirms the
 * import. The nested DraftLoader requests pages through listPostDrafts and feeds each result to
 * its pager. The pager calls load, which builds display wrappers on a background thread and
 * delivers them on the main thread. setOnDraftSelected must be called before the user confirms,
 * because dismissing the sheet clears the callback.
 */
package com.meizu.myplus.ui.edit.draft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meizu.myplus.databinding.GaltanorDialogPostDraftSelectBinding
import com.meizu.galtanor.ui.common.page.BasePageBSDialogFragment
import post.detail.PostDetailState as PostListContent
import com.meizu.myplusbase.net.bean.BaseItemBlock
import com.meizu.myplusbase.net.bean.IPageProvider
import com.meizu.myplusbase.net.bean.PostContentBlock
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.PostPicInfo
import com.meizu.myplusbase.net.bean.Resource
import com.cyderix.dreamcar.R
import app.paging.PageViews
import home.feed.AbstractPagePresenter
import home.feed.HomeFeedView
import app.banner.PostUtil
import post.list.compose.PostItemComposer
import store.item.model.ViewDataWrapper
import app.common.LoadMoreFooterView
import app.draft.DraftSelectProvider
import app.editor.render.PostMedia
import app.network.ApiClient
import app.ui.dialog.ConfirmDialogBuilder
import app.util.getApplication
import app.util.enqueueForResult
import app.util2.ScreenUtils
import app.util2.ThreadUtil
import app.util2.TimeUtil
import paging.PageTransformer
import paging.PagingController
import paging.StringPageResolver

/**
 * 草稿选择弹窗（拉取后端草稿列表并展示）。
 *
 */
class PostDraftSelectDialog : BasePageBSDialogFragment() {

    private var onDraftSelected: ((PostDetailData) -> Unit)? = null
    private val loader = DraftLoader()
    /**
     * Computed once when the fragment is constructed, as 74.5% of the screen height; a 2400 px
     * screen gives 1788 px.
     */
    private val peekHeight = (ScreenUtils.getScreenHeight(getApplication()) * 0.745f).toInt()

    override fun registerProviders(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        adapter.loadMoreModule.loadMoreView = LoadMoreFooterView(true, overrideLayout = R.layout.galtanor_widget_draft_load_more_view)
        // The edit button must be registered as a child click view, or the child click listener
        // below never fires for it.
        adapter.addChildClickViewIds(R.id.tv_draft_edit)
        adapter.addItemProvider(DraftSelectProvider())
        adapter.setOnItemChildClickListener { _, view, position -> onDraftEditClick(view, position) }
    }

    override fun createPageViews(inflater: LayoutInflater, container: ViewGroup?): PageViews {
        val binding = GaltanorDialogPostDraftSelectBinding.inflate(inflater, container, false)
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        (dialog as BottomSheetDialog).behavior.peekHeight = peekHeight
        // Bundles the root view, the draft list and the tips area so the base page class can
        // switch between list, empty and error states.
        return PageViews(binding.root, binding.rvPostList, binding.tipsLayout)
    }

    private fun onDraftEditClick(view: View, position: Int) {
        when (view.id) {
            R.id.tv_draft_edit -> showImportDialog(position)
        }
    }

    /**
     * The position is captured when the button is clicked, but adapter.data is only read when the
     * positive button is pressed.
     */
    private fun showImportDialog(position: Int) {
        ConfirmDialogBuilder.create()
            .setSubtitleRes(R.string.draft_edit_tips)
            .setPositiveTextRes(R.string.draft_import)
            .setNegativeTextRes(R.string.galtanor_cancel)
            .setPositiveCallback {
                // 点击导入时，取出正确position数据并返回
                val item = adapter.data[position].data as PostListContent
                // Hands back the underlying draft data rather than the display state. Nothing is
                // delivered if no callback is set.
                onDraftSelected?.invoke(item.source)
                dismissAllowingStateLoss()
            }
            .showDialog(childFragmentManager)
    }

    /**
     * Tapping a card does nothing; only the edit button starts an import.
     */
    override fun onItemClick(item: ViewDataWrapper, position: Int) = Unit

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        // Clearing the callback after dismissal means a later confirm cannot deliver a draft. It
        // also means the sheet stops holding the caller's lambda.
        onDraftSelected = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fixes the content height to the peek height, so the expanded sheet matches its initial
        // peek size.
        view.layoutParams.height = peekHeight
        view.requestLayout()
    }


    fun setOnDraftSelected(callback: (PostDetailData) -> Unit) {
        onDraftSelected = callback
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    override fun createPageLoader(): HomeFeedView = loader

    private class DraftLoader :
        AbstractPagePresenter<BaseItemBlock, String?>(),
        PageTransformer<BaseItemBlock, String?> {

        override fun createPager(): PagingController<BaseItemBlock, String?> =
            PagingController(this, StringPageResolver())

        override fun refresh(isRefresh: Boolean) {
            // A refresh resets the paging state and asks for the first page with an empty tag,
            // passing null as the page tag.
            pager.reset()
            ApiClient.service().listPostDrafts("")
                .enqueueForResult { result ->
                    pager.handleResult(
                        isRefresh,
                        result,
                        null,
                        result.data as IPageProvider<List<BaseItemBlock>, String?>?
                    )
                }
        }

        override fun reload() {
            // Reuses the pager's current tag, falling back to an empty string when it has none.
            // The result is handled as a non-refresh page for that tag.
            val lastTag = pager.getPageTag()
            ApiClient.service().listPostDrafts(lastTag ?: "")
                .enqueueForResult { result ->
                    pager.handleResult(
                        false,
                        result,
                        lastTag,
                        result.data as IPageProvider<List<BaseItemBlock>, String?>?
                    )
                }
        }

        override fun load(
            resource: Resource<*>,
            source: List<BaseItemBlock>?,
            pageTag: String?,
            callback: (List<ViewDataWrapper>) -> Unit
        ) {
            // Null or empty pages are answered synchronously with an empty list, with no thread
            // switch.
            if (source == null || source.isEmpty()) {
                callback(emptyList())
                return
            }
            // Parsing content can be costly, so the wrappers are built off the main thread.
            ThreadUtil.runInBackground { buildWrappers(source, resource, callback) }
        }

        private fun buildWrappers(
            source: List<BaseItemBlock>,
            resource: Resource<*>,
            callback: (List<ViewDataWrapper>) -> Unit
        ) {
            val wrappers = mutableListOf<ViewDataWrapper>()
            for (block in source) {
                // Blocks that are not post content, and content blocks without detail, are skipped
                // without a placeholder.
                if (block !is PostContentBlock) continue
                val data = block.detail ?: continue

                val mediaList = arrayListOf<PostMedia>()
                // parseContent fills mediaList as a side effect and returns the paragraph whose
                // combined text becomes the card summary.
                val paragraph = PostItemComposer.parseContent(data.content, mediaList)
                // Every draft in one page shares the response timestamp as "now", falling back to
                // the device clock when the response has none.
                val displayTs = resource.timestamp ?: System.currentTimeMillis()
                // Prefer the media marked as cover, otherwise the first one
                val cover = mediaList.firstOrNull { it.isCover } ?: mediaList.firstOrNull()

                val coverInfo = cover?.let {
                    // Only the cover's size and URL are copied; the other fields are null or 0.
                    PostPicInfo(it.width, it.height, null, it.mediaUrl, 0L)
                }

                // A status of -1 on the post, its poll or its enrollment marks the draft as failed
                val isScheduleFailed = data.status == -1 ||
                        (data.poll?.status == -1) ||
                        (data.enter?.status == -1) ||
                        isExpired(displayTs, data.schedule)

                val state = PostListContent(
                    data,
                    data.title,
                    paragraph?.combine ?: "",
                    null,
                    null,
                    null,
                    null,
                    PostUtil.formatPostTime(data.createTime, displayTs),
                    false,
                    coverInfo,
                    null,
                    null,
                    isScheduleFailed
                )
                wrappers.add(ViewDataWrapper.create(state, 160))
            }
            // Wrappers keep the source order and are handed back on the main thread for the
            // adapter.
            ThreadUtil.runOnMain { callback(wrappers) }
        }

        // A schedule time that is set and already passed counts as expired
        private fun isExpired(nowTimestamp: Long, scheduleTime: Long): Boolean {
            // Both values are normalized first, so the comparison runs on a single unit.
            val now = TimeUtil.normalizeToMillis(nowTimestamp)
            val schedule = TimeUtil.normalizeToMillis(scheduleTime)
            // A schedule of 0 or less means unset and never expires. With schedule 5000 ms and now
            // 6000 ms, the result is true.
            return 1L <= schedule && schedule < now
        }
    }
}

/*
 * Assembles the multi-type list adapter for a post detail screen by registering one item provider
 * for each kind of row: rich text, spacing, long images, banners, author and title rows, comments
 * and replies, state rows, article blocks, vote cards and enroll cards. The lifecycle owner is
 * wrapped once in a WeakReference that the text and comment providers share. One video player
 * controller goes to both the video banner and the article video providers. The adapter also acts
 * as the RichEditorListener given to the article providers, so their editor events come back to
 * the overrides at the bottom. Only span clicks go further, to a callback set from outside;
 * attachRecyclerView installs the load-more footer once a list is available.
 */
package com.meizu.galtanor.ui.details.adapter

import android.text.Editable
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.article.adapter.ArticleDividerAdapter
import app.article.adapter.ArticleImageAdapter
import app.article.adapter.ArticleVideoAdapter
import app.article.adapter.LongImageRenderer
import app.article.adapter.ProductItemAdapter
import app.article.adapter.SpaceRenderer
import app.article.adapter.SpanStringRenderer
import app.article.adapter.TextItemAdapter
import app.article.editor.RichEditorListener
import app.banner.VideoPlayerController
import com.meizu.myplus.func.editor.widgets.RichWidgetEditText
import com.meizu.galtanor.ui.details.comment.CommentCommonViewModel
import com.meizu.galtanor.ui.model.ViewDataWrapperMultiAdapter
import richtext.span.SelectionState
import richtext.view.SpanClickable
import ui.post.provider.AssociateItemProvider
import ui.post.provider.EnrollCardItemProvider
import ui.post.provider.LoadMoreItemProvider
import ui.post.provider.NoCommentProvider
import ui.post.provider.PostCommentContentProvider
import ui.post.provider.PostCommentReplyProvider
import ui.post.provider.PostStateProvider
import ui.post.provider.PostTitleItemProvider
import ui.post.provider.ReplyCheckItemProvider
import ui.post.provider.SortTabItemProvider
import ui.post.provider.TopBannerItemProvider
import ui.post.provider.UserProfileProvider
import ui.post.provider.VideoBannerItemProvider
import ui.post.provider.VideoStateProvider
import ui.post.provider.VoteCardProvider
import java.lang.ref.WeakReference

class PostDetailAdapter(
    private val exoPlayerManager: VideoPlayerController,
    viewModel: CommentCommonViewModel,
    lifecycleOwner: LifecycleOwner,
) : ViewDataWrapperMultiAdapter(),
    RichEditorListener {

    /**
     * Held as a field, not just registered, so that the same provider instance stays reachable
     * from outside the init block.
     */
    private val videoHelper: LongImageRenderer = LongImageRenderer()

    init {
        // A WeakReference does not keep the owner from being garbage collected, so providers that
        // hold it must expect get() to return null once the owner is gone.
        val weakRefLifecycleOwner = WeakReference(lifecycleOwner)

        addItemProvider(SpanStringRenderer(weakRefLifecycleOwner))
        addItemProvider(SpaceRenderer())
        // The same instance is kept in videoHelper, whose recycleAll can release the views it
        // created.
        addItemProvider(videoHelper)

        addItemProvider(TopBannerItemProvider())
        // This controller is the same instance given to ArticleVideoAdapter below, and
        // pauseAllVideos calls it directly.
        addItemProvider(VideoBannerItemProvider(exoPlayerManager))
        addItemProvider(UserProfileProvider())
        addItemProvider(PostTitleItemProvider())
        addItemProvider(AssociateItemProvider())

        addItemProvider(SortTabItemProvider())
        addItemProvider(PostCommentContentProvider(viewModel, weakRefLifecycleOwner))
        addItemProvider(PostCommentReplyProvider(viewModel, weakRefLifecycleOwner))
        addItemProvider(ReplyCheckItemProvider())

        addItemProvider(NoCommentProvider())
        addItemProvider(PostStateProvider())
        addItemProvider(VideoStateProvider())

        // Each article provider gets this adapter as its listener, so clicks, focus and text
        // events from those rows arrive at the overrides below.
        addItemProvider(ProductItemAdapter(this, false))
        addItemProvider(ArticleDividerAdapter(this, false))
        addItemProvider(ArticleImageAdapter(this, false))
        addItemProvider(ArticleVideoAdapter(this, false, exoPlayerManager))
        addItemProvider(TextItemAdapter(this, false, weakRefLifecycleOwner))
        addItemProvider(VoteCardProvider())
        addItemProvider(EnrollCardItemProvider())
    }

    fun attachRecyclerView(recyclerView: RecyclerView) {
        // Needs the RecyclerView, so it cannot be set in init; each call builds a new footer
        // provider bound to the given list and replaces the previous one.
        loadMoreModule.loadMoreView = LoadMoreItemProvider(this, recyclerView)
    }

    fun pauseAllVideos() {
        exoPlayerManager.pausePlayback()
    }


    /**
     * Stays null until setSpanClickCallback is called; span clicks before that are dropped by the
     * safe call in onSpanClick.
     */
    private var spanClickCallback: ((SelectionState) -> Unit)? = null

    fun setSpanClickCallback(callback: (SelectionState) -> Unit) {
        this.spanClickCallback = callback

    }

    /**
     * This and the other editor callbacks except onSpanClick have empty bodies, so those events
     * have no effect in the detail view.
     */
    override fun onRichWidgetClick(widget: RichWidgetEditText, position: Int) {
    }

    override fun onItemClick(widget: View, position: Int) {

    }


    /**
     * The span's SelectionState is passed through unchanged to whatever callback was registered
     * last.
     */
    override fun onSpanClick(widget: SpanClickable, span: SelectionState) {
        spanClickCallback?.invoke(span)
    }

    override fun onFocusChange(widget: View, hasFocus: Boolean, position: Int) {

    }

    override fun onEditableChanged(textEditor: Editable?) {

    }

    override fun onItemLongClick(widget: View, position: Int) {
    }
}

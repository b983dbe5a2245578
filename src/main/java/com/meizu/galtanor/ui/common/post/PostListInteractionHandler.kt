/*
 * Handles taps raised from rows of a post list: follow, collect, like, share, vote, draft delete,
 * edit and schedule, and moderator delete reasons. They arrive as EventBus events on the main
 * thread. A host implementing PostListHost supplies the page, the current row data and a sink for
 * AdapterChange notifications. register must be called once, and from then on the page lifecycle
 * drives the EventBus subscription. Each event carries an ownerId, and a handler acts only when it
 * matches this instance's id. Collect and like change the row before their request returns, while
 * follow and vote change it only after a successful response.
 */
package com.meizu.galtanor.ui.common.post

import app.post.access.PostAccessGuard
import app.adapter.event.AdapterChange
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.meizu.galtanor.ui.share.ShareOptionsDialog
import com.meizu.galtanor.ui.edit.vote.model.VoteDetailModel
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.UserItemData
import com.meizu.myplusbase.net.bean.UserVoteConfirmRequest
import com.cyderix.dreamcar.R
import app.banner.PostUtil
import app.ui.dialog.ConfirmDialogBuilder
import app.ui.dialog.ConfirmDialogSettings
import app.event2.PostDetailPositionEvent as CollectContentEvent
import app.event2.CommentQueryEvent as DeleteReasonEvent
import app.event2.PostIdPositionEvent as DraftDeleteEvent
import app.event2.PostDetailEvent2 as DraftEditEvent
import app.event2.PostDetailUpdateEvent as DraftScheduleEvent
import app.event2.PostDetailItemEvent as LikeContentEvent
import app.event2.PostItemEvent as PostShareEvent
import app.event2.UserFollowEvent
import app.event2.VoteSelectionEvent as VoteConfirmEvent
import org.greenrobot.eventbus.Subscribe
import app.ui.host.PageHost
import app.ui.host.hostActivity
import app.ui.host.fragmentManager
import app.ui.host.dismiss
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import store.item.model.ViewDataWrapper
import post.detail.PostDetailState
import account.login.LoginGate
import org.greenrobot.eventbus.ThreadMode
import service.ServiceHolder
import app.share.ShareUtils
import app.share2.ShareOptions
import app.share2.SharePresenter
import app.util2.TimeUtil
import app.util2.logError
import app.network.ApiClient
import app.util.enqueueForResult
import app.util.getStringRes
import app.util.navigateFromActivity
import app.util.registerEventBus
import app.util.unregisterEventBus

/**
 * Instances are told apart by instanceId, and every event handler drops events whose ownerId
 * differs from it, so the posting list has to carry this handler's id in its events.
 */
class PostListInteractionHandler : LifecycleEventObserver {

    /**
     * Contract the owning list implements. items is read fresh on each callback and a null list is
     * treated as empty, and postEvent receives every AdapterChange this handler produces, with
     * positions in the index space of items.
     */
    interface PostListHost {
        val pageView: PageHost
        val items: List<ViewDataWrapper>?
        fun postEvent(event: AdapterChange)
    }

    /**
     * Null before register and after ON_DESTROY; callbacks that reach the page or adapter through
     * provider then do nothing.
     */
    private var provider: PostListHost? = null
    /**
     * Taken from the shared counter when the handler is constructed, so each handler in the
     * process gets a distinct value, starting at 1000.
     */
    private val instanceId = nextId.getAndIncrement()

    fun register(provider: PostListHost) {
        // A second registration is refused: the first host stays in place and only a diagnostic
        // message is sent, if the local message service exists.
        if (this.provider != null) {
            ServiceHolder.getLocalMessageService()?.sendMessage("重复注册的事件$provider")
            return
        }

        this.provider = provider
        // Observing the host lifecycle is what subscribes this handler to EventBus on ON_RESUME,
        // so without this call no event handler ever runs.
        provider.pageView.getLifecycleOwner().lifecycle.addObserver(this)
    }

    /**
     * Sends the follow or unfollow request and, once it succeeds, sets followed on each nearby row
     * whose author has the same uid, because one user can author several visible posts. On failure
     * only the server message, if any, is shown and no row changes.
     */
    private fun changeFollow(user: UserItemData, shouldFollow: Boolean, position: Int) {
        val request = if (shouldFollow) {
            ApiClient.forumService.followUser(user.uid)
        } else {
            ApiClient.forumService.unfollowUser(user.uid)
        }

        request.enqueueForResult { result ->
            if (provider == null) return@enqueueForResult

            if (!result.success) {
                result.message?.let { provider?.pageView?.showToast(it) }
                return@enqueueForResult
            }

            val changedPositions = ArrayList<Int>()
            val currentItems = provider?.items ?: emptyList()
            val size = currentItems.size
            var firstChanged = -1
            var lastChanged = -1
            // Only items within 10 positions of the clicked one are updated
            for (i in 0 until size) {
                if (i > position + 10) break
                // Together with the break above, this scans indices max(0, position - 10) through
                // position + 10: position 15 covers 5..25 and position 3 covers 0..13.
                if (position > 10 && i < position - 10) continue

                // Unsupported view types are skipped before the cast below, which assumes every
                // supported row holds a PostDetailState.
                if (!PostUtil.isSupportedType(currentItems[i].viewType)) {
                    continue
                }

                val content = currentItems[i].data as PostDetailState
                val postItem = content.post
                val member = postItem.member
                if (member == null || member.uid != user.uid) {
                    continue
                }

                // The model is changed in place; the adapter only learns of it through the single
                // change posted after the loop.
                member.followed = shouldFollow
                if (firstChanged == -1) {
                    firstChanged = i
                }
                changedPositions.add(i)
                lastChanged = i
            }

            // Fewer than five hits, including none, are reported as individual positions;
            // otherwise one range runs from the first to the last hit, which also refreshes
            // unmatched rows in between. Example: hits at 5, 8, 12, 14 and 20 give RangeChanged(5,
            // 16).
            val change = when {
                changedPositions.size < 5 -> AdapterChange.ItemsChanged(changedPositions, "user_follow_change")
                firstChanged != -1 && lastChanged - firstChanged + 1 > 0 -> {
                    AdapterChange.RangeChanged(
                        firstChanged,
                        lastChanged - firstChanged + 1,
                        "user_follow_change"
                    )
                }
                else -> AdapterChange.ItemChanged(position, "user_follow_change")
            }
            provider?.postEvent(change)

            // The message follows the requested direction rather than re-reading the model.
            if (shouldFollow) {
                provider?.pageView?.showMessageRes(R.string.user_has_follow)
            } else {
                provider?.pageView?.showMessageRes(R.string.user_has_unfollow)
            }
        }
    }

    /**
     * Flips collected, adjusts favCount without letting it drop below zero, and refreshes the row
     * before the request is sent; the result callback only shows messages and logs.
     */
    private fun toggleCollect(post: PostDetailData, position: Int) {
        // Continues only when there is no provider or PostAccessGuard.isPostBlocked returns true;
        // a false result ends the toggle with nothing changed.
        if (provider?.let { PostAccessGuard.isPostBlocked(it.pageView.hostActivity, post) } == false) {
            return
        }

        // A null collected counts as not collected, so the first tap collects.
        val isAction = post.collected != true
        if (isAction) {
            post.collected = true
            post.favCount += 1
        } else {
            post.collected = false
            post.favCount = kotlin.math.max(0, post.favCount - 1)
        }
        provider?.postEvent(AdapterChange.ItemChanged(position, "post_collect_change"))

        // A detailId that does not parse as a number becomes 0, and the same id is passed as both
        // arguments.
        val postId = post.detailId.toLongOrNull() ?: 0L
        val request = if (isAction) {
            ApiClient.forumService.collectPostContent(postId, postId)
        } else {
            ApiClient.forumService.cancelCollectPostContent(postId, postId)
        }
        request.enqueueForResult { result ->
            if (result.success) {
                this.logError("PostAction", "action success")
                if (isAction) {
                    provider?.pageView?.showMessageRes(R.string.collect_success)
                } else {
                    provider?.pageView?.showMessageRes(R.string.uncollect_success)
                }
            } else {
                // Failures carrying this one code, or having no message, show nothing to the user,
                // but every failure is logged.
                if (result.code != 1100000604 &&
                    !result.message.isNullOrEmpty()
                ) {
                    provider?.pageView?.showToast(result.message!!)
                }
                this.logError("PostAction", "action fail:${result.message}")
            }
        }
    }

    /**
     * Needs a logged-in user and a live page. Following happens at once, while unfollowing first
     * asks for confirmation using the shared unfollow dialog settings.
     */
    private fun toggleFollow(user: UserItemData, position: Int) {
        // When LoginGate.requireLoginThen returns true the tap ends here; with no provider, the
        // next line returns instead.
        if (provider?.let { LoginGate.requireLoginThen(it.pageView.hostActivity) } == true) {
            return
        }

        val page = this.provider?.pageView ?: return
        if (page.isPageGone()) {
            return
        }

        // A null followed counts as not followed, so the tap follows without a dialog.
        if (user.followed != true) {
            changeFollow(user, true, position)
            return
        }

        ConfirmDialogBuilder.create()
            .applySettings(ConfirmDialogSettings.unfollowUserSettings)
            .setPositiveCallback {
                changeFollow(
                    user = user,
                    shouldFollow = false,
                    position = position
                )
            }
            .showDialog(page.fragmentManager)
    }

    /**
     * Same optimistic pattern as toggleCollect: flip liked, adjust likeCount clamped at zero,
     * refresh the row, then send the request with detailId passed as the string it is.
     */
    private fun toggleLike(post: PostDetailData, position: Int) {
        // Proceeds only when there is no provider or PostAccessGuard.isPostHidden returns true.
        if (provider?.let { PostAccessGuard.isPostHidden(it.pageView.hostActivity, post) } == false) {
            return
        }

        val isLike = post.liked != true
        if (isLike) {
            post.liked = true
            post.likeCount += 1
        } else {
            post.liked = false
            post.likeCount = kotlin.math.max(0, post.likeCount - 1)
        }
        provider?.postEvent(AdapterChange.ItemChanged(position, "comment_like_change"))

        val request = if (isLike) {
            ApiClient.forumService.likeContent(post.detailId)
        } else {
            ApiClient.forumService.unlikeContent(post.detailId)
        }
        request.enqueueForResult { result ->
            if (result.success) {
                this.logError("PostAction", "action success")
            } else {
                if (result.code != 1100000604 &&
                    !result.message.isNullOrEmpty()
                ) {
                    provider?.pageView?.showToast(result.message!!)
                }
                this.logError("PostAction", "action fail:${result.message}")
            }
        }
    }

    /**
     * Fetches why a moderator deleted a post and shows it in a dialog that can only be
     * acknowledged; a failed request or empty data shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckDeleteReason(event: DeleteReasonEvent) {
        // EventBus delivers to every registered subscriber, so here and in each handler below,
        // events owned by another handler instance are ignored.
        if (event.ownerId != getInstanceId()) return
        val page = this.provider?.pageView
        if (page == null || page.isPageGone()) return

        val request = ApiClient.forumService.getPostDeleteReason(event.postId)
        request.enqueueForResult { result ->
            val localActivity = provider?.pageView?.hostActivity ?: return@enqueueForResult
            val localBean = result.data
            if (result.success && localBean != null) {
                val text = TimeUtil.formatTime(localBean.createTime, "yyyy-MM-dd HH:mm:ss")
                // A null or empty reason selects the string without a reason slot, and a null
                // nickname is formatted as an empty string.
                val subtitle = if (localBean.reason.isNullOrEmpty()) {
                    getStringRes(
                        R.string.moderator_delete_post_no_reason_check,
                        text,
                        localBean.nickname ?: ""
                    )
                } else {
                    getStringRes(
                        R.string.moderator_delete_post_reason_check,
                        text,
                        localBean.nickname ?: "",
                        localBean.reason ?: ""
                    )
                }
                ConfirmDialogBuilder.create()
                    .setSubtitle(subtitle)
                    .setHintRes(R.string.i_already_know)
                    .show(localActivity)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickCollectContent(event: CollectContentEvent) {
        if (event.ownerId != getInstanceId()) return
        toggleCollect(event.post, event.position)
    }

    /**
     * Asks for confirmation before deleting a draft. On success the row at event.position is
     * removed; on failure the server message is shown and the list stays as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickDraftDelete(event: DraftDeleteEvent) {
        if (event.ownerId != getInstanceId()) return
        val page = this.provider?.pageView
        if (page == null || page.isPageGone()) return

        ConfirmDialogBuilder.create()
            .setSubtitleRes(R.string.post_draft_delete_tips_content)
            .setPositiveTextRes(R.string.galtanor_confirm)
            .setNegativeTextRes(R.string.galtanor_cancel)
            .setPositiveCallback {
                page.hideProgress()
                ApiClient.forumService.deletePostDraft(event.draftId).enqueueForResult { result ->
                    page.dismiss()
                    if (!result.success) {
                        result.message?.let { page.showToast(it) }
                        return@enqueueForResult
                    }
                    provider?.postEvent(AdapterChange.ItemRemoved(event.position, true))
                }
            }
            .show(page.hostActivity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickDraftEdit(event: DraftEditEvent) {
        if (event.ownerId != getInstanceId()) return
        val page = this.provider?.pageView
        if (page == null || page.isPageGone()) return
        // The delegate page loads the draft's editable form and opens the matching editor.
        page.hostActivity.navigateFromActivity("/edit/post_delegate_page") {
            withString("post_id", event.draft.detailId)
        }
    }

    /**
     * Shows the draft's scheduled time in a dialog; a schedule of zero or less shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickDraftSchedule(event: DraftScheduleEvent) {
        if (event.ownerId != getInstanceId()) return
        if (event.draft.schedule <= 0L) {
            return
        }

        val page = this.provider?.pageView
        if (page == null || page.isPageGone()) return

        // The schedule goes through TimeUtil.normalizeToMillis before formatting, with a fixed
        // locale and the pattern yyyy.MM.dd HH:mm.
        val formattedTime = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA)
            .format(Date(TimeUtil.normalizeToMillis(event.draft.schedule)))
        ConfirmDialogBuilder.create()
            .setSubtitle(getStringRes(R.string.post_draft_schedule_detail, formattedTime))
            .setHintRes(R.string.i_already_know)
            .show(page.hostActivity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickLikeContent(event: LikeContentEvent) {
        if (event.ownerId != getInstanceId()) return
        toggleLike(event.post, event.position)
    }

    /**
     * Opens the share sheet with the share targets, plus a collect or uncollect entry chosen from
     * the post's current collected flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickPostShare(event: PostShareEvent) {
        if (event.ownerId != getInstanceId()) return
        val page = this.provider?.pageView
        if (page == null || page.isPageGone()) return

        val options = ShareUtils.getShareTargets()
        if (event.post.collected == true) {
            options.add(ShareOptions.collectCancel)
        } else {
            options.add(ShareOptions.collect)
        }

        val dialog = ShareOptionsDialog(page.hostActivity, options)
        // The presenter holds the page only weakly and performs the chosen option; its completion
        // block refreshes the row only for the two collect options.
        val presenter = SharePresenter(WeakReference(page), event.post)
        dialog.setOnOptionSelectedListener { option ->
            presenter.onOptionClick(option) {
                if (option == ShareOptions.collect || option == ShareOptions.collectCancel) {
                    provider?.postEvent(
                        AdapterChange.ItemChanged(
                            event.position,
                            "post_collect_change"
                        )
                    )
                }
            }
        }
        dialog.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickUserFollow(event: UserFollowEvent) {
        if (event.ownerId != getInstanceId()) return
        toggleFollow(event.user, event.position)
    }

    /**
     * Submits the chosen vote options once the page and login checks pass. On success the row's
     * vote model is updated from the response and the row refreshed; on failure the server message
     * is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickVoteConfirm(event: VoteConfirmEvent) {
        if (event.ownerId != getInstanceId()) return
        val page = this.provider?.pageView
        if (page == null || page.isPageGone()) return
        if (LoginGate.requireLoginThen(page.hostActivity)) {
            return
        }

        page.hideProgress()
        // Option ids keep the order of event.options, and an empty selection sends an empty array.
        val optionIds = IntArray(event.options.size) { index ->
            event.options[index].optionId
        }
        ApiClient.forumService.userVoteConfirm(
            event.postId,
            UserVoteConfirmRequest(optionIds)
        ).enqueueForResult { result ->
            if (provider == null) return@enqueueForResult
            // Runs for every response as long as the provider still exists, before success is
            // checked.
            page.dismiss()
            if (result.success && result.data != null) {
                // The position may be stale by the time the vote returns. getOrNull and the safe
                // casts skip the update when that index is missing or holds no PostDetailState (or,
                // in a post detail, the vote card's own VoteDetailModel).
                val item = provider?.items?.getOrNull(event.position)?.data
                val vote = (item as? PostDetailState)?.voteModel ?: item as? VoteDetailModel ?: return@enqueueForResult
                PostUtil.applyVoteResponse(vote, result)
                provider?.postEvent(AdapterChange.ItemChanged(event.position, "user_vote_complete"))
                page.showMessageRes(R.string.post_vote_success)
            } else {
                result.message?.let { page.showToast(it) }
            }
        }
    }

    /**
     * Subscription is tied to being resumed: registered on ON_RESUME and removed on ON_PAUSE, so a
     * paused page receives no clicks. ON_DESTROY also drops the host, so pending callbacks that
     * check provider stop there.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                registerEventBus(this)
            }
            Lifecycle.Event.ON_PAUSE -> {
                unregisterEventBus(this)
            }
            Lifecycle.Event.ON_DESTROY -> {
                provider = null
                unregisterEventBus(this)
            }
            else -> {}
        }
    }

    /**
     * Widened to Long so it can be compared with the ownerId carried by each event.
     */
    fun getInstanceId(): Long = instanceId.toLong()

    companion object {
        // Shared by all instances; AtomicInteger keeps the ids distinct even when handlers are
        // created on different threads.
        private val nextId = AtomicInteger(1000)
    }
}

/*
 * Binds one post item, a PostDetailState wrapped in ViewDataWrapper, into a list row with a title,
 * content text, author info, action bar, labels and topics. convert either does a full bind
 * through bindPostContent or, when a string payload is given, refreshes only the follow, collect
 * or like state. Each PostContentViewHolder wires its click callbacks once at construction and
 * posts EventBus events that carry the current detailState, the adapter position and hostUniqueId.
 * Holders that have been fully bound are kept in holders until recycleHolders releases their
 * comments, images and spans and then empties the set.
 */
package com.meizu.myplus.ui.list.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplus.ui.list.optimize.PostListActionBarView
import com.meizu.myplus.ui.list.optimize.PostListCommentView
import com.meizu.galtanor.ui.list.optimize.PostListTopInfoView
import com.meizu.galtanor.widgets.label.PostListLabelLayout
import com.meizu.myplus.widgets.span.SpanSupportTextView
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.PostTailLabel
import com.meizu.myplusbase.net.bean.ShortLocation
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.utils.setTopMargin as setMarginTop
import com.meizu.myplusbase.utils.setVisible as setVisibleOrGone
import com.cyderix.dreamcar.R
import app.media.CommentItem
import app.util2.ViewUtil
import app.util2.logDebug
import app.util2.logError
import app.util2.setGone
import app.util2.setThrottledClickListener as setOnClick
import app.util2.setVisible
import app.event2.CircleClickEvent
import app.event2.CommentQueryEvent
import app.event2.CommentRouteEvent
import app.event2.MemberDetailEvent
import app.event2.PostDetailEvent2
import app.event2.PostDetailItemEvent
import app.event2.PostDetailPositionEvent
import app.event2.PostDetailUpdateEvent
import app.event2.PostIdPositionEvent
import app.event2.PostItemEvent
import app.event2.TopicDetailEvent
import app.event2.UserFollowEvent
import store.item.model.ViewDataWrapper
import org.greenrobot.eventbus.EventBus
import post.detail.PostDetailState
import post.detail.PostPageParams
import app.banner.PostUtil
import app.banner.UserInfoBinder
import app.common.AppConfigCache
import app.util.parseIntOrString

/**
 * 显示帖子内容
 */
abstract class BasePostContentProvider(val config: PostPageParams) : BaseItemProvider<ViewDataWrapper>() {

    /**
     * Every holder passed through bindPostContent is added here, and a rebind of the same holder
     * adds no duplicate; only recycleHolders clears the set.
     */
    val holders = mutableSetOf<PostContentViewHolder>()
    /**
     * The content text gets this as its top margin when the title is visible and twice this when
     * the title is hidden.
     */
    private val baseMargin = dimenPx(R.dimen.convert_18px)

    /**
     * Partial refresh for the "post_collect_change" payload. The casts throw ClassCastException if
     * the holder is not a PostContentViewHolder or the item data is not a PostDetailState.
     */
    fun bindCollect(helper: BaseViewHolder, item: ViewDataWrapper) {
        helper as PostContentViewHolder
        val data = (item.data as PostDetailState).post
        // A null collected counts as not collected. When the post is collected, the like button is
        // also made visible, and the state is set with canTrigger = false.
        if (data.collected != true) {
            helper.actionBar.updateCollectState(false, PostUtil.formatCount(data.favCount))
        } else {
            helper.actionBar
                .setLikeButtonVisible(true)
            helper.actionBar
                .updateCollectState(true, PostUtil.formatCount(data.favCount), canTrigger = false)
        }
    }

    /**
     * Partial refresh for the "user_follow_change" payload. With no member, followed is false and
     * the button is shown unless config.currentUserUid is also null. Here visibility depends only
     * on the uid comparison.
     */
    fun bindFollow(helper: BaseViewHolder, item: ViewDataWrapper) {
        helper as PostContentViewHolder
        val data = (item.data as PostDetailState).post

        val followed = data.member?.followed == true
        val getShowFollow = data.member?.uid != config.currentUserUid
        helper.topInfoView.updateFollowButton(followed, getShowFollow, true)
    }

    /**
     * Partial refresh for the "comment_like_change" payload, following the same pattern as
     * bindCollect: a null liked counts as not liked.
     */
    fun bindLike(helper: BaseViewHolder, item: ViewDataWrapper) {

        helper as PostContentViewHolder
        val data = (item.data as PostDetailState).post

        if (data.liked != true) {
            helper.actionBar.updateLikeState(
                isLiked = false, count = PostUtil.formatCount(data.likeCount)
            )
        } else {
            helper.actionBar
                .setLikeButtonVisible(true)
            helper.actionBar
                .updateLikeState(
                    isLiked = true, count = PostUtil.formatCount(data.likeCount),
                    canTrigger = false
                )
        }
    }

    /**
     * Full bind, used when convert gets no payloads. It fills every section and ends by
     * registering the holder for recycleHolders.
     */
    fun bindPostContent(helper: BaseViewHolder, item: ViewDataWrapper) {
        helper as PostContentViewHolder
        val content = item.data as PostDetailState
        val data = content.post
        val title = content.title
        if (title.isNullOrEmpty()) {
            helper.titleText.setGone()
        } else {
            helper.titleText.setVisible()
            helper.titleText.text = content.title
        }

        //对无效state的处理
        if (config.showVerifyState.get()) {
            bindInvisibleDesc(data, helper)
        }

        if (content.content.isEmpty()) {
            helper.contentText.setGone()
        } else {
            helper.contentText.setVisible()

            helper.contentText.text = content.content
            // The content view observes the lifecycle only when an owner is available at bind
            // time.
            config.lifecycleOwner.get()?.let {
                helper.contentText.observeLifecycle(it)
            }

            // This reads the title visibility set just above, so the title must be bound before
            // the content.
            if (helper.titleText.visibility == View.VISIBLE) {
                helper.contentText.setMarginTop(baseMargin)
            } else {
                helper.contentText.setMarginTop(baseMargin * 2)
            }
        }

        // 身份状态为 3 时显示身份标识图片
        val identitySignId = if (data.member?.memberIdentityStatus == 3) {
            config.appSignConfig.memberIdentitySignImage.parseIntOrString()
        } else {
            null
        }
        val showDraft = config.showDraftState?.get() == true

        // When user info is off, the whole top info view is hidden and none of its data is bound.
        if (config.showUserInfo.get()) {
            helper.topInfoView.setVisibleOrGone(true)
            val headIcon = data.member?.avatar
            val organizeIcon = data.member?.organizeIcon
            val userName = data.member?.nickname
            val subtitle = content.memberMixedMark?.toString()
            val memberScore = data.member?.medalIconSmall
            val badge = UserInfoBinder.levelBadge(data.member)
            // The verify text reaches the top info view only when showVerifyState is on, the same
            // switch that gates bindInvisibleDesc.
            val invisibleDesc = if (config.showVerifyState.get()) data.invisibleDesc else null
            val isFollowed = data.member?.followed == true
            // The verify badge image comes from the app config, for verified members only.
            val identitySignId = if (data.member?.memberIdentityStatus == 3) {
                AppConfigCache.getSignImage().memberIdentitySignImage.parseIntOrString()
            } else null
            // Both conditions must hold: the post uid differs from the current user, and
            // showFollowState is on.
            val showFollow =
                data.uid != config.currentUserUid && config.showFollowState.get()
            // isDraftSchedule is true only when draft state is shown and schedule is positive. For
            // example, schedule = 0 gives false even in draft mode.
            helper.topInfoView.bindData(
                avatarIcon = headIcon, verifyIcon = identitySignId,
                organizeIcon = organizeIcon, nickname = userName,
                subtitle = subtitle, wearMedal = memberScore,
                levelIcon = badge,
                verifyState = invisibleDesc,
                isFollow = isFollowed, showFollow = showFollow,
                showPostState = config.showPostString?.get(),
                isDraftSchedule = showDraft && data.schedule > 0, isScheduleFailed = content.scheduleFail
            )
        } else {
            helper.topInfoView.setVisibleOrGone(false)
        }

        val subtitle = content.showTime
        val commentCount = PostUtil.formatCount(data.commentCount)
        val likeCount = PostUtil.formatCount(data.likeCount)
        val isLiked = data.liked == true
        helper.actionBar.bindData(
            subtitle = subtitle,
            commentCount = commentCount,
            likeCount = likeCount,
            isLiked = isLiked, showedDraft = config.showDraftState?.get() == true,
            collectCount = PostUtil.formatCount(data.favCount),
            isCollected = data.collected == true
        )

        // The comment preview is hidden on every full bind, but its click callback is still
        // replaced so it points at this item's post.
        helper.commentView.setGone()
        bindLabels(helper, content)
        helper.commentView.setClickCallback(object :
            PostListCommentView.CommentClickListener {
            override fun onCommentClick(comment: CommentItem) {
                // Routes to a single comment (allComment = false), unlike the action bar comment
                // button, which routes with allComment = true.
                EventBus.getDefault().post(CommentRouteEvent(data, comment.commentData, allComment = false))
            }
        })
        holders.add(helper)
    }

    /**
     * Shows the post's invisibleDesc in the optional state view, or hides the view when the text
     * is null or empty. Every call goes through a null-safe call, so layouts without tv_post_state
     * are skipped.
     */
    fun bindInvisibleDesc(
        detail: PostDetailData,
        helper: PostContentViewHolder
    ) {
        logDebug("PostState", "state:${detail.invisibleDesc}")
        if (detail.invisibleDesc.isNullOrEmpty()) {
            helper.stateText?.setGone()
        } else {
            helper.stateText?.let {
                it.text = detail.invisibleDesc
            }
            helper.stateText?.setVisible()
        }
        // The listener is set even when the view is hidden. Only invisible == 4 posts a
        // CommentQueryEvent; any other value does nothing on click.
        helper.stateText?.setOnClick {
            when (detail.invisible) {
                4 -> {
                    EventBus.getDefault().post(CommentQueryEvent(config.hostUniqueId, false, detail.id))
                }
            }
        }
    }

    /**
     * With preloading off, or when the provider returns null, the row is inflated from layoutId. A
     * preloaded view is also rejected if its context is an Activity other than the parent's
     * context, so a view built for another activity is never attached here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (!config.preloadSwitchOpen) {
            return PostContentViewHolder(parent.getItemView(layoutId), config.hostUniqueId)
        } else {
            val preloadView = config.viewProvider?.createView(parent.context, layoutId)
            return if (preloadView == null || preloadView.context is Activity && preloadView.context != parent.context) {
                logDebug("PostContent", "create new view for type:$viewType")
                PostContentViewHolder(parent.getItemView(layoutId), config.hostUniqueId)
            } else {
                logDebug("PostContent", "use preload view for type:$viewType")
                PostContentViewHolder(preloadView, config.hostUniqueId)
            }
        }
    }

    /**
     * flexLayout gets, in order, the subtitle label built from time, city and product, then the
     * location when its name is non-empty. topicLayout gets only topics with non-empty titles and
     * is hidden when none remain.
     */
    fun bindLabels(helper: BaseViewHolder, content: PostDetailState) {
        helper as PostContentViewHolder
        val flexLayout = helper.flexLayout
        val topicLayout = helper.topicLayout

        val data = content.post

        //flexLayout数据
        val labelList = mutableListOf<Any>()
        val tail = UserInfoBinder.buildSubtitle(
            showTime = content.showTime,
            city = data.city,
            productName = data.productName
        )
        if (!tail.isNullOrEmpty()) {
            val tailLabel = PostTailLabel(tail)
            labelList.add(tailLabel)
        }

        var location: ShortLocation? = null
        if (!data.location?.name.isNullOrEmpty()) {
            // location cannot be null here, because its name was just found non-empty.
            location = data.location!!
            labelList.add(location)
        }

        // setLabelList is called even with an empty list, so labels from an earlier binding of
        // this holder are replaced.
        flexLayout.setLabelList(labelList)

        val circles = mutableListOf<TopicsItemData>()
        content.topicItems?.forEach {
            if (!it.title.isNullOrEmpty()) {
                circles.add(it)
            }
        }

        if (circles.isNotEmpty()) {
            topicLayout.setVisible()
        } else {
            topicLayout.setGone()
        }

        topicLayout.setLabelList(circles)
    }

    @CallSuper
    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper, payloads: List<Any>) {
        helper as PostContentViewHolder
        val content = item.data as PostDetailState
        // detailState is set before any binding, because the holder's click callbacks read it at
        // click time.
        helper.detailState = content
        if (payloads.isEmpty()) {
            bindPostContent(helper, item)
        } else {
            // Only the first payload is used and the rest are ignored. A payload that is not a
            // String throws ClassCastException, and an unknown string only logs, leaving the row
            // unchanged.
            when (payloads.first() as String) {
                "user_follow_change" -> bindFollow(
                    helper,
                    item
                )
                "post_collect_change" -> bindCollect(
                    helper,
                    item
                )
                "comment_like_change" -> bindLike(helper, item)
                else -> logError("BaseItemProvider", "payload:${payloads.first()} is not supported")
            }
        }
    }

    /**
     * Releases the resources of every row bound since the last call: it clears comment items,
     * recycles top-info images and detaches content spans, then empties the set so later binds
     * start fresh.
     */
    @CallSuper
    open fun recycleHolders() {
        holders.forEach {
            it.commentView.clearItems()
            it.topInfoView.recycleImages()
            it.contentText.detachSpans()
        }
        holders.clear()
    }

    @CallSuper
    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) = convert(helper, item, emptyList())

    /**
     * Holds the row's views. hostUniqueId is attached to most posted events so receivers can tell
     * which host list sent them.
     */
    open class PostContentViewHolder(view: View, val hostUniqueId: Long) : BaseViewHolder(view) {
        var detailState: PostDetailState? = null
        // Each lookup with !! requires the layout to contain that id, or construction throws
        // NullPointerException. Only stateText may be absent.
        val titleText: TextView = getViewOrNull<TextView>(R.id.tv_post_title)!!
        val contentText: SpanSupportTextView = getViewOrNull<SpanSupportTextView>(R.id.tv_post_content)!!
        val stateText: TextView? = getViewOrNull<TextView>(R.id.tv_post_state)
        val commentView: PostListCommentView =
            getViewOrNull<PostListCommentView>(R.id.comment_parent)!!
        val topicLayout: PostListLabelLayout =
            getViewOrNull<PostListLabelLayout>(R.id.flex_topic_layout)!!
        val flexLayout: PostListLabelLayout = getViewOrNull<PostListLabelLayout>(R.id.flex_layout)!!
        val topInfoView: PostListTopInfoView = getViewOrNull<PostListTopInfoView>(R.id.top_info_view)!!

        val actionBar: PostListActionBarView = getViewOrNull<PostListActionBarView>(R.id.post_action_view)!!

        // Callbacks are wired once per holder and read detailState when a click happens. A click
        // before any bind, or on an item without the needed data, just returns.
        init {
            topInfoView.setClickCallback(object : PostListTopInfoView.ClickCallback {
                override fun onAvatarClick() {
                    val userItem = detailState?.post?.member ?: return
                    EventBus.getDefault().post(MemberDetailEvent(userItem))
                }

                // The checks run in this order: member present, holder still attached (a valid
                // position), then the fast-click throttle. Only then is the follow event posted.
                override fun onFollowClick() {
                    val userItem = detailState?.post?.member ?: return
                    val position = adapterPosition
                    if (position == RecyclerView.NO_POSITION) {
                        return
                    }
                    if (ViewUtil.isFastClick()) {
                        return
                    }
                    EventBus.getDefault().post(UserFollowEvent(userItem, position, true, hostUniqueId))
                }

                // Mirrors the state text click in bindInvisibleDesc, but it is throttled with
                // isFastClick instead of a throttled listener.
                override fun onVerifyClick() {
                    val detailData = detailState?.post ?: return
                    // 仅 invisible 为 4 时响应
                    if (detailData.invisible != 4) {
                        return
                    }
                    if (ViewUtil.isFastClick()) {
                        return
                    }
                    EventBus.getDefault().post(CommentQueryEvent(hostUniqueId, false, detailData.id))
                }

                override fun onScheduleClick() {
                    val detailData = detailState?.post ?: return
                    EventBus.getDefault().post(PostDetailUpdateEvent(detailData, hostUniqueId))
                }

                override fun onMedalClick() {
                }
            })
            actionBar.setClickCallback(object : PostListActionBarView.ActionClickListener {
                // Unlike the other actions, this one has no position check and no fast-click
                // throttle.
                override fun onCommentClick() {
                    val postData = detailState?.post ?: return
                    EventBus.getDefault().post(CommentRouteEvent(postData, null, allComment = true))
                }

                // The throttle runs before the data check, so a click on an unbound holder still
                // counts toward the throttle.
                override fun onEditClick() {
                    if (ViewUtil.isFastClick()) {
                        return
                    }
                    val postData = detailState?.post ?: return
                    EventBus.getDefault().post(PostDetailEvent2(postData, hostUniqueId))
                }

                override fun onShareClick() {
                    val position = adapterPosition
                    if (position == RecyclerView.NO_POSITION) {
                        return
                    }
                    if (ViewUtil.isFastClick()) {
                        return
                    }
                    val postData = detailState?.post ?: return
                    EventBus.getDefault().post(PostItemEvent(postData, position, hostUniqueId))
                }

                override fun onLikeClick() {
                    val position = adapterPosition
                    if (position == RecyclerView.NO_POSITION) {
                        return
                    }
                    if (ViewUtil.isFastClick()) {
                        return
                    }
                    val postData = detailState?.post ?: return
                    EventBus.getDefault().post(PostDetailItemEvent(postData, position, hostUniqueId))
                }

                override fun onCollectClick() {
                    val position = adapterPosition
                    if (position == RecyclerView.NO_POSITION) {
                        return
                    }
                    if (ViewUtil.isFastClick()) {
                        return
                    }
                    val postData = detailState?.post ?: return
                    EventBus.getDefault().post(PostDetailPositionEvent(postData, position, hostUniqueId))
                }

                // The throttle runs before the position check. -1 is the value of
                // RecyclerView.NO_POSITION, and the event carries detailId rather than the whole
                // post.
                override fun onDeleteClick() {
                    val position = adapterPosition
                    if (ViewUtil.isFastClick()) {
                        return
                    }
                    if (position == -1) {
                        return
                    }
                    val postData = detailState?.post ?: return
                    EventBus.getDefault().post(PostIdPositionEvent(postData.detailId, position, hostUniqueId))
                }
            })
            // Only TopicsItemData labels post an event here; any other label type is ignored.
            topicLayout.setOnLabelClickListener { label ->
                if (label is TopicsItemData) {
                    EventBus.getDefault().post(TopicDetailEvent(label))
                }
            }
            // Circle and topic labels each route to their own event. The subtitle and location
            // labels that bindLabels puts here match neither type, so clicking them does nothing.
            flexLayout.setOnLabelClickListener {
                when (it) {
                    is CircleItemData -> EventBus.getDefault().post(CircleClickEvent(it))
                    is TopicsItemData -> EventBus.getDefault().post(TopicDetailEvent(it))
                    else -> {

                    }
                }
            }
        }
    }
}

/*
 * Turns each in-app screen request into a route path plus named extras, then starts that screen
 * from the given activity. Most methods use a fixed path and put their arguments under the keys
 * the target screen reads. They start the screen either plainly or for a result, in which case the
 * caller's request code comes back with the reply. Editor entry goes through PostAccessGuard
 * first. Free-form path strings go through RouteRegistry, and the resolved solution may wait for
 * LoginGate before it runs. The later shortcut methods fill in defaults and delegate to the
 * earlier ones.
 */
package route

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.post.access.PostAccessGuard
import app.route2.RouteRegistry
import app.util.navigateForResult
import app.util.navigateFromActivity
import app.util2.logDebug
import account2.AccountManager
import account.login.LoginGate
import com.meizu.galtanor.ui.edit.enroll.model.EnrollCreateModel
import com.meizu.galtanor.ui.edit.enroll.model.EnrollDetailModel
import com.meizu.galtanor.ui.edit.vote.model.VoteCreateModel
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.CommentData
import com.meizu.myplusbase.net.bean.MemberMedalItem
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.net.bean.UserItemData
import router.ServiceLocator

/**
 * Holds no fields besides the instance alias, so no method depends on another having run first.
 */
object PageRouter {

    // callers written against the older router reach it as PageRouter.instance
    val instance: PageRouter get() = this

    /**
     * 打开页面
     */
    fun openWebPage(loadUrl: String, webTitle: String?, fullScreen: Boolean, activity: Activity) {
        // A URL containing "need_token=true" anywhere, including inside another parameter's value,
        // goes to the logged-in web route. Every other URL goes to the common route. Each route
        // gets the link and title under the names it reads (url/title for the logged-in page).
        val path = if (loadUrl.contains("need_token=true")) {
            //登录态的路由
            "/web/logined_page"
        } else {
            "/web/common_page"
        }
        // webTitle may be null and is passed through unchanged under whichever key the chosen
        // route reads.
        activity.navigateFromActivity(path) {
            withString(if (path == "/web/logined_page") "url" else "load_url", loadUrl)
            withString(if (path == "/web/logined_page") "title" else "web_title", webTitle)
        }
    }

    /**
     * 打开长文编辑页面
     * @param withCircle 来源于某个圈子
     * @param withTopic 来源于某个话题
     */
    fun openPostEdit(
        withCircle: CircleItemData? = null,
        withTopic: TopicsItemData? = null,
        activity: FragmentActivity
    ) {
        // The guard's callback decides entry: when it reports false nothing opens and the user
        // stays on the current screen.
        PostAccessGuard.guardUserEntry(activity) { canEnter ->
            if (!canEnter) return@guardUserEntry
            activity.navigateFromActivity("/edit/post_page") {
                // Circle and topic are each put only when non-null, so the editor finds the key
                // absent rather than holding a null value.
                val extra = Bundle().apply {
                    putString("edit_type", "article")
                    withCircle?.apply {
                        putParcelable("use_circle", this)
                    }
                    withTopic?.apply {
                        putParcelable("use_topic", this)
                    }
                }
                // All editor arguments travel nested in one bundle under "extra". edit_type
                // "article" is what tells this long-form mode apart from the dynamic editor, which
                // opens the same /edit/post_page path.
                withBundle("extra", extra)
            }
        }
    }

    /**
     * 打开动态编辑页面
     * @param withCircle 来源于某个圈子
     * @param withTopic 来源于某个话题
     */
    fun openDynamicEdit(
        withCircle: CircleItemData? = null,
        withTopic: TopicsItemData? = null,
        checkPermission: Boolean = true,
        activity: FragmentActivity
    ) {
        // Wrapping the navigation in a lambda lets the same action run either at once or only
        // after the guard approves.
        val runAction = {
            val extra = Bundle()
            ServiceLocator.getRouter().build("/edit/post_page").withBundle("extra", extra).apply {
                // Writes the same layout openPostEdit builds, but with edit_type "dynamic". The
                // shared editor path tells the two modes apart by that value alone.
                extra.apply {
                    putString("edit_type", "dynamic")
                    withCircle?.also {
                        putParcelable("use_circle", it)
                    }
                    withTopic?.also {
                        putParcelable("use_topic", it)
                    }
                }
            }.navigation(activity)
        }

        //进入动态编辑页面，需要先判断用户是否满足权限
        if (checkPermission) {
            // With checkPermission true, a denied result drops the action with no navigation.
            // Passing false skips the guard entirely and opens the editor directly.
            PostAccessGuard.guardUserEntry(activity) { havePermission ->
                if (havePermission) runAction()
            }
        } else {
            runAction()
        }

    }

    /**
     * 打开页面，使用统一的路由
     */
    fun routePage(routePath: String, activity: Activity): Boolean {
        // Start time feeds only the debug log, and the cost it reports covers the resolve call
        // alone.
        val start = System.currentTimeMillis()
        val packageList = RouteRegistry.resolve(routePath)
        // The returned flag means a route was found. False means nothing was opened, which leaves
        // the caller free to handle the path another way.
        val success = packageList.success
        if (packageList.success) {
            logDebug("GaltaNorPageRouter", "route success, cost:${System.currentTimeMillis() - start}")
            //需要登陆
            if (packageList.needLogin) {
                // When login is required, navigation is deferred into LoginGate's callback. The
                // method still returns true at once, before the user has logged in.
                LoginGate.requireLoginThen(activity) {
                    // Relies on resolve setting solution whenever success is true.
                    packageList.solution!!.navigate(activity)
                }
            } else {
                packageList.solution!!.navigate(activity)
            }
        }
        return success
    }

    /**
     * 打开动态页面
     */
    fun openPostDetail(
        postId: String,
        allComment: Boolean,
        dstComment: CommentData? = null,
        parentId: Long = 0L,
        activity: Activity
    ) {
        // Targets the post detail page with an optional focus comment. For example, with no
        // dstComment the page gets dst_comment null and comment_id 0, and parent_id is also 0
        // unless the caller passes one.
        activity.navigateFromActivity("/post/detail") {
            withString("post_id", postId)
            withParcelable("dst_comment", dstComment)
            withBoolean("all_comment", allComment)
            withLong("parent_id", parentId)
            withLong("comment_id", dstComment?.id ?: 0L)
        }
    }

    /**
     * 打开圈子页面
     */
    fun openCircleDetail(circleId: Long, activity: Activity) {
        // Opens a circle page; the id is sent as a Long under circle_id.
        activity.navigateFromActivity("/circle/detail") {
            withLong("circle_id", circleId)
        }
    }

    /**
     * 打开评论设置页面
     */
    fun openCommentSetting(memberUid: Long, memberData: UserItemData?, activity: Activity) {
        // memberData may be null. The uid is always sent, so the settings page receives an id even
        // without the user object.
        activity.navigateFromActivity("/setting/comment") {
            withLong("member_uid", memberUid)
            withParcelable("member_data", memberData)
        }
    }

    /**
     * 打开活动创建页面
     */
    fun openEnrollCreate(activity: Activity, requestCode: Int, editModel: EnrollCreateModel? = null) {
        // Started for a result, so the caller matches the reply by requestCode. editModel defaults
        // to null and is still attached under edit_model.
        activity.navigateForResult("/enroll/create", requestCode) {
            withParcelable("edit_model", editModel)
        }
    }

    /**
     * 打开活动管理页面
     */
    fun openEnrollManage(activity: Activity, postId: Long) {
        // Plain navigation with no result expected, unlike the create and partake screens around
        // it.
        activity.navigateFromActivity("/enroll/manage") {
            withLong("post_id", postId)
        }
    }

    /**
     * 打开活动参与页面
     */
    fun openEnrollPartake(activity: Activity, requestCode: Int, enrollModel: EnrollDetailModel) {
        // Also started for a result. enrollModel is non-null here, so enroll_model is always
        // filled.
        activity.navigateForResult("/enroll/partake", requestCode) {
            withParcelable("enroll_model", enrollModel)
        }
    }

    /**
     * 打开外链确认页面
     */
    fun openLinkConfirm(loadUrl: String, activity: Activity) {
        // Opens the confirmation screen with the raw link under url. No need_token routing happens
        // here, unlike openWebPage.
        activity.navigateFromActivity("/web/link_confirm") {
            withString("url", loadUrl)
        }
    }

    /**
     * 打开媒体选择页面
     */
    fun openMediaSelect(chooseMode: String, limitCount: Int, requestCode: Int, activity: Activity) {
        // limitCount is sent as max_photos and chooseMode as choose_mode. The chosen media return
        // through the result for requestCode.
        activity.navigateForResult("/edit/media_select", requestCode) {
            withInt("max_photos", limitCount)
            withString("choose_mode", chooseMode)
        }
    }

    /**
     * 打开用户信息详情页面
     */
    fun openMemberDetail(uid: Long, activity: Activity) {
        // Only the uid is sent; the member page gets no user object from here.
        activity.navigateFromActivity("/member/detail") {
            withLong("member_uid", uid)
        }
    }

    /**
     * 打开用户分类信息页
     */
    fun openMemberCategory(
        infoType: String,
        entrance: String,
        memberUid: Long,
        memberData: UserItemData?,
        selectIndex: Int,
        activity: Activity
    ) {
        // Sends five arguments; memberData may be null while memberUid is always given.
        // selectIndex picks the initial tab, as openMemberMain does by passing its tab value.
        activity.navigateFromActivity("/member/category_info") {
            withString("info_type", infoType)
            withString("entrance", entrance)
            withParcelable("member_data", memberData)
            withInt("select_index", selectIndex)
            withLong("member_uid", memberUid)
        }
    }

    /**
     * 打开单个勋章详情页
     */
    fun openMedalDetail(
        medalItem: MemberMedalItem?,
        memberUid: Long,
        memberName: String?,
        memberAvatar: String?,
        shareUrl: String?,
        requestCode: Int,
        activity: Activity
    ) {
        // A null medal returns before navigating, so the detail page never opens without
        // medal_item and no result arrives for requestCode.
        if (medalItem == null) return
        activity.navigateForResult("/member/medal_detail", requestCode) {
            // Member name, avatar and share link may each be null and are forwarded as is.
            withLong("member_uid", memberUid)
            withString("member_name", memberName)
            withString("member_avatar", memberAvatar)
            withString("share_url", shareUrl)
            withParcelable("medal_item", medalItem)
        }
    }

    /**
     * 打开勋章列表页
     */
    fun openMedalList(memberUid: Long, memberName: String?, memberData: UserItemData?, shareUrl: String?, activity: Activity) {
        // Like the medal detail page but started plainly. The member fields and share link may be
        // null here too.
        activity.navigateFromActivity("/member/medal_list") {
            withLong("member_uid", memberUid)
            withString("member_name", memberName)
            withParcelable("member_data", memberData)
            withString("share_url", shareUrl)
        }
    }

    /**
     * 打开内容合集详情页
     */
    fun openCombine(domain: String, activity: Activity) {
        // The domain argument is what the combine page receives as combine_id.
        activity.navigateFromActivity("/post/combine") {
            withString("combine_id", domain)
        }
    }

    /**
     * 打开动态详情页面（动态的id）
     */
    fun openPostById(postId: String, activity: Activity) {
        // Same route as openPostDetail but sends only post_id, leaving the comment-related keys
        // unset.
        activity.navigateFromActivity("/post/detail") {
            withString("post_id", postId)
        }
    }

    /**
     * 打开举报页面（动态、评论）
     */
    fun openReport(isComment: Boolean, contentId: Long, activity: Activity) {
        // isComment tells the report page whether contentId names a comment or a post.
        activity.navigateFromActivity("/post/report") {
            withBoolean("is_comment", isComment)
            withLong("content_id", contentId)
        }
    }

    /**
     * 打开商品详情页
     */
    fun openProductPage(activity: Activity, productId: String) {
        // The goods page reads an int goods_id; an id that is no number passes -1, as the store list does.
        activity.navigateFromActivity("/store/detail") {
            // For example, "123" sends 123, while "12a" or a number beyond Int range sends -1,
            // since toIntOrNull returns null in both cases.
            withInt("goods_id", productId.toIntOrNull() ?: -1)
        }
    }

    /**
     * 打开话题信息页
     */
    fun openTopicDetail(topicId: Long, topicTitle: String?, activity: Activity) {
        activity.navigateFromActivity("/topic/detail") {
            withLong("topic_id", topicId)
            // A null or empty title leaves topic_title unset, and any other title is sent
            // unchanged.
            topicTitle?.ifEmpty { null }?.let {
                withString("topic_title", it)
            }
        }
    }

    /**
     * 打开投票创建页面
     */
    fun openVoteCreate(
        activity: Activity,
        requestCode: Int,
        editModel: VoteCreateModel? = null,
        enableEdit: Boolean = true,
        isVoteEnd: Boolean = false
    ) {
        // With the default arguments this opens an editable vote that has not ended. Both flags
        // are always sent, whatever their values.
        activity.navigateForResult("/create/vote", requestCode) {
            withParcelable("edit_model", editModel)
            withBoolean("enable_edit", enableEdit)
            withBoolean("is_vote_end", isVoteEnd)
        }
    }

    /**
     * 发布动态（来自话题页）
     */
    fun openPublish(topic: TopicsItemData?, fromDraft: Boolean, context: FragmentActivity) =
        openDynamicEdit(withTopic = topic, activity = context)

    /**
     * 打开视频（视频即动态）
     */
    fun openVideoPreviewById(videoId: Long, activity: Activity) = openPostById(videoId.toString(), activity)

    /**
     * 打开我的关注/粉丝
     */
    fun openMemberMain(tab: Int, activity: Activity) =
        openMemberCategory("fans_and_follows", "member_home", 0L, null, tab, activity)

    /**
     * 打开我的勋章
     */
    fun openMedalMain(activity: Activity) = openMedalList(AccountManager.getUserId(), null, null, null, activity)
}

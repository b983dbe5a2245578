/*
 * Carries out share-panel actions for one post: sharing to a WeChat session or timeline, to Weibo
 * or to the system text share, copying a link, and collecting or uncollecting. The page is held
 * weakly and re-read at each step, so an action stops quietly once the page has been garbage
 * collected. Link-based actions first fetch a share link through requestShareLink, then build the
 * text in onShareLinkResult and hand it to a completion lambda. Every network result is observed
 * on the page's lifecycle owner.
 */
package app.share2

import account.login.LoginGate
import account2.AccountManager
import app.banner.PostUtil
import app.galtanor.postrecord.WatchPostRecordManager
import app.network.ApiClient
import app.share.ShareStatus
import app.share.ShareUtils
import app.share3.ShareTextHelper
import app.share3.WxScene
import app.ui.host.PageHost
import app.ui.host.hostActivity
import app.ui.host.lifecycleOwner
import app.util.getStringRes
import app.util.toLiveData
import app.util2.ClipboardHelper
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.Resource
import com.cyderix.dreamcar.R
import java.lang.ref.WeakReference

class SharePresenter(
    private val component: WeakReference<PageHost>,
    private val detailData: PostDetailData
) {

    /**
     * Requires login first: a signed-out user is sent to LoginGate and nothing is requested. On
     * success the shared detailData is changed in place, with favCount raised by one or lowered by
     * one but not below 0 (0 stays 0). WatchPostRecordManager is then given the updated data
     * before callback runs.
     */
    fun toggleCollect(collect: Boolean, callback: () -> Unit) {
        val activity = component.get()?.hostActivity ?: return
        val owner = component.get()?.lifecycleOwner ?: return
        if (!AccountManager.isLoggedIn()) {
            LoginGate.requireLoginThen(activity)
            return
        }
        val baseData = if (collect) {
            ApiClient.forumService.collectPostContent(detailData.id, detailData.id)
        } else {
            ApiClient.forumService.cancelCollectPostContent(detailData.id, detailData.id)
        }.toLiveData()
        baseData.observe(owner) {
            if (it.success) {
                if (collect) {
                    component.get()?.showMessageRes(R.string.collect_success)
                } else {
                    component.get()?.showMessageRes(R.string.uncollect_success)
                }

                val postDetail = detailData
                if (collect) {
                    postDetail.collected = true
                    postDetail.favCount++
                } else {
                    postDetail.collected = false
                    postDetail.favCount = Math.max(0, postDetail.favCount - 1)
                }
                WatchPostRecordManager.updateCollected(detailData)

                callback()
            } else {
                // On failure only the server message, if any, is shown, and detailData and
                // callback are left untouched.
                it.message?.let { message -> component.get()?.showToast(message) }
            }
        }
    }

    fun copyLink() {
        val host = component.get() ?: return
        // Every share path returns early when isPageGone is true, so nothing is requested in that
        // state.
        if (host.isPageGone()) return
        // useForLink = true gives the short copy-link text: the title, or the rich content when
        // the title is empty, followed by the link.
        requestShareLink(true, CopyLinkCallback(host))
    }

    /**
     * 处理shareOption的点击事件。
     */
    fun onOptionClick(option: ShareOption, callback: () -> Unit = NoOpCallback) {
        // Matches by identity on the ShareOptions singletons; only the two collect toggles use
        // callback, which defaults to a no-op.
        when (option) {
            ShareOptions.wechat -> shareToScene(WxScene.SCENESESSION)
            ShareOptions.timeline -> shareToScene(WxScene.SCENETIMELINE)
            ShareOptions.weibo -> shareLinkContent()
            ShareOptions.moreShare -> shareTextContent()
            ShareOptions.copyLink -> copyLink()
            ShareOptions.collect -> toggleCollect(true, callback)
            ShareOptions.collectCancel -> toggleCollect(false, callback)
        }
    }

    fun shareToScene(targetScene: WxScene) {
        val host = component.get() ?: return
        if (host.isPageGone()) return
        ShareUtils.sharePost(
            host.hostActivity,
            host.lifecycleOwner,
            detailData,
            targetScene
        ).observe(host.lifecycleOwner) {
            // Only failed share results surface, as a toast of their message.
            onErrorResult(host, it)
        }
    }

    fun shareLinkContent() {
        // useForLink = false builds the long text: a heading string, the bracketed title, the rich
        // content and the link, each on its own line.
        requestShareLink(false) {
            component.get()?.let { host ->
                ShareUtils.shareTextToWeibo(host.hostActivity, it)
            }
        }
    }

    fun shareTextContent() {
        requestShareLink(false) {
            component.get()?.let { host ->
                ShareTextHelper.shareText(host.hostActivity, it)
            }
        }
    }

    /**
     * Does nothing once the host reference is cleared or its page is gone. Otherwise the link is
     * fetched for detailData.detailId and passed on through onShareLinkResult.
     */
    fun requestShareLink(useForLink: Boolean, complete: (String) -> Unit) {
        val host = component.get() ?: return
        if (host.isPageGone()) return
        ApiClient.forumService.getShareLink(
            detailData.detailId,
            if (detailData.isContentDraft == 1) 6 else 1
        )
            .toLiveData()
            .observe(host.lifecycleOwner) {
                onShareLinkResult(host, useForLink, this, complete, it)
            }
    }

    /**
     * Default callback for onOptionClick, so callers that need no refresh after collecting can
     * omit it.
     */
    private object NoOpCallback : () -> Unit {
        override fun invoke() {
            // noop.
        }
    }

    private class CopyLinkCallback(private val component: PageHost) : (String) -> Unit {

        override fun invoke(content: String) {
            ClipboardHelper.copyText(component.hostActivity, content)
            component.showMessageRes(R.string.link_is_copied)
        }
    }

    private companion object {
        private fun onErrorResult(component: PageHost, result: ShareStatus) {
            if (!result.success) result.message?.let { component.showToast(it) }
        }

        private fun onShareLinkResult(
            component: PageHost,
            useForLink: Boolean,
            presenter: SharePresenter,
            complete: (String) -> Unit,
            resource: Resource<*>
        ) {
            // A failed call or an empty link shows a failure message and never calls complete.
            if (resource.success && !(resource.data as CharSequence?).isNullOrEmpty()) {
                // Title length limit passed to PostUtil.parseContent: 15 for copied links, 120 for
                // the full share text.
                val titleLength = if (useForLink) 15 else 120
                PostUtil.parseContent(
                    presenter.detailData,
                    titleLength
                ) { title, richContent, _ ->
                    val shareContent = with(StringBuilder()) {
                        // With title "Hi" and link "L", the copy text is "Hi", a line break, then
                        // "L". With an empty title, the rich content takes the title's place.
                        if (useForLink) {
                            //去content
                            if (title.isEmpty()) {
                                append(richContent)
                            } else {
                                append(title)
                            }
                            append("\n")
                            append(resource.data as String?)
                        } else {
                            append(getStringRes(R.string.share_post_title))
                            append("\n")
                            append("[")
                            append(title)
                            append("]")
                            append("\n")
                            append(richContent)
                            append("\n")
                            append(resource.data as String?)
                        }
                        return@with toString()
                    }
                    complete(shareContent)
                }
            } else {
                component.showMessageRes(R.string.get_share_link_failure)
            }
        }
    }
}

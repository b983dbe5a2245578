/*
 * Builds and sends share requests for topics, circles, members and posts, and offers Weibo shares
 * and a list of share targets. For forum items the path is fixed: ask the forum service for a
 * share link, build a LinkShareContent with a timestamped link and a fallback image, load that
 * image as a bitmap in shareWithImage, then call WeChat webpage sharing in dispatchShare. Each
 * public share method returns its own MutableLiveData at once and fills it later. Observers are
 * tied to the given LifecycleOwner, so nothing is reported while that owner is inactive.
 */
package app.share

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.banner.PostUtil
import app.network.ApiClient
import app.share2.ShareOption
import app.share2.ShareOptions
import app.share3.WeChatShare
import app.share3.WxScene
import app.util.BitmapLoader
import app.util.application
import app.util.getStringRes
import app.util.toLiveData
import app.util2.ThreadUtil
import app.util2.logDebug
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.net.bean.UserItemData
import com.cyderix.dreamcar.R

object ShareUtils {

    fun shareTopic(context: Context, owner: LifecycleOwner, topic: TopicsItemData, targetScene: WxScene): LiveData<ShareStatus> {
        val data =  MutableLiveData<ShareStatus>()
        // The second argument is the link type the service expects for topics; circles, members
        // and posts each pass their own code.
        toLiveData(ApiClient.forumService.getShareLink(topic.id.toString(), 3)).observe(owner) {
            if (it.success && !it.data.isNullOrEmpty()) {
                // When backgroundUrl is null or empty, the image becomes a drawable resource id
                // instead of a URL, which is why imageUrl is typed Any. A topic titled "Cars"
                // gives the title share_topic_title + " #Cars#".
                val shareContent = ShareContent.LinkShareContent(if (topic.backgroundUrl.isNullOrEmpty()) R.drawable.galtanor_ic_topic_default_avatar else topic.backgroundUrl!!,
                    getStringRes(R.string.share_topic_title) + " #" + topic.title + "#",
                    getStringRes(R.string.share_topic_subtitle),
                    appendTimestamp(it.data),
                    targetScene)
                logDebug(ShareUtils, "ShareUtils", "分享内容:" + shareContent.content + ", pic:" + shareContent.imageUrl)
                shareWithImage(context, owner, shareContent, data)
            } else {
                // This runs when the request fails or returns a null or empty link, so no bitmap
                // is loaded and WeChat is never called.
                data.value = ShareStatus(false, getStringRes(R.string.get_share_link_failure))
            }
        }

        return data
    }

    /**
     * Loads the image at size 256 and shares only if loading succeeds. A failed load is reported
     * as a network error, and nothing is shared.
     */
    private fun shareWithImage(context: Context, owner: LifecycleOwner, request: ShareContent, liveData: MutableLiveData<ShareStatus>) {
        if (request.imageUrl != null) {
            BitmapLoader.instance.loadBitmapAsync(request.imageUrl, 256).observe(owner) {
                if (!it.success) {
                    liveData.value = ShareStatus(false, getStringRes(R.string.network_error))
                } else {
                    dispatchShare(context, request, it.data, liveData)
                }
            }
        } else {
            dispatchShare(context, request, null, liveData)
        }
    }

    /**
     * Success with an empty message is set right after the WeChat call is made, without waiting on
     * any result from it.
     */
    private fun dispatchShare(context: Context, request: ShareContent, bitmap: Bitmap?, liveData: MutableLiveData<ShareStatus>) {
        // LinkShareContent is the only subclass of the sealed ShareContent, so every request goes
        // to webpage sharing.
        when (request) {
            is ShareContent.LinkShareContent -> WeChatShare.shareWebpageAsync(context, bitmap, false,
                request.link, request.title, request.content, request.scene)
        }

        liveData.setValue(ShareStatus(true, ""))
    }

    fun shareCircle(context: Context, owner: LifecycleOwner, circleItem: CircleItemData, targetScene: WxScene): LiveData<ShareStatus> {
        val data =  MutableLiveData<ShareStatus>()
        toLiveData(ApiClient.forumService.getShareLink(circleItem.id.toString(), 4))
            .observe(owner) {
                if (it.success && !it.data.isNullOrEmpty()) {
                    // Falls back to the default circle avatar when backgroundSquare is missing,
                    // and a null name or summary becomes an empty string.
                    val shareContent = ShareContent.LinkShareContent(if (circleItem.backgroundSquare.isNullOrEmpty()) R.drawable.galtanor_ic_circle_default_avatar else circleItem.backgroundSquare!!,
                        circleItem.name.orEmpty(), circleItem.summary.orEmpty(), appendTimestamp(it.data), targetScene)
                    logDebug(ShareUtils, "ShareUtils", "分享内容:" + shareContent.title + ", " + shareContent.content + ", pic:" + shareContent.imageUrl)
                    shareWithImage(context, owner, shareContent, data)
                } else {
                    data.value = ShareStatus(false, getStringRes(R.string.get_share_link_failure))
                }
            }

        return data
    }

    fun shareMember(context: Context, owner: LifecycleOwner, member: UserItemData, targetScene: WxScene): LiveData<ShareStatus> {
        val data =  MutableLiveData<ShareStatus>()
        toLiveData(ApiClient.forumService.getShareLink(member.uid.toString(), 2)).observe(owner) {
            if (it.success && !it.data.isNullOrEmpty()) {
                // The nickname is put into the member_share_title format first, and the result is
                // then prefixed with "@".
                val title = getStringRes(R.string.member_share_title, member.nickname.orEmpty())
                val shareContent = ShareContent.LinkShareContent(
                    if (member.avatar?.let { avatarUrl -> isPlainHttpUrl(avatarUrl) } ?: true) R.mipmap.ic_launcher else member.avatar!!,
                    "@" + title,
                    "",
                    appendTimestamp(it.data),
                    targetScene)
                logDebug(ShareUtils, "ShareUtils", "分享内容:" + shareContent.title + ", " + shareContent.content + ", pic:" + shareContent.imageUrl)
                shareWithImage(context, owner, shareContent, data)
            } else {
                data.value = ShareStatus(false, getStringRes(R.string.get_share_link_failure))
            }
        }

        return data
    }

    /**
     * 分享帖子详情
     */
    fun sharePost(context: Context, owner: LifecycleOwner, content: PostDetailData, targetScene: WxScene): LiveData<ShareStatus> {
        val data =  MutableLiveData<ShareStatus>()
        // Draft posts, where isContentDraft is 1, ask for link type 6, and all others ask for type
        // 1.
        val type: Int = if (content.isContentDraft == 1) 6 else 1
        toLiveData(ApiClient.forumService.getShareLink(content.detailId, type)).observe(owner) {
            if (it.success && !it.data.isNullOrEmpty()) {
                // Title, text and picture come from PostUtil.parseContent, and a null picture
                // falls back to the launcher icon. Inside this lambda, content means the parsed
                // text and hides the PostDetailData parameter.
                PostUtil.parseContent(content) { title, content, pic ->
                    val shareContent = ShareContent.LinkShareContent(pic ?: R.mipmap.ic_launcher,
                        title, content, appendTimestamp(it.data), targetScene)
                    logDebug(ShareUtils, "ShareUtils", "分享内容:" + title + ", " + content + ", pic:" + pic)
                    shareWithImage(context, owner, shareContent, data)
                }
            } else {
                data.value = ShareStatus(false, getStringRes(R.string.get_share_link_failure))
            }
        }

        return data
    }

    /**
     * The share runs on a background thread, so results use postValue rather than setValue. Any
     * exception becomes a failure status carrying its message, which may be null.
     */
    fun shareBitmapInBackground(context: Context, content: Bitmap, targetScene: WxScene, needRecycle: Boolean): LiveData<ShareStatus> {
        val data =  MutableLiveData<ShareStatus>()
        ThreadUtil.runInBackground({
            try {
                WeChatShare.shareImage(context, content, targetScene, needRecycle)
                data.postValue(ShareStatus(true, null))
            } catch (e: Exception) {
                data.postValue(ShareStatus(false, e.message))
            }
        })

        return data
    }

    private fun appendTimestamp(url: String?): String? {
        if (url.isNullOrEmpty()) {
            return url
        }

        return try {
            Uri.parse(url).buildUpon().appendQueryParameter("t", System.currentTimeMillis().toString()).build().toString()
        } catch (ignored: Exception) {
            url
        }
    }

    /**
     * Returns a new list in a fixed order: WeChat and timeline only if WeChat is installed, then
     * Weibo only if Weibo is installed. Copy link and more-share are always added last.
     */
    fun getShareTargets(): MutableList<ShareOption> {
        val targets: MutableList<ShareOption> = ArrayList()
        if (isWeChatInstalled()) {
            targets.add(ShareOptions.wechat)
            targets.add(ShareOptions.timeline)
        }
        if (isWeiboInstalled()) {
            targets.add(ShareOptions.weibo)
        }
        targets.add(ShareOptions.copyLink)
        targets.add(ShareOptions.moreShare)

        return targets
    }

    /**
     * Returns true for an empty string or for anything that starts with "http" but not "https",
     * ignoring case.
     */
    private fun isPlainHttpUrl(url: String): Boolean {
        if (url.isNullOrEmpty()) {
            return true
        } else if (url.startsWith("http", ignoreCase = true) && !url.startsWith(
                "https",
                ignoreCase = true
            )
        ) {
            return true
        }
        return false
    }

    /**
     * Sends an explicit ACTION_SEND intent to one composer activity inside Weibo. runCatching
     * swallows any launch failure, such as Weibo being missing, so the caller gets no signal.
     */
    fun shareTextToWeibo(context: Context, content: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("image/*")
        val compName = ComponentName("com.sina.weibo", "com.sina.weibo.composerinde.ComposerDispatchActivity")
        intent.component = compName
        intent.putExtra(Intent.EXTRA_TEXT, content)
        runCatching {
            context.startActivity(intent)
        }
    }

    /**
     * Same explicit Weibo intent as shareTextToWeibo, but it attaches the image Uri as
     * EXTRA_STREAM; launch failures are likewise swallowed.
     */
    fun shareImageToWeibo(context: Context, content: Uri) {
        val intent = Intent(Intent.ACTION_SEND).setType("image/*")
        val compName = ComponentName("com.sina.weibo", "com.sina.weibo.composerinde.ComposerDispatchActivity")
        intent.component = compName
        intent.putExtra(Intent.EXTRA_STREAM, content)
        runCatching {
            context.startActivity(intent)
        }
    }

    /**
     * Both install checks use the application context and go through
     * WeChatShare.isPackageInstalled with a fixed package name.
     */
    fun isWeChatInstalled(): Boolean =
        WeChatShare.isPackageInstalled(application, "com.tencent.mm")

    fun isWeiboInstalled(): Boolean =
        WeChatShare.isPackageInstalled(application, "com.sina.weibo")
}

/*
 * Lets a page share one bound circle or topic. bind stores the host and the item, and
 * showShareDialog opens an options dialog. The two WeChat choices hand the item to ShareUtils with
 * a scene. The other three fetch a share link, build text around it, then copy it, send it to the
 * system text share, or send it to Weibo. Every entry point returns at once while the host is
 * null, so nothing happens before bind or after clear. Results arrive through LiveData observed on
 * the host's lifecycle owner.
 */
package app.share2

import androidx.lifecycle.LiveData
import app.network.ApiClient
import app.share.ShareUtils
import app.share3.ShareTextHelper
import app.share3.WxScene
import app.ui.host.PageHost
import app.ui.host.dismiss
import app.util.getStringRes
import app.util.toLiveData
import app.util2.ClipboardHelper
import com.meizu.galtanor.ui.share.ShareOptionsDialog
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.cyderix.dreamcar.R

class ShareHelper {

    /**
     * Supplies the activity, the lifecycle owner and the message display for every share action;
     * null means unbound.
     */
    private var component: PageHost? = null

    private var circle: CircleItemData? = null

    private var topic: TopicsItemData? = null

    /**
     * Holds the last dialog shown, so a new showShareDialog call can dismiss it if it is still on
     * screen.
     */
    private var shareDialog: ShareOptionsDialog? = null

    /**
     * After this, every share entry point returns early until bind is called again.
     */
    fun clear() {
        circle = null
        topic = null
        component = null
    }

    private fun requestShareLink(): LiveData<Resource<String>> {
        // share type 4 for a circle, 3 for a topic
        val shareType = if (circle != null) 4 else 3
        // The circle takes priority when both are bound; with neither, the id is 0L and the type
        // 3.
        val shareId = if (circle != null) circle?.id else if (topic != null) topic?.id else 0L
        // Each call issues a new request, sending the id in its string form.
        return ApiClient.shareService().getShareLink(shareId.toString(), shareType)
            .toLiveData()
    }

    /**
     * A circle gives its name, a newline and any summary; a topic gives the title resource, a
     * space, '#' and the title, then a newline and the subtitle resource. Example: circle 'Cars'
     * with summary 'Fans' and link L yields 'Cars\nFans\nL', and an empty summary yields
     * 'Cars\n\nL'.
     */
    private fun buildShareText(shareLink: String): String {
        val sb = StringBuilder()
        if (circle != null) {
            sb.append(circle?.name ?: "")
                .append("\n")
            if (!circle?.summary.isNullOrEmpty()) {
                sb.append(circle?.summary ?: "")
            }
        } else if (topic != null) {
            sb.append(getStringRes(R.string.share_topic_title))
                .append(" ")
            sb.append("#")
                .append(topic?.title)
            sb.append("\n")
                .append(getStringRes(R.string.share_topic_subtitle))
        }
        sb.append("\n")
            .append(shareLink)
        return sb.toString()
    }

    fun copyLink() {
        val host = component ?: return
        // A new observer is added on every call and lives as long as the owner's lifecycle; a
        // failed or empty link shows the failure message instead of copying.
        requestShareLink().observe(host.getLifecycleOwner()) { resp ->
            if (resp.success && !resp.data.isNullOrEmpty()) {
                val shareLink = resp.data!!
                val text = buildShareText(shareLink)
                ClipboardHelper.copyText(host.getHostActivity(), text)
                host.showMessageRes(R.string.link_is_copied)
            } else {
                host.showMessageRes(R.string.get_share_link_failure)
            }
        }
    }

    fun shareLink() {
        val host = component ?: return
        requestShareLink().observe(host.getLifecycleOwner()) { resp ->
            if (resp.success && !resp.data.isNullOrEmpty()) {
                val shareLink = resp.data!!
                val text = buildShareText(shareLink)
                ShareTextHelper.shareText(host.getHostActivity(), text)
            } else {
                host.showMessageRes(R.string.get_share_link_failure)
            }
        }
    }

    fun saveLink() {
        val host = component ?: return
        requestShareLink().observe(host.getLifecycleOwner()) { resp ->
            if (resp.success && !resp.data.isNullOrEmpty()) {
                val shareLink = resp.data!!
                val text = buildShareText(shareLink)
                // Reached from the dialog's weibo option; the built text goes out through
                // ShareUtils.shareTextToWeibo.
                ShareUtils.shareTextToWeibo(host.getHostActivity(), text)
            } else {
                host.showMessageRes(R.string.get_share_link_failure)
            }
        }
    }

    /**
     * Replaces any earlier binding; passing neither item makes showShareDialog return without
     * showing anything.
     */
    fun bind(component: PageHost, circleItem: CircleItemData? = null, topicItem: TopicsItemData? = null) {
        this.component = component
        this.circle = circleItem
        this.topic = topicItem
    }

    private fun shareInScene(scene: WxScene) {
        val host = component ?: return
        // The topic is checked first, so with both bound this path shares the topic while the
        // link-based options use the circle; any status message is shown as a toast.
        when {
            topic != null ->
                ShareUtils
                    .shareTopic(host.getHostActivity(), host.getLifecycleOwner(), topic!!, scene)
                    .observe(host.getLifecycleOwner()) { status ->
                        status.message?.let { host.showToast(it) }
                    }
            circle != null ->
                ShareUtils
                    .shareCircle(host.getHostActivity(), host.getLifecycleOwner(), circle!!, scene)
                    .observe(host.getLifecycleOwner()) { status ->
                        status.message?.let { host.showToast(it) }
                    }
        }
    }

    fun showShareDialog() {
        component ?: return
        if (circle == null && topic == null) return

        // A dialog still on screen is dismissed first, so shareDialog only tracks the newest one.
        if (shareDialog?.isShowing == true) {
            shareDialog?.dismiss()
        }

        val shareItems = ShareUtils.getShareTargets()
        val dialog = ShareOptionsDialog(component!!.getHostActivity(), shareItems)
        dialog.setOnOptionSelectedListener { shareOption ->
            when (shareOption) {
                // The WeChat options differ only in the scene passed on; the other three each
                // request a share link first.
                ShareOptions.wechat -> shareInScene(WxScene.SCENESESSION)
                ShareOptions.timeline -> shareInScene(WxScene.SCENETIMELINE)
                ShareOptions.weibo -> saveLink()
                ShareOptions.moreShare -> shareLink()
                ShareOptions.copyLink -> copyLink()
            }
        }
        dialog.show()
        shareDialog = dialog
    }

}

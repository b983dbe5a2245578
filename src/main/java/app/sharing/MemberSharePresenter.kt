/*
 * Drives sharing of a member profile. bind sets the shared member and host fields, then
 * showShareDialog builds the option list and sends each chosen option to one handler. The link
 * handlers fetch a share link from the forum service, watch the result on the host lifecycle, and
 * then copy the link, pass it to a system share, or post it to Weibo. The WeChat options go to
 * ShareUtils.shareMember, and manage opens the member ban page. bind must run before
 * showShareDialog.
 */
package app.sharing

import app.network.ApiClient
import app.post.access.PostAccessGuard
import app.share.ShareUtils
import app.share2.ShareOption
import app.share2.ShareOptions
import app.share3.ShareTextHelper
import app.share3.WxScene
import app.ui.host.PageHost
import app.ui.host.activity
import app.ui.host.lifecycleOwner
import app.ui.host.dismiss
import app.util.getStringRes
import app.util.navigateTo
import app.util.toLiveData
import app.util2.ClipboardHelper
import account2.AccountManager
import com.meizu.galtanor.ui.share.ShareOptionsDialog
import com.meizu.myplusbase.net.bean.MemberProfileDetail
import com.cyderix.dreamcar.R

/**
 * presenter：负责分享菜单、链接复制、复制到剪贴板等操作。
 */
class MemberSharePresenter {
    private var member: MemberProfileDetail? = null
    private var component: PageHost? = null
    private var shareDialog: ShareOptionsDialog? = null

    fun bind(member: MemberProfileDetail, component: PageHost) {
        this.member = member
        this.component = component
    }

    fun getShareOptions(): MutableList<ShareOption> {
        val options = ShareUtils.getShareTargets()
        // Manage is added only when the bound member is not the signed-in user and that user is a
        // moderator. With no member bound, uid is null, so the first test passes.
        if (member?.uid != AccountManager.getUserId() && PostAccessGuard.isModerator()) {
            options.add(ShareOptions.manage)
        }
        return options
    }

    fun dismissShareDialog() {
        // Clearing component first means that showShareDialog and every handler called later
        // return without acting until bind runs again.
        component = null
        val dialog = shareDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    private fun buildShareText(link: String): String {
        val title = getStringRes(R.string.member_share_title, member?.nickname ?: "")
        val signature = member?.signature
        // Example: signature "hi" and link L give "@title\nhi\nL". A null or empty signature drops
        // the middle line.
        return if (signature.isNullOrEmpty())
            "@$title\n$link"
        else
            "@$title\n$signature\n$link"
    }

    private fun copyLink() {
        if (member == null) return
        component?.let {
            // The observer is tied to the host lifecycle, so the callback runs only while the host
            // is at least started and is removed once the host is destroyed.
            ApiClient.forumService.getShareLink((member?.uid ?: 0L).toString(), 2)
                .toLiveData().observe(it.lifecycleOwner) { resp ->
                    if (resp.success && !resp.data.isNullOrEmpty()) {
                        // data was checked as non-empty just above, so the !! cannot throw here.
                        val text = buildShareText(resp.data!!)
                        ClipboardHelper.copyText(it.activity, text)
                        it.showMessageRes(R.string.link_is_copied)
                    } else {
                        it.showMessageRes(R.string.get_share_link_failure)
                    }
                }
        }
    }

    private fun reportMember() {
        component?.activity?.let { activity ->
            activity.navigateTo("/member/ban") {
                // -1 is passed when no member is bound.
                withLong("member_uid", member?.uid ?: -1L)
            }
        }
    }

    private fun sendLink() {
        if (member == null) return
        component?.let {
            ApiClient.forumService.getShareLink((member?.uid ?: 0L).toString(), 2)
                .toLiveData().observe(it.lifecycleOwner) { resp ->
                    if (resp.success && !resp.data.isNullOrEmpty()) {
                        val link = buildShareText(resp.data!!)
                        ShareTextHelper.shareText(it.activity, link)
                    } else {
                        it.showMessageRes(R.string.get_share_link_failure)
                    }
                }
        }
    }

    private fun shareToScene(targetScene: WxScene) {
        val host = component ?: return
        val profile = member ?: return
        // Both host and profile must be present or nothing is shared. Only non-empty status
        // messages from the returned LiveData are shown as toasts.
        ShareUtils.shareMember(host.activity, host.lifecycleOwner, profile, targetScene)
            .observe(host.lifecycleOwner) { statusMsg ->
                statusMsg.message?.takeIf { it.isNotEmpty() }?.let { host.showToast(it) }
            }
    }

    private fun shareText() {
        component?.let {
            // With no member bound, the link is requested for uid 0 and the title uses an empty
            // nickname. Unlike buildShareText, this text never includes the signature line.
            ApiClient.forumService.getShareLink((member?.uid ?: 0L).toString(), 2)
                .toLiveData().observe(it.lifecycleOwner) { resp ->
                    if (resp.success && !resp.data.isNullOrEmpty()) {
                        val title = getStringRes(R.string.member_share_title, member?.nickname ?: "")
                        val shareText = "@$title\n${resp.data}"
                        ShareUtils.shareTextToWeibo(it.activity, shareText)
                    } else {
                        it.showMessageRes(R.string.get_share_link_failure)
                    }
                }
        }
    }

    fun showShareDialog() {
        if (component == null) return
        // A dialog that is still showing is dismissed before shareDialog is replaced, so the old
        // one does not stay open.
        if (shareDialog?.isShowing == true) {
            shareDialog?.dismiss()
        }

        // The options are rebuilt on each call, so the manage entry follows the current user and
        // their moderator status.
        val shareOptions = getShareOptions()
        shareDialog = ShareOptionsDialog(component!!.activity, shareOptions)
        shareDialog?.setOnOptionSelectedListener { opt ->
            when (opt) {
                ShareOptions.wechat -> shareToScene(WxScene.SCENESESSION)
                ShareOptions.timeline -> shareToScene(WxScene.SCENETIMELINE)
                ShareOptions.weibo -> shareText()
                ShareOptions.moreShare -> sendLink()
                ShareOptions.copyLink -> copyLink()
                ShareOptions.manage -> reportMember()
            }
        }
        shareDialog?.show()
    }
}

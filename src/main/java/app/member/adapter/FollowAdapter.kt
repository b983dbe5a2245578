/*
 * Binds a timeline row in which a member followed another user, and refreshes that row's follow
 * button. A full bind runs when there is no string payload. The payload "user_follow_change" only
 * redoes the button, so a partial notify skips reloading the texts and images. The one-argument
 * convert forwards an empty payload list, which leads to the full path. The sign image config is
 * read once, when the provider is built, and is reused for every row it binds.
 */
package app.member.adapter

import android.widget.ImageView
import android.widget.TextView
import app.banner.ImageLoader
import app.common.AppConfigCache
import app.util.parseIntOrString
import app.util2.setGone
import app.util2.setVisible
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import ui.member.item.TimelineItem as MemberDynamicWrapper
import com.meizu.myplusbase.net.bean.AppConfigSignImage
import com.meizu.myplusbase.net.bean.UserItemData
import com.cyderix.dreamcar.R
import account2.AccountManager
import app.detail.comment.MentionStyle
import store.item.model.ViewDataWrapper

class FollowAdapter : BaseItemProvider<ViewDataWrapper>()  {

    /**
     * Taken from the cache at construction, so this instance does not see later config changes.
     */
    private val signConfig: AppConfigSignImage =  AppConfigCache.getSignImage()
    override val itemViewType: Int
        get() = 408

    override val layoutId: Int
        get() = R.layout.galtanor_item_member_dynamic_follow

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        convert(helper, item, emptyList())
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper, payloads: List<Any>) {
        val data = item.data as MemberDynamicWrapper
        val contentItem = data.item as UserItemData
        var tvFollow = helper.getView<TextView>(R.id.tv_follow)
        // Only the first payload is read, and only when it is a String. A non-String first payload
        // gives null here, which leads to a full bind.
        val type=payloads.firstOrNull() as? String
        if(type.isNullOrEmpty()){
            var iv_preview = helper.getView<ImageView>(R.id.iv_preview)
            var iv_avatar = helper.getView<ImageView>(R.id.iv_avatar)
            var tvCancel = helper.getView<ImageView>(R.id.iv_preview)
            var imageOrganize = helper.getView<ImageView>(R.id.iv_organize)
            val imageIdentityVerified = helper.getView<ImageView>(R.id.iv_identity_verified)
            helper.setText(R.id.tv_action,data.action)
            helper.setText(R.id.tv_dynamic_time,data.eventTime)
            helper.setText(R.id.tv_nickname,data.member.nickname)
            helper.setText(R.id.tv_description,contentItem.nickname)
            helper.setText(R.id.tv_follow_name, MentionStyle.instance.atUserPrefixSign + contentItem.nickname)

            // The identity label is hidden when the name is null or empty and shown only when
            // there is text. This resets any state left by a recycled row.
            if(contentItem.memberIdentityName.isNullOrEmpty()){
                helper.setGone(R.id.tv_identity_name,true)
            }else{
                helper.setText(R.id.tv_identity_name,contentItem.memberIdentityName)
                helper.setGone(R.id.tv_identity_name,false)
            }

            ImageLoader.loadWithCallback(iv_preview,data.imageUrl)
            ImageLoader.loadAvatar(iv_avatar,data.member.avatar)
            ImageLoader.loadAvatar(tvCancel,contentItem.avatar)
            ImageLoader.loadPlain(imageOrganize,contentItem.organizeIcon)
            // Only identity status 3 loads the configured sign image. Every other status clears
            // the view, so a recycled row does not keep an earlier badge.
            when (contentItem.memberIdentityStatus) {
                3 -> {
                    ImageLoader.loadPlain(
                        imageIdentityVerified,
                        parseIntOrString(signConfig.memberIdentitySignImage)
                    )
                }
                else -> {
                    imageIdentityVerified.setImageDrawable(null)
                }
            }
            updateFollowButton(tvFollow, contentItem.followed == true,contentItem.uid)
        }else if(type == "user_follow_change"){
            updateFollowButton(tvFollow, contentItem.followed == true,contentItem.uid)
        }
        setGone(tvFollow)
    }

    /**
     * The button is hidden when uid matches the logged-in user's id and shown otherwise. A
     * followed state shows the has-follow text with isSelected false. A not-followed state shows
     * the follow text with isSelected true.
     */
    fun updateFollowButton(tvFollow: TextView, follow: Boolean, uid: Long) {

        if(uid ==  AccountManager.getUserId()){
            setGone(tvFollow)
        }else{
            setVisible(tvFollow)
        }

        if (follow) {
            tvFollow.setText(R.string.user_has_follow)
            tvFollow.isSelected = false
        } else {
            tvFollow.setText(R.string.user_follow)
            tvFollow.isSelected = true
        }
    }
}

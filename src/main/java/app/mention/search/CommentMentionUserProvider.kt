package app.mention.search

import android.widget.ImageView
import app.banner.ImageLoader
import app.common.AppConfigCache
import app.util.parseIntOrString
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.AppConfigSignImage
import com.meizu.myplusbase.net.bean.UserItemData
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper

/**
 * 评论搜索列表显示
 */
class CommentMentionUserProvider : BaseItemProvider<ViewDataWrapper>() {
    /**
     * The sign image config is read once when the provider is created, not for each bind.
     */
    private val signImageConfig: AppConfigSignImage = AppConfigCache.getSignImage()
    override val layoutId: Int get() {
        return R.layout.galtanor_item_comment_mention_user
    }

    // item view type
    override val itemViewType: Int get() {
        return 366
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        val userData = item.data as UserItemData
        val avatar = helper.getView<ImageView>(R.id.iv_avatar)
        val verified = helper.getView<ImageView>(R.id.iv_verified)
        helper.setText(R.id.tv_nickname, userData.nickname)
        ImageLoader.loadAvatar(avatar, userData.avatar)
        // Status 3 shows the identity badge; every other value clears the image so a recycled view
        // keeps no old badge.
        if (userData.memberIdentityStatus == 3) {
            // 官方标识，认证标识
            ImageLoader.loadPlain(
                verified, parseIntOrString(
                    signImageConfig.memberIdentitySignImage
                )
            )
        } else {
            verified.setImageDrawable(null)
        }
    }
}

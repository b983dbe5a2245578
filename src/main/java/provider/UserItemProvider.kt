/*
 * Fills one row of a multi-type list from a UserItemData carried in a ViewDataWrapper. The adapter
 * sends items of the matching view type here and calls convert each time such a row is bound.
 */
package provider

import android.widget.ImageView
import app.banner.ImageLoader
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import com.meizu.myplusbase.net.bean.UserItemData
import store.item.model.ViewDataWrapper

/**
 * User row (view type 101) of the @user lists: avatar, nickname and identity.
 */
class UserItemProvider : BaseItemProvider<ViewDataWrapper>() {

    override val itemViewType: Int get() = 101

    override val layoutId: Int get() = R.layout.galtanor_item_at_users

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        // When the wrapper's data is not a UserItemData, convert binds nothing.
        val user = item.data as? UserItemData ?: return
        // A null nickname shows as empty text rather than as the word null.
        helper.setText(R.id.tv_nickname, user.nickname.orEmpty())
        helper.setText(R.id.tv_identity, user.memberIdentityName.orEmpty())
        // Gone rather than invisible, so an empty identity label takes no space in the row.
        helper.setGone(R.id.tv_identity, user.memberIdentityName.isNullOrEmpty())
        ImageLoader.loadAvatar(helper.getView<ImageView>(R.id.iv_avatar), user.avatar)
    }
}

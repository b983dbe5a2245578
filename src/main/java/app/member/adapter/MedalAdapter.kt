/*
 * Binds a timeline row in which a member earned a medal. The medal name and icon come from the
 * wrapped MemberMedalItem. The nickname, avatar, action and time come from the timeline item
 * itself.
 */
package app.member.adapter

import android.widget.ImageView
import app.banner.ImageLoader
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import ui.member.item.TimelineItem as MemberDynamicWrapper
import com.meizu.myplusbase.net.bean.MemberMedalItem
import com.cyderix.dreamcar.R
import store.item.model.ViewDataWrapper

/**
 * 用戶動態
 */
class MedalAdapter : BaseItemProvider<ViewDataWrapper>()  {
    override val itemViewType: Int
        get() = 409

    override val layoutId: Int
        get() = R.layout.galtanor_item_member_dynamic_get_medal

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        val data = item.data as MemberDynamicWrapper
        // Throws ClassCastException unless the timeline item wraps a MemberMedalItem.
        val contentItem = data.item as MemberMedalItem
        var iv_preview = helper.getView<ImageView>(R.id.iv_preview)
        var iv_avatar = helper.getView<ImageView>(R.id.iv_avatar)
        helper.setText(R.id.tv_dynamic_time,data.eventTime)
        helper.setText(R.id.tv_description,contentItem.name)
        helper.setText(R.id.tv_action,data.action)
        helper.setText(R.id.tv_nickname,data.member.nickname)
        // The medal icon goes into the preview view through the callback loader, while the
        // member's avatar uses the avatar loader.
        ImageLoader.loadWithCallback(iv_preview,contentItem.icon)
        ImageLoader.loadAvatar(iv_avatar,data.member.avatar)
    }
}

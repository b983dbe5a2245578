/*
 * Binds the author header of a post detail. The avatar, name, badges and medal go through
 * UserInfoBinder, and a follow button is added beside them. The button is hidden when the author
 * is the logged-in user; otherwise its style comes from the member's followed flag. A click does
 * not change anything itself: it posts a follow event on the default EventBus carrying the member,
 * the row position and the requested direction, and the subscriber handles the change and any
 * rebind.
 */
package ui.post.provider

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import account2.AccountManager
import app.banner.UserInfoBinder
import app.util2.setGone
import app.util2.setThrottledClickListener
import app.util2.setVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.meizu.myplusbase.net.bean.PostDetailData
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper
import org.greenrobot.eventbus.EventBus
import app.event2.UserFollowEvent as FollowRequestEvent

class UserProfileProvider : BaseItemProvider<ViewDataWrapper>() {

    override val layoutId: Int get() {
        return R.layout.galtanor_item_dynamic_user_profile
    }

    override val itemViewType: Int get() {
        return 252
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        val dynamicData = item.data as PostDetailData
        // The post must carry a member, or this line throws.
        val mingfandData = dynamicData.member!!
        val ivAvatar = helper.getView<ShapeableImageView>(R.id.iv_avatar)
        val ivVerified = helper.getView<ImageView>(R.id.iv_verified)
        val ivOrganize = helper.getView<ImageView>(R.id.iv_organize)
        val ivUserLevel = helper.getView<ImageView>(R.id.iv_user_level)
        val llFollow = helper.getView<LinearLayout>(R.id.ll_follow)
        val tvFollow = helper.getView<TextView>(R.id.tv_follow)
        val ivFollowIcon = helper.getView<ImageView>(R.id.iv_follow_icon)

        UserInfoBinder.bind(
            mingfandData,
            ivAvatar,
            helper.getView<TextView>(R.id.tv_user_name),
            ivVerified,
            ivOrganize,
            helper.getView<TextView>(R.id.tv_user_identity),
            helper.getView<ImageView>(R.id.iv_wearing_medal),
            null
        )
        if (AccountManager.getUserId() == mingfandData.uid) {
            llFollow.setGone()
        } else {
            llFollow.setVisible()
            // A null followed is treated as not followed, so the selected style and follow icon
            // are shown.
            if (mingfandData.followed == true) {
                llFollow.isSelected = false
                tvFollow.isSelected = false
                ivFollowIcon.setGone()
                tvFollow.setText(R.string.user_has_follow)
            } else {
                llFollow.isSelected = true
                tvFollow.isSelected = true
                ivFollowIcon.setVisible()
                tvFollow.setText(R.string.user_follow)
            }
        }

        // The listener is replaced on every bind and reads followed when clicked, not when bound.
        llFollow.setThrottledClickListener {
            // The position is read at click time because the row may have moved since binding; a
            // detached row drops the click.
            val pos = helper.adapterPosition
            if (pos == RecyclerView.NO_POSITION) {
                return@setThrottledClickListener
            }
            // follow is true unless the member is already followed, so a null flag also requests a
            // follow.
            EventBus.getDefault().post(
                FollowRequestEvent(
                    mingfandData,
                    pos,
                    follow = mingfandData.followed != true
                )
            )
        }
    }
}

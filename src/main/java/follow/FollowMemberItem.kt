/*
 * Binds a user row (view type 366) whose data is a UserItemData. A full bind sets the member info
 * and the follow button, while the "user_follow_change" payload refreshes only the button. Both
 * paths build a FollowButtonHolder and pass it to updateFollowState, which sets the button's
 * visibility, text, icon and selected state.
 */
package follow

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import account2.AccountManager
import app.util2.setGone
import app.util2.setVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.widgets.MemberInfoLayout
import com.meizu.myplusbase.net.bean.UserItemData
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper

class FollowMemberItem : BaseItemProvider<ViewDataWrapper>() {
    override val itemViewType: Int get() {
        return 366
    }

    override val layoutId: Int get() {
        return R.layout.galtanor_item_member_list_item
    }

    /**
     * Passing no payloads sends the bind down the full-refresh branch.
     */
    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        convert(helper, item, emptyList())
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper, payloads: List<Any>) {
        // Only the first payload is checked. A payload that is not a String casts to null and is
        // treated as a full bind.
        val payload: String? = payloads.firstOrNull() as? String
        val tv_follow = helper.getView<TextView>(R.id.tv_follow)
        val ll_follow = helper.getView<LinearLayout>(R.id.ll_follow)
        val iv_follow_icon = helper.getView<ImageView>(R.id.iv_follow_icon)
        val buttonHolder = FollowButtonHolder(
            ll_follow, tv_follow,
            iv_follow_icon
        )
        // This is an unchecked cast, so data must be a UserItemData or a ClassCastException is
        // thrown.
        val data = item.data as UserItemData

        if (payload.isNullOrEmpty()) {
            helper.getView<MemberInfoLayout>(R.id.info_layout).setMemberInfo(data)
            // followed is nullable, and comparing it with Boolean.TRUE turns null into false.
            val v: Boolean? = data.followed
            updateFollowState(buttonHolder, java.lang.Boolean.TRUE == v, data.beFollowed == true, data.uid)
        } else {
            //有payload
            //只更新关注状态
            if (payload == "user_follow_change") {
                val v: Boolean? = data.followed
                updateFollowState(buttonHolder, java.lang.Boolean.TRUE == v, data.beFollowed == true, data.uid)
            }
        }
    }

    private fun updateFollowState(
        wrapper: FollowButtonHolder,
        follow: Boolean,
        beFollowed: Boolean,
        uid: Long
    ) {
        // The button is hidden when the row's uid equals AccountManager.getUserId(). The text and
        // icon below are still updated either way.
        if (uid == AccountManager.getUserId()) {
            wrapper.llFollow.setGone()
        } else {
            wrapper.llFollow.setVisible()
        }

        if (follow) {
            //已关注
            wrapper.ivFollowIcon.setGone()
            if (beFollowed) {
                //互相关注
                wrapper.tvFollow.setText(R.string.user_has_follow_mutual)
            } else {
                //普通关注
                wrapper.tvFollow.setText(R.string.user_has_follow)
            }
        } else {
            //未关注
            wrapper.ivFollowIcon.setVisible()
            wrapper.tvFollow.setText(R.string.user_follow)
        }

        // Selected is the inverse of follow. For example, follow=false gives a selected button,
        // which a selector in the layout can style differently.
        wrapper.llFollow.setSelected(!follow)
    }

    inner class FollowButtonHolder(
         val llFollow: LinearLayout,
         val tvFollow: TextView,
         val ivFollowIcon: ImageView
    )
}

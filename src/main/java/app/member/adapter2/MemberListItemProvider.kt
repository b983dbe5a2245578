/*
 * Binds a member row, view type 366, showing the user's info block and a follow button whose text,
 * icon and selected state reflect the follow relation. A full bind runs when there is no String
 * payload. The user_follow_change payload refreshes only the follow button, leaving the info block
 * alone. Item data must be UserItemData, or the cast throws.
 */
package app.member.adapter2

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.widgets.MemberInfoLayout
import com.meizu.myplusbase.net.bean.UserItemData
import com.cyderix.dreamcar.R
import store.item.model.ViewDataWrapper
import account2.AccountManager
import app.util2.setGone
import app.util2.setVisible

class MemberListItemProvider : BaseItemProvider<ViewDataWrapper>() {
    override val layoutId: Int
        get() = R.layout.galtanor_item_member_list_item

    /**
     * Delegates to the payload overload with no payloads, so a plain bind takes the full path.
     */
    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        convert(helper, item, emptyList())
    }

    override val itemViewType: Int
        get() = 366

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper, payloads: List<Any>) {
        val payloadTag = payloads.firstOrNull() as? String
        val tvFollow = helper.getView<TextView>(R.id.tv_follow)
        val ivFollow = helper.getView<ImageView>(R.id.iv_follow_icon)
        val llFollow = helper.getView<LinearLayout>(R.id.ll_follow)
        val data = item.data as UserItemData
        // Any other String payload leaves the row unchanged. Missing followed or beFollowed flags
        // count as false.
        if (payloadTag.isNullOrEmpty()) {
            helper.getView<MemberInfoLayout>(R.id.info_layout).setMemberInfo(data)
            updateFollowState(llFollow,tvFollow,ivFollow,data.followed?:false,data.beFollowed?:false,data.uid)
        } else if (payloadTag == "user_follow_change") {
            updateFollowState(llFollow,tvFollow,ivFollow,data.followed?:false,data.beFollowed?:false,data.uid)
        }
    }

    /**
     * Hides the button on the signed-in user's own row. When followed, the icon is hidden and the
     * text shows mutual if beFollowed is also set. When not followed, the icon shows with the
     * follow text, and both views are selected.
     */
    fun updateFollowState(llFollow: LinearLayout, tvFollow: TextView, ivFollow: ImageView, follow: Boolean, beFollowed: Boolean,uid:Long) {
        if (uid == AccountManager.getUserId()) {
            llFollow.setGone()
        } else {
            llFollow.setVisible()
        }
        if (follow) {
            ivFollow.setGone()
            if (beFollowed) {
                tvFollow.setText(R.string.user_has_follow_mutual)
            } else {
                tvFollow.setText(R.string.user_has_follow)
            }
        } else {
            ivFollow.setVisible()
            tvFollow.setText(R.string.user_follow)
        }
        llFollow.isSelected = !follow
        tvFollow.isSelected = !follow
    }
}

/*
 * Binds an enrollment member row and supports partial refresh. With no string payload it draws the
 * whole row. The payload "update_enroll_status" redraws only the status buttons through
 * bindStatus. The convert without payloads passes an empty list, so it takes the full-bind path.
 * Clicks inside the field list go to the adapter's item click listener with the holder's position.
 */
package vote

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.ui.edit.enroll.manage.EnrollManageInfoParent
import com.meizu.myplusbase.net.bean.EnrollMemberInfoItem
import com.cyderix.dreamcar.R
import app.banner.ImageLoader
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper
import app.util2.TimeUtil

class VoteManageProvider : BaseItemProvider<ViewDataWrapper>() {

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper, payloads: List<Any>) {

        val data = item.data as EnrollMemberInfoItem
        // Only the first payload is read. A non-string payload counts as absent and triggers a
        // full bind, while any other string changes nothing.
        val stateFlag = payloads.firstOrNull() as? String
        if (stateFlag.isNullOrEmpty()) {
            val parent = helper.getView<EnrollManageInfoParent>(R.id.vote_info_parent)
            val image = helper.getView<ImageView>(R.id.iv_avatar)
            // 只展示前 3 项，其余项以数量提示
            parent.bind(data.fieldInfo.take(3))
            // For example, 5 fields show three rows plus a hint for 2 more; 3 or fewer fields hide
            // the hint with setGone.
            if (data.fieldInfo.size -3 > 0) {
                helper.setVisible(R.id.tv_item_left,true)
                helper.setText(R.id.tv_item_left,"还有${data.fieldInfo.size - 3} 项")
            } else {
                helper.setGone(R.id.tv_item_left,true)
            }
            helper.setText(R.id.tv_nickname, data.nickname)
            helper.setText(
                R.id.tv_event_time,
                "报名时间：${TimeUtil.formatTime(data.createTime, "yyyy-MM-dd HH:mm")}"
            )
            bindStatus(helper, data)
            ImageLoader.loadAvatar(image, data.avatar)

            // The listener is set again on every full bind and reads adapterPosition when clicked;
            // nothing happens if the provider has no adapter.
            parent.setOnItemClickListener {
                val adapter = getAdapter()
                if (adapter != null) {
                    adapter.getOnItemClickListener()?.onItemClick(adapter, parent, helper.adapterPosition)
                }
            }
        }else if(stateFlag=="update_enroll_status"){
            // 局部刷新：只更新报名状态
            bindStatus(helper, data)
        }
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        convert(helper, item, emptyList())
    }

    /**
     * Status 0 shows the agree and disagree buttons, with agree enabled. Any other status hides
     * disagree and disables agree, which then shows the status text; unknown codes map to a
     * fallback string.
     */
    fun bindStatus(helper: BaseViewHolder, data: EnrollMemberInfoItem) {
        if (data.status == 0) {
            helper.setText(R.id.tv_enroll_agree, R.string.post_enroll_manage_pass_btn)
            helper.setGone(R.id.tv_enroll_agree, false)
            helper.setGone(R.id.tv_enroll_disagree, false)
            helper.setEnabled(R.id.tv_enroll_agree, true)
        } else {
            helper.setGone(R.id.tv_enroll_agree, false)
            helper.setGone(R.id.tv_enroll_disagree, true)
            helper.setText(
                R.id.tv_enroll_agree, when (data.status) {
                    1 -> R.string.choice_has_agree //通过

                    -1 -> R.string.choice_not_agree //不通过

                    -2 -> R.string.choice_has_cancel //已取消

                    else -> R.string.enroll_status_unknown
                }
            )
            helper.setEnabled(R.id.tv_enroll_agree, false)
        }
    }

    override val itemViewType: Int get() = 382

    override val layoutId: Int get() = R.layout.galtanor_item_vote_manage_item
}

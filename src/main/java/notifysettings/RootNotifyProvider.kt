/*
 * Binds top-level notification setting rows, view type 0, in a node tree adapter. Each row shows
 * the group name, with a blank spacer above every row except the one at index 0.
 */
package notifysettings

import com.chad.library.adapter.base.entity.node.BaseNode as TreeNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplus.widgets.switchbutton.SwitchIOSButton
import com.meizu.myplusbase.net.bean.NotifySettinBean
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseNodeProvider as ItemProvider

internal class RootNotifyProvider : ItemProvider() {
    override val itemViewType: Int get() = 0

    override val layoutId: Int get() = R.layout.galtanor_item_notify_setting_root

    override fun convert(helper: BaseViewHolder, item:TreeNode) {
        val itemBean = item as NotifySettinBean
        val position = getAdapter()?.data?.indexOf(item)
        // The index is taken in the adapter's flat data. With no adapter it is null, which is not
        // 0, so the spacer shows.
        helper.setVisible(R.id.v_blank, position != 0)
        helper.setText(R.id.tv_root, itemBean.name)
        // The switch is hidden but still set from status and wired to write changes back. A null
        // status shows as off.
        helper.setVisible(R.id.sc_open, false)
        val switchIOSButton = helper.getView<SwitchIOSButton>(R.id.sc_open)
        switchIOSButton.setChecked(itemBean.status ?: false)
        switchIOSButton.setOnCheckedChangeListener {
            _, isOn ->
            itemBean.status = isOn
        }
    }
}

/*
 * Binds child notification rows, view type 1, showing a name, an optional switch and a divider.
 * Switch changes update the bean's status and are reported to the ItemCheckListener with the row's
 * index.
 */
package notifysettings

import com.chad.library.adapter.base.entity.node.BaseNode as TreeNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplus.widgets.switchbutton.SwitchIOSButton
import com.meizu.myplusbase.net.bean.SubNotifySettingBean
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseNodeProvider as ItemProvider

internal class SubNotifyProvider(val listener: ItemCheckListener) : ItemProvider() {
    override val itemViewType: Int get() = 1

    override val layoutId: Int get() = R.layout.galtanor_item_notify_setting_item

    override fun convert(helper: BaseViewHolder, item: TreeNode) {
        val itemBean = item as SubNotifySettingBean
        val position = getAdapter()?.data?.indexOf(item) ?: 0
        val count = getAdapter()?.data?.size ?: 0
        // The divider is hidden only on the last entry of the whole adapter data. For example,
        // with count 5, position 4 hides it.
        helper.setVisible(R.id.v_line, position < count - 1)
        helper.setText(R.id.tv_name, itemBean.name)
        // The switch shows only when show is true; null counts as hidden.
        val showSwitch = itemBean.show ?: false
        helper.setVisible(R.id.sc_open, showSwitch)
        val switchIOSButton = helper.getView<SwitchIOSButton>(R.id.sc_open)
        switchIOSButton.setChecked(itemBean.status ?: false)
        switchIOSButton.setOnCheckedChangeListener {
            _, isOn ->
            itemBean.status = isOn
            // The index is looked up again at toggle time, since rows may have moved after
            // binding. It is -1 if the item left the data and null without an adapter.
            val index = getAdapter()?.data?.indexOf(item)
            listener.onItemChecked(index, isOn)
        }
    }
}

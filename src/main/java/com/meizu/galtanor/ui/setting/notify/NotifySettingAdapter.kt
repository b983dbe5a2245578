/*
 * A tree adapter for notification settings. Root rows are NotifySettinBean nodes and child rows
 * are SubNotifySettingBean nodes, each drawn by its own provider. Only the sub-row provider gets
 * the ItemCheckListener.
 */
package com.meizu.galtanor.ui.setting.notify

import com.chad.library.adapter.base.BaseNodeAdapter
import com.meizu.myplusbase.net.bean.NotifySettinBean
import com.meizu.myplusbase.net.bean.SubNotifySettingBean
import notifysettings.ItemCheckListener
import notifysettings.RootNotifyProvider
import notifysettings.SubNotifyProvider
import com.chad.library.adapter.base.entity.node.BaseNode as TreeNode

class NotifySettingAdapter(listener: ItemCheckListener) : BaseNodeAdapter() {

    init {
        addNodeProvider(RootNotifyProvider())
        addNodeProvider(SubNotifyProvider(listener))
    }

    /**
     * Picks the item type from the node's class: NotifySettinBean gives 0, SubNotifySettingBean
     * gives 1, and any other node gives -1. The adapter uses this number to choose which provider
     * draws the row.
     */
    override fun getItemType(data: List<TreeNode>, position: Int): Int {
        val item = data[position]
        return when (item) {
            is NotifySettinBean -> 0
            is SubNotifySettingBean -> 1
            else -> -1
        }
    }
}

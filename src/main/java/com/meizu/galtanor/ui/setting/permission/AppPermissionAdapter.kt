/*
 * Binds each PermissionItem into the permission row layout: title, message and tips text. It hides
 * message and tips when they are empty, and hides the bottom line when the list holds exactly one
 * item.
 */
package com.meizu.galtanor.ui.setting.permission

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import permissions.PermissionItem

class AppPermissionAdapter : BaseQuickAdapter<PermissionItem, BaseViewHolder>(R.layout.galtanor_item_setting_permission) {

    override fun convert(holder: BaseViewHolder, item: PermissionItem) {
        holder.setText(androidx.media.R.id.title, item.title())
        holder.setText(R.id.message, item.message())
        holder.setText(R.id.tips, item.tips())
        // A null or empty message collapses its view. The else branch makes it visible again,
        // because a recycled holder may still carry the hidden state from another item.
        if (item.message().isNullOrEmpty()) {
            holder.setGone(R.id.message, true)
        } else
            holder.setGone(R.id.message, false)

        if (item.tips().isNullOrEmpty()) {
            holder.setGone(R.id.tips, true)
        } else
            holder.setGone(R.id.tips, false)
        // Only the list size is checked. With two or more items every row keeps its bottom line,
        // the last row included.
        if (data.size == 1) {
            holder.setGone(R.id.bottom_line, true)
        } else {
            holder.setGone(R.id.bottom_line, false)
        }
    }
}

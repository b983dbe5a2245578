/*
 * Binds each owner-rights item into a row of the rights list, showing the right's name as the
 * title and a short text beneath it.
 */
package com.meizu.galtanor.ui.order.provider

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.EquityInfoBean
import com.cyderix.dreamcar.R

class CarOwnerRightsAdapter(val mContext: Context) : BaseQuickAdapter<EquityInfoBean.EquityResponseListItem, BaseViewHolder>(R.layout.item_car_owner_rights) {
    override fun convert(holder: BaseViewHolder, item: EquityInfoBean.EquityResponseListItem) {
        holder.apply {
            // The short description is used when it has text; a null or empty one falls back to
            // the full description.
            val contentText = if(!item.shortDescription.isNullOrEmpty()) item.shortDescription else item.description
            setText(R.id.tv_titles, item.equityName)
                .setText(R.id.tv_content, contentText)

        }
    }

}
